// Stand-in for the Facebook Audience Network error type (not served here): called members only.
package com.facebook.ads;

/** Why no ad was delivered. */
public class AdError {
	public static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");

	private final int code;
	private final String message;

	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
