// Stand-in for the Facebook SDK's start-up (not served here): called members only.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
	private static Context applicationContext;

	/**
	 * Only keeps the context; the real SDK also reads the app's id and starts its setup.
	 */
	public static void sdkInitialize(Context context) {
		applicationContext = context.getApplicationContext();
	}
}
