// Stand-in for Google Mobile Ads' banner listener (not served here): called members only.
package com.google.android.gms.ads;

public abstract class AdListener {
	/** Told when no ad could be loaded; the default does nothing more. */
	public void onAdFailedToLoad(int errorCode) {
	}
}
