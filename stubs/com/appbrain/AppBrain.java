// Stand-in for the AppBrain ad service: init does nothing and no interstitial is ever shown.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class AppBrain {
	public static class Ads {
		public boolean maybeShowInterstitial(Activity activity) {
			// Always false here, whereas AppBrain returns true when an interstitial shows.
			return false;
		}
	}

	private static final Ads ADS = new Ads();

	public static void init(Context context) {
	}

	public static Ads getAds() {
		return ADS;
	}
}
