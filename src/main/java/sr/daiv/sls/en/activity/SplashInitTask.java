/*
 * Prepares the word database during the splash screen. The background step rebuilds the database
 * file and adds the difficulty column. The UI-thread step then records that the first splash is
 * done and schedules navigation.
 */
package sr.daiv.sls.en.activity;

import android.os.AsyncTask;

import sr.daiv.sls.en.cache.WordDatabase;

class SplashInitTask extends AsyncTask<String, Integer, String> {
    final SplashActivity activity;
    WordDatabase database;

    SplashInitTask(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * 初始化数据库
     */
    protected String prepareDatabase(String... strings) {
        // The true flag deletes any existing database file before opening it, and this runs off
        // the UI thread because doInBackground calls it.
        database = new WordDatabase(activity, true);
        database.migrateDifficulty();
        return null;
    }

    /**
     * 数据库加载完成
     */
    protected void onDatabasePrepared(String s) {
        super.onPostExecute(s);
        activity.editor.putBoolean("firstInSplash", false);
        activity.editor.commit();
        activity.scheduleNavigation();
    }

    @Override
    protected String doInBackground(String... strings) {
        return prepareDatabase(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        onDatabasePrepared(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
