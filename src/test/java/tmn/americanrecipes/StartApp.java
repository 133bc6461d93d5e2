package tmn.americanrecipes;

import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher does and prints what its main screen shows. Run by the README's
 * start command; plain mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		// Runs what start posted, so the tabs and list are filled before printing.
		ShadowLooper.idleMainLooper();
		ActionBar bar = activity.getSupportActionBar();
		for (int i = 0; i < bar.getTabCount(); i++) {
			System.out.println("[tab] " + bar.getTabAt(i).getText());
		}
		ListView list = (ListView) activity.findViewById(R.id.scrollres);
		for (int i = 0; i < list.getCount(); i++) {
			// Assumes the main list holds datarecipes. A plain string row would throw
			// ClassCastException.
			datarecipes row = (datarecipes) list.getItemAtPosition(i);
			// "(picture)" marks rows whose image name is not empty.
			System.out.println("[row] " + row.name + (row.image.length() > 0 ? "  (picture)" : ""));
		}
	}
}
