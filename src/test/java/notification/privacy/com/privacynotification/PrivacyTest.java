/*
 * Checks the notice that Privacy shows over the main screen, by starting and destroying the main
 * screen and moving Robolectric's main-looper clock forward in one-second steps. The tests expect
 * the notice to be absent at one second and showing at two. The notice should carry the app's
 * name, its animation style and one https link, and its dismiss button should hide it. Destroying
 * the screen should dismiss a shown notice, or cancel one that is still waiting so that it never
 * appears.
 */
package notification.privacy.com.privacynotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import tmn.americanrecipes.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
	static PopupWindow latestPopup() {
		// Returns the last popup shown anywhere in the application, or null when none has been
		// shown yet; the shadow keeps it after the popup is dismissed.
		return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void noticeShowsAfterTwoSecondsNamingTheAppAndDismissHidesIt() {
		Robolectric.buildActivity(MainActivity.class).setup().visible();
		// One second of looper time is shorter than the delay, so the posted notice has not run
		// and no popup exists.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNull(latestPopup());

		// The clock now stands at two seconds in total, which the test expects to reach the
		// notice's delay.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		PopupWindow notice = latestPopup();
		assertTrue(notice.isShowing());
		assertEquals(R.style.Animation, notice.getAnimationStyle());
		String text = ((TextView) notice.getContentView().findViewById(R.id.textView)).getText().toString();
		// The app's name is put into the message string, and passing the text as the message shows
		// it when the check fails.
		assertTrue(text, text.contains("Recipes shows ads"));
		Spanned readMore = (Spanned) ((TextView) notice.getContentView().findViewById(R.id.textView_privacy)).getText();
		// Html.fromHtml turns the read-more anchor into a URLSpan, and exactly one is expected.
		URLSpan[] links = readMore.getSpans(0, readMore.length(), URLSpan.class);
		assertEquals(1, links.length);
		assertTrue(links[0].getURL().startsWith("https://"));

		// performClick returns true only when a click listener is attached, so this also checks
		// that the button is wired.
		assertTrue(notice.getContentView().findViewById(R.id.buttondismiss).performClick());
		assertFalse(notice.isShowing());
	}

	@Test
	public void destroyingTheMainScreenRemovesTheNoticeOrCancelsIt() {
		ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup().visible();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		PopupWindow notice = latestPopup();
		assertTrue(notice.isShowing());
		shown.pause().stop().destroy();
		assertFalse(notice.isShowing());

		// This screen is destroyed before its delay runs out, so its pending notice should be
		// removed from the looper.
		ActivityController<MainActivity> waiting = Robolectric.buildActivity(MainActivity.class).setup().visible();
		waiting.pause().stop().destroy();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// No new popup was shown, so the latest one is still the first screen's notice.
		assertSame(notice, latestPopup());
	}
}
