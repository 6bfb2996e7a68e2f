// Stand-in for the Facebook Audience Network AdChoices marker (not served here): called members only.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The small marker that tells the user a view is an ad. */
public class AdChoicesView extends TextView {

	/**
	 * Ignores nativeAd and expandable and shows plain text; the real view shows a tappable
	 * AdChoices icon.
	 */
	public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
		super(context);
		setText("AdChoices");
	}
}
