/*
 * Stores FrequencySettings under the keys hz, khz and enabled in a private preference file named
 * settings, which PreferenceReader shares. load builds a new object and leaves defaults unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves and loads FrequencySettings in the app's SharedPreferences.
 */
public class SettingsStore {
	static final String PREFERENCES = "settings";

	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/** The saved settings; a value never saved keeps its value from defaults. */
	public static FrequencySettings load(Context context, FrequencySettings defaults) {
		SharedPreferences preferences = preferences(context);
		FrequencySettings settings = new FrequencySettings();
		// hz is kept as a float, so a whole value such as 19000 survives exactly, but a double
		// loses any precision that a float cannot hold.
		settings.hz = preferences.getFloat("hz", (float) defaults.hz);
		settings.khz = preferences.getInt("khz", defaults.khz);
		settings.enabled = preferences.getBoolean("enabled", defaults.enabled);
		return settings;
	}

	/**
	 * All three keys go into one edit. apply updates the in-memory values at once and writes them
	 * to disk in the background.
	 */
	public static void save(Context context, FrequencySettings settings) {
		preferences(context).edit()
				.putFloat("hz", (float) settings.hz)
				.putInt("khz", settings.khz)
				.putBoolean("enabled", settings.enabled)
				.apply();
	}
}
