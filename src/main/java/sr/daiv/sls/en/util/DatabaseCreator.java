package sr.daiv.sls.en.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import sr.daiv.sls.en.AppConfig;

/**
 * Builds the phrase database at dbPath/dbName from the SQL file shipped in assets (en.sql), one
 * statement per ';'.
 */
public class DatabaseCreator {
    private Context context;

    public DatabaseCreator(Context context) {
        this.context = context;
    }

    public SQLiteDatabase getDatabase() {
        new File(AppConfig.dbPath).mkdirs();
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(AppConfig.dbPath + "/" + AppConfig.dbName, null);
        database.beginTransaction();
        try {
            for (String statement : readSql().split(";")) {
                if (statement.trim().length() > 0) {
                    database.execSQL(statement);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return database;
    }

    private String readSql() {
        try {
            InputStream in = context.getAssets().open(AppConfig.language + ".sql");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the phrase data", e);
        }
    }
}
