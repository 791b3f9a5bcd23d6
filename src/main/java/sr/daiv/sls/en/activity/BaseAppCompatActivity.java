/*
 * Loads the default preferences and one editor over them in onCreate; subclasses must call
 * super.onCreate before touching prefs or editor, which are null until then.
 */
package sr.daiv.sls.en.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import sr.daiv.sls.en.cache.WordDatabase;

/**
 * The members the app's screens share: the app's preferences with their editor, and the phrase
 * database, which each screen opens itself.
 */
public class BaseAppCompatActivity extends AppCompatActivity {
    protected SharedPreferences prefs;
    protected SharedPreferences.Editor editor;
    protected WordDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Edits made through this editor are kept only once a caller commits or applies them.
        editor = prefs.edit();
    }
}
