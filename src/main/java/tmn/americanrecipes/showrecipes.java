/*
 * Recipe detail screen that fills its views from intent extras: the title, the description with a
 * fallback text, an optional asset picture that opens bigimage when tapped, and ingredients and
 * directions rendered as HTML bullet lists, followed by an ad banner. The ingredients and
 * direction extras must be present because their lengths are read directly.
 */
package tmn.americanrecipes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class showrecipes extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.detailrecipes);
		
		final Bundle data = getIntent().getExtras();
		
		TextView title = (TextView)findViewById(R.id.titletext);
		title.setText( data.getString("title") );
		
		TextView description = (TextView)findViewById(R.id.desctext);
		if(data.getString("description") == null || data.getString("description").length() == 0)
			description.setText( getString(R.string.notextprovided) );
		else
			description.setText( data.getString("description") );
		
		// A missing or empty image name hides the picture instead of opening an asset.
		if(data.getString("image") == null || data.getString("image").length() <= 0) {
			findViewById(R.id.icon).setVisibility(View.GONE);
		} else {
			Log.e("e", "Image: " + data.getString("image"));
			try {
				ImageView image = (ImageView)findViewById(R.id.icon);
				// Detail pictures live under details/ in the assets and are decoded at full size,
				// unlike the sampled list thumbnails.
				InputStream is = getResources().getAssets().open("details/"+data.getString("image"));
				image.setImageBitmap( BitmapFactory.decodeStream(is) );
				is.close();
				
				image.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent intent = new Intent(showrecipes.this, bigimage.class);
						// Passes the bare image name as received, without the details/ prefix.
						intent.putExtra("image", data.getString("image"));
						showrecipes.this.startActivity(intent);
					}
					
				});
			
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
		String Ingredients = "";
		String[] Ingredientsitems = data.getStringArray("ingredients");
		int size = Ingredientsitems.length;
		for(int i=0; i<size; i++) {
			// Entries with no letter at all, such as 1. or ---, are dropped from the list.
			boolean hasalpha = false;
			for(int j=0; j<Ingredientsitems[i].length(); j++) {
				if(Character.isLetter(Ingredientsitems[i].charAt(j))) {
					hasalpha = true;
				}
			}
			if(hasalpha) {
				if((i+1) == size) {
					// The &#8226; entity renders as a bullet; items are inserted unescaped, so any
					// HTML markup inside them is interpreted by Html.fromHtml. The last entry gets
					// no trailing line break.
					Ingredients += String.format("&#8226; %s", Ingredientsitems[i]);
				} else {
					Ingredients += String.format("&#8226; %s<br/>", Ingredientsitems[i]);
				}
			
			}
		}
		TextView IngredientsView = (TextView)findViewById(R.id.ingredientstext);
		IngredientsView.setText(Html.fromHtml(Ingredients));
		
		String direction = "";
		String[] directions = data.getStringArray("direction");
		size = directions.length;
		// Directions use the same letter check and bullet formatting as ingredients.
		for(int i=0; i<size; i++) {
			boolean hasalpha = false;
			for(int j=0; j<directions[i].length(); j++) {
				if(Character.isLetter(directions[i].charAt(j))) {
					hasalpha = true;
				}
			}
			if(hasalpha) {
				if((i+1) == size) {
					direction += String.format("&#8226; %s", directions[i]);
				} else {
					direction += String.format("&#8226; %s<br/>", directions[i]);
				}
			
			}
		}
		
		TextView directionView = (TextView)findViewById(R.id.directionstext);
		directionView.setText(Html.fromHtml(direction));
		
		// Look up the AdView as a resource and load a request.
	    AdView adView = (AdView)findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}
}
