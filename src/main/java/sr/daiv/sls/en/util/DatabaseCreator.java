/*
 * Plays the bundled SQL script into the database file and returns the open handle, all in one
 * transaction, so a failing statement leaves none of it applied.
 */
package sr.daiv.sls.en.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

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
            // The asset is named after the language, e.g. "en" reads en.sql; the split is textual,
            // so no statement may hold a ';' inside a literal.
            Scanner statements = new Scanner(context.getAssets().open(AppConfig.language + ".sql"), "UTF-8").useDelimiter(";");
            while (statements.hasNext()) {
                String statement = statements.next();
                if (statement.trim().length() > 0) {
                    database.execSQL(statement);
                }
            }
            statements.close();
            // Reached only if the asset was read and every statement ran; otherwise endTransaction
            // rolls back.
            database.setTransactionSuccessful();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the phrase data", e);
        } finally {
            database.endTransaction();
        }
        return database;
    }
}
