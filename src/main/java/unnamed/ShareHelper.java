/*
 * Builds Intents that start other apps: a text-sending chooser that carries this app's store link,
 * and view Intents for store pages or any URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Sharing the app and opening store pages and links.
 */
public class ShareHelper {
	/**
	 * The package name is appended directly after this prefix, with no encoding.
	 */
	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

	/** Offers the app's store link to any app that can send text. */
	public static void shareApp(Activity activity) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + activity.getPackageName());
		activity.startActivity(Intent.createChooser(send, "Share"));
	}

	/** Opens the store page of packageName, or of this app where packageName is null. */
	public static void rateApp(Activity activity, String packageName) {
		openLink(activity, STORE_PAGE + (packageName == null ? activity.getPackageName() : packageName));
	}

	public static void openLink(Activity activity, String url) {
		// Uri.parse does not validate the URL. startActivity throws ActivityNotFoundException when
		// no installed app can handle the Intent.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
