/*
 * Shows the recipe list as a fragment: the constructor inflates the layout once, binds the recipe
 * array to a ListView, and installs a click handler. On the first click that handler shows the
 * activity's interstitial ad if it is loaded. Every click finds the matching recipe object in the
 * activity's parsed JSON array, copies its title, description, directions, ingredients and image
 * file name into an Intent, and starts showrecipes. onCreateView hands back the same pre-built
 * view each time.
 */
package tmn.americanrecipes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class HomeTab extends SherlockFragment
{
	private datarecipesadapter adapter;
	private View currentView;
	private Context ctx;
	/**
	 * Set on the first item click whether or not the ad was ready, so a fragment instance tries
	 * the interstitial at most once.
	 */
	private boolean interstitialTried;
	/**
	 * Picks a power-free integer downscale factor from the smaller of the rounded height and width
	 * ratios; e.g. 800x1000 (h x w) against 200x200 gives ratios 4 and 5, so 4, while an image
	 * already within bounds gives 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth)
		{
			// Calculate ratios of the image height and width to the requested height and width
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// Choose the smallest ratio as inSampleSize value, this will guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	public HomeTab(final SherlockFragmentActivity activity, final datarecipes[] data)
	{
		ctx = activity.getApplicationContext();
		// Inflated without a parent at construction time, so the view exists before the fragment
		// is attached and is reused by every onCreateView call.
		currentView = activity.getLayoutInflater().inflate(R.layout.hometab, null);
		adapter = new datarecipesadapter(activity, R.layout.item_row, data);
		final ListView lview = (ListView) currentView.findViewById(R.id.scrollres);
		lview.setAdapter(adapter);

		lview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(@SuppressWarnings("rawtypes") final AdapterView list, final View view, final int position, final long id)
			{
				if (!interstitialTried)
				{
					interstitialTried = true;
					final InterstitialAd interstitial = MainActivity.getInterstitial();
					if (interstitial.isLoaded())
					{
						interstitial.show();
					}
				}
				// Names are compared by reference below, so a match needs the very String object
				// held in data, not just equal text.
				final String item = ((datarecipes) list.getItemAtPosition(position)).name;
				for (int i = 0, size = data.length; i < size; i++)
				{
					if (data[i].name != item) continue;
					try
					{
						final JSONArray dataitem = ((MainActivity) activity).getFoodArray();
						// id is the recipe's index in the activity's JSON array, so this reads the
						// full record the list entry was built from.
						final JSONObject data_obj = dataitem.getJSONObject(data[i].id);
						final Intent intent = new Intent(activity, showrecipes.class);
						intent.putExtra("title", data_obj.getString("title"));
						intent.putExtra("description", data_obj.getString("description"));
						JSONArray array_string = data_obj.getJSONArray("directions");
						int array_size = array_string.length();
						String[] direction = new String[array_size], ingredients;
						for (int j = 0; j < array_size; j++)
						{
							direction[j] = array_string.getString(j);
						}
						array_string = data_obj.getJSONArray("Ingredients");
						array_size = array_string.length();
						ingredients = new String[array_size];
						for (int j = 0; j < array_size; j++)
						{
							ingredients[j] = array_string.getString(j);
						}
						intent.putExtra("direction", direction);
						intent.putExtra("ingredients", ingredients);
						// Recipes without a mapped picture still get an "image" extra, set to an
						// empty string, so the receiver always finds the key.
						if (ImageRecipes.staticrecipes.containsKey(data_obj.getString("title")))
						{
							Log.e("e", "Image is " + ImageRecipes.staticrecipes.get(data_obj.getString("title")).image);
							intent.putExtra("image", ImageRecipes.staticrecipes.get(data_obj.getString("title")).image);
						}
						else intent.putExtra("image", "");

						activity.startActivity(intent);
					}
					catch (final JSONException e)
					{
						e.printStackTrace();
					}
					// Stops at the first matching entry, so a later entry with the same name
					// object is never opened.
					break;
				}

			}
		});
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// A view can have only one parent, and this same view is returned on every call; detaching
		// it from the previous container keeps adding it again from throwing
		// IllegalStateException.
		final ViewGroup parentViewGroup = (ViewGroup) currentView.getParent();
		if (parentViewGroup != null)
		{
			parentViewGroup.removeView(currentView);
		}
		return currentView;
	}

}
