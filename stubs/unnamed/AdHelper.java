// Stand-in for the ad network's helper (not served here): called members only. init keeps its
// settings, showFallbackAd shows a plain placeholder ad, handleBackPressed finishes the
// activity, showMoreApps opens the store's search for a publisher's apps.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;

public class AdHelper {
	static boolean showAds;
	static boolean testMode;
	static String category;
	static int interval;
	static String placementId;

	public static void init(Activity activity, boolean showAds, boolean testMode, String category,
			int interval, String placementId) {
		AdHelper.showAds = showAds;
		AdHelper.testMode = testMode;
		AdHelper.category = category;
		AdHelper.interval = interval;
		AdHelper.placementId = placementId;
	}

	/** The placeholder shown when no network delivered an ad. */
	public static void showFallbackAd(Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("Ad")
				.setMessage("Placeholder ad: no ad network answered.")
				.setPositiveButton("Close", null)
				.show();
	}

	public static void handleBackPressed(Activity activity, boolean exit) {
		activity.finish();
	}

	public static void showMoreApps(Activity activity, String publisher) {
		ShareHelper.openLink(activity, "https://play.google.com/store/search?q=pub:" + Uri.encode(publisher));
	}
}
