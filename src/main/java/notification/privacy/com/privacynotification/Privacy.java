package notification.privacy.com.privacynotification;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows a notice over an activity, a few seconds after it starts, that the app's ads may use data
 * about its use, with a link to read more and a button to dismiss it.
 */
public class Privacy
{
	private static Handler handler;
	private static Runnable pending;
	private static PopupWindow popup;

	/**
	 * Any earlier notice, shown or still pending, is removed first, so calling init again never
	 * stacks two. The delay is in seconds and is widened to long before multiplying, so a large
	 * value does not overflow int.
	 */
	public static void init(final Activity activity, final int appNameId, final int seconds)
	{
		destroy();
		handler = new Handler(Looper.getMainLooper());
		// A popup needs the activity's window, which only exists once onCreate has returned.
		pending = new Runnable()
		{
			@Override
			public void run()
			{
				// Cleared before anything else, so a later destroy does not try to cancel a run
				// that has already happened.
				pending = null;
				final View view = activity.getLayoutInflater().inflate(R.layout.notification_message, null);
				((TextView) view.findViewById(R.id.textView)).setText(activity.getString(R.string.care_privacy, activity.getString(appNameId)));
				final TextView readMore = (TextView) view.findViewById(R.id.textView_privacy);
				readMore.setText(Html.fromHtml(activity.getString(R.string.care_privacy_read_more)));
				readMore.setMovementMethod(LinkMovementMethod.getInstance());
				final PopupWindow shown = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				shown.setAnimationStyle(R.style.Animation);
				view.findViewById(R.id.buttondismiss).setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(final View v)
					{
						shown.dismiss();
					}
				});
				shown.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
				// Kept so destroy can dismiss the notice if the activity goes away while it is
				// showing.
				popup = shown;
			}
		};
		handler.postDelayed(pending, seconds * 1000L);
	}

	/**
	 * Can be called with nothing pending or shown. It cancels a notice that is still waiting and
	 * dismisses one that is on screen.
	 */
	public static void destroy()
	{
		// handler is never null here, because init sets it before it sets pending.
		if (pending != null) handler.removeCallbacks(pending);
		pending = null;
		if (popup != null) popup.dismiss();
		popup = null;
	}
}
