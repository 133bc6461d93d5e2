/*
 * Fragment that lists only the recipes with a thumbnail, built once in the constructor and handed
 * back from onCreateView. A click maps the shown name back to the full record array. It then reads
 * that recipe's JSON object from the hosting MainActivity's food array by the record's id and
 * starts showrecipes with title, description, directions, ingredients and image name as extras.
 * The hosting activity must be a MainActivity.
 */
package tmn.americanrecipes;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class recipeswimage extends SherlockFragment {
	datarecipesadapter adapter;
	private Context context;
	private View view;
	
	/**
	 * Same rule as the adapter's copy: 1 when both sides fit, else the smaller rounded ratio; 512
	 * wide by 256 high against 128 gives ratios 4 and 2, so 2.
	 */
	static public int calculateInSampleSize(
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

	public recipeswimage(final SherlockFragmentActivity activity, final datarecipes[] data) {
		context = activity.getApplicationContext();
		ArrayList<datarecipes> dataarray = new ArrayList<datarecipes>();
		
		int size = data.length;
		for(int i=0; i<size; i++) {
			// Records with an empty image field are left out, so every row has a thumbnail.
			if(data[i].image != "") {
				dataarray.add(data[i]);
			}
		}
		
		adapter = new datarecipesadapter(activity, R.layout.item_row, dataarray.toArray(new datarecipes[dataarray.size()]));	

		// Inflated without a parent; onCreateView returns this same instance each time.
		view = activity.getLayoutInflater().inflate(R.layout.hometab, null);
		ListView lview = (ListView)view.findViewById(R.id.scrollres);
		lview.setAdapter(adapter);
		
		lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> list, View view, int position, long id) {
				
				String item = ((datarecipes)list.getItemAtPosition(position)).name;
				int size = data.length;
				
				// The clicked name is looked up in the unfiltered array because the record's id,
				// not the list position, indexes the JSON food array; the first matching record
				// wins.
				for(int i=0; i<size; i++) {
					if(data[i].name == item) {
						try {
							JSONArray dataitem = ((MainActivity)activity).getFoodArray();
							JSONObject data_obj = dataitem.getJSONObject(data[i].id);
							
							Intent intent = new Intent(activity, showrecipes.class);
							intent.putExtra("title", data_obj.getString("title"));
							intent.putExtra("description", data_obj.getString("description"));
							JSONArray array_string = data_obj.getJSONArray("directions");
							int array_size = array_string.length();
							String[] direction = new String[array_size];
							for(int j=0; j<array_size; j++) {
								direction[j] = array_string.getString(j);
							}
							
							// The ingredients key is capitalised, matching the JSON data.
							array_string = data_obj.getJSONArray("Ingredients"); 
							array_size = array_string.length();
							String[] ingredients = new String[array_size];
							for(int j=0; j<array_size; j++) {
								ingredients[j] = array_string.getString(j);
							}
							intent.putExtra("direction", direction);
							intent.putExtra("ingredients", ingredients);
							
							// Check whether we have an image or not
							if(ImageRecipes.staticrecipes.containsKey(data_obj.getString("title"))) {
								intent.putExtra("image", ImageRecipes.staticrecipes.get(data_obj.getString("title")).image);
							} else {
								intent.putExtra("image", "");
							}
							
							activity.startActivity(intent);
							
						} catch(JSONException e) {
							e.printStackTrace();
						}
						
						
						break;
					}
				}
			}
		});
		
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	
    	// A view can have only one parent, so the reused view is detached from its previous
    	// container before being returned again.
    	ViewGroup parentViewGroup = (ViewGroup) view.getParent();
    	if (parentViewGroup != null) {
    	    parentViewGroup.removeView(view);
    	}
    	
    	 return view;
    }
}
