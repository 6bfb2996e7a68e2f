// Stand-in for the Crashlytics crash-report kit (not served here): only its constructor is
// called, and AnalyticsInitializer starts it.
package com.crashlytics.android;

public class Crashlytics {
	public Crashlytics() {
	}
}
