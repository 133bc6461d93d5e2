/*
 * Array adapter that turns each recipe record into a list row with a title and, for the image
 * layout, a thumbnail read from the app assets. getView reuses or inflates a row, sets the icon's
 * visibility and the title text, then decodes the asset image in two passes: a bounds-only read
 * that feeds calculateInSampleSize, then a sampled decode aimed at about 128 by 128. Every call
 * shares the record array and the context, and the context must be an Activity because getView
 * reads its window width.
 */
package tmn.americanrecipes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class datarecipesadapter extends ArrayAdapter<datarecipes> {
	Context context;
	/**
	 * Selects the row style: only item_row shows thumbnails, and any other id hides the icon.
	 */
	int layoutResourceId;
	/**
	 * Indexed directly by the list position in getView.
	 */
	datarecipes data[] = null;
    public datarecipesadapter(Context context, int layoutResourceId,
            datarecipes[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }
    
    private void recycleBitmaps(ViewGroup viewgroup) {
    	
    	for(int i=0; i<viewgroup.getChildCount();i++) {
    		View v = viewgroup.getChildAt(i);
    		if(v instanceof ImageView) {
    			Log.e("e", "Found imageview");
    			ImageView imageView = (ImageView)v;
    			Drawable drawable = imageView.getDrawable();
    			if(drawable instanceof BitmapDrawable) {
    				BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
    				Bitmap bitmap = bitmapDrawable.getBitmap();
    				bitmap.recycle();
    				imageView.setImageBitmap(null);
    				imageView.destroyDrawingCache();
    				System.gc();
    				Log.e("e", "Recycle bitmap");
    			}
    			
    		
    		} else if(v instanceof ViewGroup) {
    			recycleBitmaps((ViewGroup) v);
    		}
    	}
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row keeps its previous icon, visibility and margin, so every branch below
        // sets them again.
        if(row == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            row = inflater.inflate(R.layout.item_row, parent, false);
        }
        
        if(layoutResourceId == R.layout.item_row) {
        	if(data[position].image == "")
        		row.findViewById(R.id.imgIcon).setVisibility(View.GONE);
        	else
        		row.findViewById(R.id.imgIcon).setVisibility(View.VISIBLE);
        } else {
        	row.findViewById(R.id.imgIcon).setVisibility(View.GONE);
        }
        
            
        TextView textview = (TextView)row.findViewById(R.id.txtTitle2);
        textview.setText(data[position].name);
        
        // Screens whose decor view is wider than 480 pixels get 32sp titles; narrower ones keep
        // the layout's size.
        if(((Activity)context).getWindow().getDecorView().getWidth() > 480) {
        	textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32.f);
        }
        if(layoutResourceId == R.layout.item_row && (data[position].image != "")) {
        	try {
        		final ImageView imgicon = (ImageView)row.findViewById(R.id.imgIcon);
        		
        		BitmapFactory.Options opt = new BitmapFactory.Options();
        		// The first pass only fills outWidth and outHeight, without allocating pixels.
        		opt.inJustDecodeBounds = true;
        		InputStream is = context.getAssets().open(data[position].image);
        		BitmapFactory.decodeStream(is, null, opt);
        		is.close();
        		
        		opt.inSampleSize = calculateInSampleSize(opt, 128, 128);
        		// The second pass decodes real pixels from a freshly opened stream, since the
        		// first pass consumed the old one.
        		opt.inJustDecodeBounds = false;
        			
        		is = context.getAssets().open(data[position].image);
            	Bitmap bm = BitmapFactory.decodeStream(is, null, opt);
            	is.close();
            	
            	imgicon.setImageBitmap(bm);
            	
            	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)textview.getLayoutParams();
            	// A 10 pixel left margin separates the title from the thumbnail; the else branch
            	// resets it to 0 for rows without one.
            	params.setMargins(10,0,0,0);
            	textview.setLayoutParams(params);
        		
        	} catch(IOException e) {
        		e.printStackTrace();
        	}
        } else {
        	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)textview.getLayoutParams();
        	params.setMargins(0,0,0,0);
        	textview.setLayoutParams(params);
        }
        
        return row;
    }
    
    /**
     * Returns 1 when both sides fit the request, else the smaller of the rounded height and width
     * ratios, which limits downscaling to what the less oversized side allows. Example: 1024 wide
     * by 768 high against 128 gives widthRatio 8 and heightRatio 6, so 6. At 300 by 50 the ratios
     * are 2 and 0, giving 0, which the decoder treats as 1.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float)height / (float)reqHeight);
            final int widthRatio = Math.round((float)width / (float)reqWidth);
            
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }
    
}
