/*
 * Goes through SettingsStore.preferences, so it reads the same private settings file, such as the
 * save_patch key.
 */
package unnamed;

import android.content.Context;

/**
 * Reads single values from the preferences that SettingsStore writes.
 */
public class PreferenceReader {

	/** The int stored under key, or 0 where none is stored. */
	public static int getInt(Context context, String key) {
		return SettingsStore.preferences(context).getInt(key, 0);
	}
}
