/*
 * Search screen that reads every recipe from the data.json asset, lists all titles in a filterable
 * adapter and narrows the list on each keystroke. Tapping a title scans the JSON array for the
 * object with that title and copies its fields into a recipesdetails holder. It then starts
 * showrecipes with the same extras the recipe fragment sends, using an empty image name when
 * ImageRecipes has no entry for the title. An ad banner is loaded last.
 */
package tmn.americanrecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class search extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.search);
		
		JSONArray recipes_array = null;
		
		try {
			InputStream json_data = getResources().getAssets().open("data.json");
			// Lines are joined without their line breaks; valid JSON allows raw newlines only as
			// whitespace between tokens, so the parse is unchanged.
			BufferedReader r = new BufferedReader(new InputStreamReader(json_data));
			StringBuilder readstr = new StringBuilder();
			String line;
			while( (line = r.readLine()) != null ) {
				readstr.append(line);
			}
			r.close();
			
			// The file must hold one JSON array of recipe objects, each with title, description,
			// directions and Ingredients.
			recipes_array = new JSONArray(readstr.toString());
			
			System.gc();
			datarecipes[] data = new datarecipes[recipes_array.length()];
			
			// Sort by title
			SortedMap<String,Integer> map = new TreeMap<String,Integer>();
			int size = recipes_array.length();
			for(int i=0; i<size; i++) {
				
				
				map.put(recipes_array.getJSONObject(i).getString("title"), i);
				
			}
			
			Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator();
			int datapos = 0;
			while(it.hasNext()) {
				Map.Entry<String, Integer> entry = it.next();
				String title = entry.getKey();
				if(ImageRecipes.staticrecipes.containsKey(title)) {
					datarecipes d = new datarecipes(ImageRecipes.staticrecipes.get(title).image, title);
					d.id = entry.getValue();
					data[datapos++] = d;
				} else {
					
					datarecipes d = new datarecipes("", title);
					d.id = entry.getValue();
					data[datapos++] = d;
				}
			}
			
			
			
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// Final copy so the click listener can read the parsed array.
		final JSONArray recipes_array2 = recipes_array;
		final EditText search_textinput = (EditText)findViewById(R.id.searchtext);
		
		// Titles keep the JSON order; a JSONException stops the loop, leaving later slots null.
		String[] words = new String[recipes_array.length()];
		
		int size = recipes_array.length();
		for(int i=0; i<size; i++) {
			try {
				words[i] = recipes_array.getJSONObject(i).getString("title");
			} catch (JSONException e) {
				e.printStackTrace();
				break;
			}
		}
		
		// The built-in ArrayAdapter filter replaces the visible items, so list positions refer to
		// the filtered list.
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, words);
		System.gc();
		
		final ListView lview = (ListView)findViewById(R.id.searchresults);
		lview.setAdapter(adapter);
		
		lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				try {
					// Reads the title through the adapter so the position maps into the filtered
					// list.
					String item = adapter.getItem(position);
					recipesdetails searchdata = null;
					
					int size = recipes_array2.length();
					// Linear scan over all recipes; the first object whose title matches is
					// copied, and the loop stops.
					for(int i=0; i<size; i++) {
						JSONObject obj_json = recipes_array2.getJSONObject(i);
						if(obj_json.getString("title") == item) {
							searchdata = new recipesdetails();
							searchdata.title = obj_json.getString("title");
							searchdata.description = obj_json.getString("description");
							
							JSONArray array = obj_json.getJSONArray("directions");
							int array_size = array.length();
							for(int j=0; j<array_size; j++) {
								searchdata.directions.add(array.getString(j));
							}
							
							// The ingredients key is capitalised in the JSON data.
							array = obj_json.getJSONArray("Ingredients"); 
							array_size = array.length();
							for(int j=0; j<array_size; j++) {
								searchdata.ingredients.add(array.getString(j));
							}
							
							break;
						}
					}
					
					Intent i = new Intent(search.this, showrecipes.class);
					
					i.putExtra("title", searchdata.title);
					i.putExtra("description", searchdata.description);
					
					// Lists are converted to String arrays because showrecipes reads these extras
					// with getStringArray.
					i.putExtra("ingredients", searchdata.ingredients.toArray(new String[searchdata.ingredients.size()]));
					i.putExtra("direction", searchdata.directions.toArray(new String[searchdata.directions.size()]));
					
					datarecipes idata = ImageRecipes.staticrecipes.get(searchdata.title);
					if(idata != null)
						i.putExtra("image", idata.image);
					else
						i.putExtra("image", "");
					
					search.this.startActivity(i);
					
					System.gc();
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
		});
		
		
		
		search_textinput.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable edit) {}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// Filtering runs asynchronously and always uses the full current text rather than
				// the changed range.
				adapter.getFilter().filter(search_textinput.getText());
				
			}
			
		});
		
		// Look up the AdView as a resource and load a request.
	    AdView adView = (AdView)findViewById(R.id.adView);
	    // A default request from an empty builder is loaded into the banner declared in the
	    // layout.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}
	
}
