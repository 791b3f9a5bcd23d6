/*
 * Holds app-wide static settings: a language code from which the database file name and package
 * name are built, the database directory path, flags and category labels.
 */
package sr.daiv.sls.en;

import android.os.Environment;

public class AppConfig {
    public static String language="en";
    public static boolean enabled = true;
    public static final String dbName = language + ".db";
    public static final String packageName = "sr.daiv.sls." + language;
    public static final String dbPath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + packageName + "/databases";

    public static int counter = 0;
    public static final String[] categoryNames = {"日常礼貌用语", "交通"
            , "住宿", "就餐", "购物", "旅游", "其他","收藏"};
    public static boolean debug=true;
}
