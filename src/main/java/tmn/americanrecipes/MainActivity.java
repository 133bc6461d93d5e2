/*
 * Builds the app's main screen: two action bar tabs, a banner ad, a preloaded interstitial ad, and
 * the recipe list. onCreate reads the data.json asset into a JSONArray, sorts the titles through a
 * TreeMap, and turns them into datarecipes entries carrying each recipe's picture name and index
 * in that array. The trimmed entry array is handed to HomeTab at start-up and to a new HomeTab or
 * recipeswimage fragment on each tab selection. Fragments read the JSON back through getFoodArray
 * and the interstitial through the static getInterstitial.
 */
package tmn.americanrecipes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import notification.privacy.com.privacynotification.Privacy;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends SherlockFragmentActivity implements ActionBar.TabListener
{
	/**
	 * Created and loading at the end of onCreate; HomeTab shows it on its first item click only if
	 * loading has finished.
	 */
	private InterstitialAd interstitial;
	/**
	 * Sorted, de-duplicated entries built in onCreate and passed to every tab fragment; stays null
	 * if reading or parsing the asset fails.
	 */
	private datarecipes[] data;
	/**
	 * Holds the most recently created activity. getInterstitial dereferences it, so it fails if
	 * called before any onCreate.
	 */
	private static MainActivity staticInstance;
	public static InterstitialAd getInterstitial()
	{
		return staticInstance.interstitial;
	}
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		staticInstance = this;
		// The tab fragments are built below from the recipe data and have no empty constructor, so
		// the saved state is not handed on for the fragment manager to re-create them.
		super.onCreate(null);
		setContentView(R.layout.activity_main);
		final ActionBar ab = getSupportActionBar();
		// Adding a tab as selected can fire onTabSelected while recipes_array is still null, so no
		// fragment is placed there; the first list is added explicitly after parsing.
		ab.addTab(ab.newTab().setText("Recipes in alphabetic").setTabListener(this), true);
		ab.addTab(ab.newTab().setText("Recipes with pictures").setTabListener(this), true);
		ab.setDisplayShowTitleEnabled(false);
		ab.setDisplayUseLogoEnabled(false);
		ab.setDisplayHomeAsUpEnabled(false);
		ab.setDisplayShowHomeEnabled(false);
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		ab.setSelectedNavigationItem(0);
		InputStream json_data;
		try
		{
			json_data = getResources().getAssets().open("data.json");
			final BufferedReader r = new BufferedReader(new InputStreamReader(json_data));
			final StringBuilder readstr = new StringBuilder();
			// readLine drops line breaks, so lines are joined directly, which JSON tolerates
			// between tokens.
			for (String line = r.readLine(); line != null; line = r.readLine())
			{
				readstr.append(line);
			}
			r.close();
			recipes_array = new JSONArray(readstr.toString());
			System.gc();
			// Sized to the object count as an upper bound; duplicate titles leave unused slots at
			// the end.
			data = new datarecipes[recipes_array.length()];
			int datapos = 0;
			// Sorted by title so the list shows recipes alphabetically
			final SortedMap<String, Integer> map = new TreeMap<String, Integer>();
			for (int i = 0, size = recipes_array.length(); i < size; i++)
			{
				// If two recipes share a title, the later index replaces the earlier one, so the
				// array is cut to the filled slots below.
				map.put(recipes_array.getJSONObject(i).getString("title"), i);
			}
			// TreeMap iterates in ascending String order, which is case-sensitive: every title
			// starting with an uppercase letter comes before any starting with lowercase.
			for (final Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator(); it.hasNext();)
			{
				final Map.Entry<String, Integer> entry = it.next();
				final String title = entry.getKey();
				if (ImageRecipes.staticrecipes.containsKey(title))
				{
					final datarecipes d = new datarecipes(ImageRecipes.staticrecipes.get(title).image, title);
					// Keeps the record's position in recipes_array so HomeTab can fetch the full
					// recipe with getJSONObject(id).
					d.id = entry.getValue();
					data[datapos++] = d;
				}
				else
				{
					final datarecipes d = new datarecipes("", title);
					d.id = entry.getValue();
					data[datapos++] = d;
				}

			}
			// Trims to the filled slots; e.g. 5 objects with two sharing a title give 4 map
			// entries, datapos 4, and a length-4 array.
			data = Arrays.copyOf(data, datapos);
		}
		catch (final IOException e)
		{
			e.printStackTrace();
		}
		catch (final JSONException e)
		{
			e.printStackTrace();
		}

		final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.content, new HomeTab(this, data));
		ft.commit();


		final AdView adView = (AdView) this.findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		final AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialRequest);
		System.gc();
		AppBrain.init(this);
		Privacy.init(this, R.string.app_name,2);

	}
	@Override
	public void onBackPressed()
	{
		// Offers an AppBrain interstitial, then finishes the activity directly instead of calling
		// the default back handling.
		AppBrain.getAds().maybeShowInterstitial(this);
		finish();
	}

	public void onDestroy()
	{
		Privacy.destroy();
		super.onDestroy();
	}
	private JSONArray recipes_array;

	/**
	 * Returns the parsed asset array, or null if onCreate could not read or parse it.
	 */
	public JSONArray getFoodArray()
	{
		return recipes_array;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.main, menu);
		// Only the first menu item gets a listener; it opens the search screen.
		menu.getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
		{
			@Override
			public boolean onMenuItemClick(final MenuItem item)
			{
				final Intent i = new Intent(MainActivity.this, search.class);
				startActivity(i);
				return true;
			}
		});
		return true;
	}
	@Override
	public void onTabReselected(final ActionBar.Tab tab, final FragmentTransaction ft)
	{

	}
	@Override
	public void onTabSelected(final ActionBar.Tab tab, final FragmentTransaction ft)
	{
		if (ft != null)
		{
			// Position 0 shows the alphabetic list and position 1 the picture list; each selection
			// builds a new fragment from the same data array.
			switch (tab.getPosition())
			{
				case 0:
				{
					if (recipes_array != null) ft.replace(R.id.content, new HomeTab(this, data));
				}
				break;
				case 1:
				{
					if (recipes_array != null) ft.replace(R.id.content, new recipeswimage(this, data));
				}
				break;
			}
		}
	}
	@Override
	public void onTabUnselected(final ActionBar.Tab tab, final FragmentTransaction ft)
	{
	}
}
