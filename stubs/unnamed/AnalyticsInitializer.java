// Stand-in for the crash-report start-up (the crash-report service is not served here):
// it keeps the kit it is given and logs that crash reporting started.
package unnamed;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class AnalyticsInitializer {
	private static Crashlytics kit;

	public static void initialize(Context context, Crashlytics crashlytics) {
		kit = crashlytics;
		Log.i("AnalyticsInitializer", "crash reporting started for " + context.getPackageName());
	}
}
