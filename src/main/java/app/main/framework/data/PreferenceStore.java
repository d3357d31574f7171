package app.main.framework.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store. Every setting (privacy consent, recommendation switch, ...) lives in
 * one preferences file, the package's default one, which the player settings share.
 */
public class PreferenceStore {

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // Same file as PreferenceManager.getDefaultSharedPreferences(context).
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
