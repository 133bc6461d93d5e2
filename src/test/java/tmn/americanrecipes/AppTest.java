/*
 * Drives the recipe app's screens through Robolectric, using the bundled assets of six recipes.
 * The tests cover the main list, the pictures tab, search, the recipe screen and the full picture.
 * A fresh main screen is built before each test. The helpers read the titles of a list, force the
 * list's layout so that its row views exist, and tap a row the way a user would, returning the
 * Intent that the tap starts. Recipe data reaches each following screen only through that Intent's
 * extras.
 */
package tmn.americanrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Order matters: other tests pick rows by position, for example row 3 is the pie and row 4 is
	 * the sauté.
	 */
	static final String[] SORTED_TITLES = { "Angel Biscuits", "Apple Crisp", "Boston Baked Beans",
			"Classic Pecan Pie", "Mushroom and Sunchoke Sauté", "Yankee Pot Roast" };

	MainActivity main;

	@Before
	public void launch() {
		main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		// Runs work already posted to the main looper without moving the clock on, so the delayed
		// privacy notice stays pending.
		ShadowLooper.idleMainLooper();
	}

	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			// The main lists hold datarecipes items; any other item must be a String, or the cast
			// fails.
			titles.add(item instanceof datarecipes ? ((datarecipes) item).name : (String) item);
		}
		return titles;
	}

	static View row(ListView list, int position) {
		// A ListView creates child views only during layout, and 4000 px is tall enough here for
		// every row to be created.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		// getChildAt counts from the first visible row, so the adapter position is shifted by it.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Taps a row as a user does and returns the Intent of the screen it starts. */
	static Intent tap(ListView list, int position) {
		// Calls the list's item click listener with the row view, its position and its id, as a
		// real tap does.
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
		// Takes the next started Intent off the shadow's queue, or null if the tap started
		// nothing.
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}

	Intent tapMain(String title) {
		ListView list = (ListView) main.findViewById(R.id.scrollres);
		// An unknown title gives an index of -1, and the tap then fails.
		return tap(list, titles(list).indexOf(title));
	}

	static Bitmap bitmap(ImageView view) {
		// Fails with a ClassCastException if the image was not set as a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void startShowsTabsAndEveryTitleSortedWithThumbnails() {
		ActionBar bar = main.getSupportActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
		assertEquals(2, bar.getTabCount());
		assertEquals("Recipes in alphabetic", bar.getTabAt(0).getText());
		assertEquals("Recipes with pictures", bar.getTabAt(1).getText());
		assertEquals(0, bar.getSelectedNavigationIndex());
		assertNotNull(main.getWindow().getDecorView().findViewById(R.id.action_search));

		ListView list = (ListView) main.findViewById(R.id.scrollres);
		assertEquals(Arrays.asList(SORTED_TITLES), titles(list));
		for (int i = 0; i < list.getCount(); i++) {
			// A row shows its thumbnail exactly when its title is a key of
			// ImageRecipes.staticrecipes; otherwise the thumbnail is GONE and takes no room.
			boolean picture = ImageRecipes.staticrecipes.containsKey(SORTED_TITLES[i]);
			View thumb = row(list, i).findViewById(R.id.imgIcon);
			assertEquals(SORTED_TITLES[i], picture ? View.VISIBLE : View.GONE, thumb.getVisibility());
		}
	}

	@Test
	public void mainScreenIsBuiltAgainWhenRecreatedOnEitherTab() {
		// Selects each tab, recreates the screen and requires the full sorted list every time,
		// even after the pictures tab was chosen.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		for (int tab = 0; tab < 2; tab++) {
			screen.get().getSupportActionBar().setSelectedNavigationItem(tab);
			ShadowLooper.idleMainLooper();
			screen.recreate();
			ShadowLooper.idleMainLooper();
			assertEquals(Arrays.asList(SORTED_TITLES), titles((ListView) screen.get().findViewById(R.id.scrollres)));
		}
	}

	@Test
	public void recipesSharingATitleAreListedOnce() throws IOException {
		// Writes a zip with a data.json that holds the same Apple Crisp recipe twice, and loads it
		// as an extra asset path.
		File apk = File.createTempFile("duplicates", ".zip");
		apk.deleteOnExit();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk));
		out.putNextEntry(new ZipEntry("assets/data.json"));
		String recipe = "{\"title\":\"Apple Crisp\",\"description\":\"\",\"Ingredients\":[],\"directions\":[]}";
		// The keys title, description, Ingredients and directions are what the app reads, with
		// empty lists allowed.
		out.write(("[" + recipe + "," + recipe + "]").getBytes("UTF-8"));
		out.close();
		RuntimeEnvironment.getApplication().getAssets().addAssetPath(apk.getPath()); // its data.json comes first
		ListView list = (ListView) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.scrollres);
		// Two entries with the same title should give one row, and that row must still lay out.
		assertEquals(Arrays.asList("Apple Crisp"), titles(list));
		assertNotNull(row(list, 0));
	}

	@Test
	public void thumbnailsLargerThan128PxAreDecodedSmallerAndSmallOnesWhole() {
		ListView list = (ListView) main.findViewById(R.id.scrollres);
		// The file is wider than 128 px, so it is decoded at half size: 256/2 = 128 by 192/2 = 96,
		// which keeps its shape.
		Bitmap large = bitmap((ImageView) row(list, 4).findViewById(R.id.imgIcon)); // 256x192 file
		assertEquals(128, large.getWidth());
		assertEquals(96, large.getHeight());
		// At 96 px the file is under the limit and is decoded without reduction.
		Bitmap small = bitmap((ImageView) row(list, 3).findViewById(R.id.imgIcon)); // 96x96 file
		assertEquals(96, small.getWidth());
		assertEquals(96, small.getHeight());
	}

	@Test
	public void tapOnAlphabeticRowOpensThatRecipe() {
		// The recipe travels in extras: title, description, an ingredients array, a direction
		// array and the image file name.
		Intent intent = tapMain("Angel Biscuits");
		assertEquals(showrecipes.class.getName(), intent.getComponent().getClassName());
		assertEquals("Angel Biscuits", intent.getStringExtra("title"));
		assertEquals("Light biscuits raised with both yeast and baking powder.", intent.getStringExtra("description"));
		assertEquals(4, intent.getStringArrayExtra("ingredients").length);
		assertEquals("5 cups flour", intent.getStringArrayExtra("ingredients")[0]);
		assertEquals("Cut into rounds and bake at 400 F for 12 minutes.", intent.getStringArrayExtra("direction")[2]);
		assertEquals("1056238582.jpg", intent.getStringExtra("image"));
	}

	@Test
	public void picturesTabListsOnlyRecipesWithPictures() {
		main.getSupportActionBar().setSelectedNavigationItem(1);
		// Idling lets the tab change rebuild the list before it is read.
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) main.findViewById(R.id.scrollres);
		// Only titles with pictures remain, still in alphabetic order.
		assertEquals(Arrays.asList("Angel Biscuits", "Classic Pecan Pie", "Mushroom and Sunchoke Sauté"), titles(list));

		// Position 2 here is the sauté, but in the full list it is Boston Baked Beans, so this
		// checks that the tap uses the filtered list.
		Intent intent = tap(list, 2);
		assertEquals(showrecipes.class.getName(), intent.getComponent().getClassName());
		assertEquals("Mushroom and Sunchoke Sauté", intent.getStringExtra("title"));
		assertEquals("1 pound mushrooms, sliced", intent.getStringArrayExtra("ingredients")[0]);
		assertEquals("912050453.jpg", intent.getStringExtra("image"));
	}

	@Test
	public void searchFiltersTitlesAndOpensTheTappedRecipe() throws InterruptedException {
		// Invokes the search action item as the options menu would; it returns true when the
		// activity handles it.
		assertTrue(main.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.action_search, 0));
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(search.class.getName(), opened.getComponent().getClassName());

		search screen = Robolectric.buildActivity(search.class, opened).setup().get();
		ListView results = (ListView) screen.findViewById(R.id.searchresults);
		// Before any text is typed, every recipe is listed.
		assertEquals(SORTED_TITLES.length, results.getCount());

		((EditText) screen.findViewById(R.id.searchtext)).setText("pie");
		// The filter runs on its own thread and hands its result to the main looper.
		for (int i = 0; i < 200 && results.getCount() != 1; i++) {
			// Tries up to 200 times, 10 ms apart, about two seconds in all, and stops once a
			// single result remains.
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		// The lowercase "pie" matches "Classic Pecan Pie", so the match ignores case.
		assertEquals(Arrays.asList("Classic Pecan Pie"), titles(results));

		Intent intent = tap(results, 0);
		assertEquals(showrecipes.class.getName(), intent.getComponent().getClassName());
		assertEquals("Classic Pecan Pie", intent.getStringExtra("title"));
		// The pie has an empty description, which the recipe screen replaces with a placeholder.
		assertEquals("", intent.getStringExtra("description"));
		assertEquals("3 eggs", intent.getStringArrayExtra("ingredients")[2]);
		assertEquals("Bake at 350 F for 60 minutes.", intent.getStringArrayExtra("direction")[2]);
		assertEquals("381356507.jpg", intent.getStringExtra("image"));
	}

	@Test
	public void recipeScreenShowsTextBulletsAndPicture() {
		showrecipes screen = Robolectric.buildActivity(showrecipes.class, tapMain("Angel Biscuits")).setup().get();
		assertEquals("Angel Biscuits", ((TextView) screen.findViewById(R.id.titletext)).getText().toString());
		assertEquals("Light biscuits raised with both yeast and baking powder.",
				((TextView) screen.findViewById(R.id.desctext)).getText().toString());
		// Each entry gets a bullet and a space, and entries are joined by newlines with none at
		// the end.
		assertEquals("\u2022 5 cups flour\n\u2022 1 package yeast\n\u2022 1 tablespoon baking powder\n\u2022 2 cups buttermilk",
				((TextView) screen.findViewById(R.id.ingredientstext)).getText().toString());
		assertTrue(((TextView) screen.findViewById(R.id.directionstext)).getText().toString()
				.startsWith("\u2022 Dissolve the yeast in warm water.\n\u2022 Mix everything"));
		ImageView picture = (ImageView) screen.findViewById(R.id.icon);
		assertEquals(View.VISIBLE, picture.getVisibility());
		assertEquals(240, bitmap(picture).getWidth()); // assets/details/1056238582.jpg is 240x320
		assertEquals(320, bitmap(picture).getHeight());
	}

	@Test
	public void emptyDescriptionShowsPlaceholderAndMissingPictureIsHidden() {
		showrecipes pie = Robolectric.buildActivity(showrecipes.class, tapMain("Classic Pecan Pie")).setup().get();
		// An empty description is shown as the notextprovided string.
		assertEquals(pie.getString(R.string.notextprovided), ((TextView) pie.findViewById(R.id.desctext)).getText().toString());

		showrecipes beans = Robolectric.buildActivity(showrecipes.class, tapMain("Boston Baked Beans")).setup().get();
		// A recipe with no picture hides the image view completely.
		assertEquals(View.GONE, beans.findViewById(R.id.icon).getVisibility());
	}

	@Test
	public void entriesWithNoLetterAreLeftOutOfTheBulletLists() {
		showrecipes beans = Robolectric.buildActivity(showrecipes.class, tapMain("Boston Baked Beans")).setup().get();
		assertEquals("\u2022 1 pound navy beans\n\u2022 1/4 pound salt pork\n\u2022 1/3 cup molasses",
				((TextView) beans.findViewById(R.id.ingredientstext)).getText().toString());
		String directions = ((TextView) beans.findViewById(R.id.directionstext)).getText().toString();
		assertTrue(directions.startsWith("\u2022 Soak the beans overnight.\n\u2022 Layer the beans"));
		// Separator lines made of dashes have no letter, so they never reach the list.
		assertTrue(directions, !directions.contains("---"));
	}

	@Test
	public void tapOnPictureOpensItWholeFullSize() {
		showrecipes screen = Robolectric.buildActivity(showrecipes.class, tapMain("Mushroom and Sunchoke Sauté")).setup().get();
		// Clicking the picture should start bigimage with the same image file name.
		assertTrue(screen.findViewById(R.id.icon).performClick());
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(bigimage.class.getName(), intent.getComponent().getClassName());
		assertEquals("912050453.jpg", intent.getStringExtra("image"));

		bigimage big = Robolectric.buildActivity(bigimage.class, intent).setup().visible().get();
		ImageView image = (ImageView) big.findViewById(R.id.bigimage);
		assertEquals(320, bitmap(image).getWidth()); // assets/details/912050453.jpg is 320x240
		assertEquals(240, bitmap(image).getHeight());
		// The image is decoded at full size and scaled to fit inside the view without cropping.
		assertEquals(ImageView.ScaleType.FIT_CENTER, image.getScaleType());
	}

	@Test
	public void backOnMainScreenFinishesIt() {
		// Back on the main screen finishes the activity.
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
