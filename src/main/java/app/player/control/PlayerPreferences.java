/*
 * Reads the player type from the default shared preferences, where it is stored as a string under
 * a key taken from string resources.
 */
package app.player.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralvalor.travel.R;

public class PlayerPreferences {
    public Context context;
    public SharedPreferences prefs;

    public PlayerPreferences(Context context) {
        this.context = context.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public int getPlayerType() {
        String key = context.getString(R.string.pref_key_player);
        String value = prefs.getString(key, "");
        try {
            // A missing key or non-numeric text, such as "abc", ends in 0; "2" gives 2.
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
