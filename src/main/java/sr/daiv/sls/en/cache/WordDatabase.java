/*
 * Wraps one SQLite connection to the records table, held in a static field that every instance
 * shares and that openDatabase fills once. Readers build WordItem objects from rows and take the
 * target text from the column named by AppConfig.language. Writers set the isfavorite flag and,
 * once per database file, add and fill the difficult column. Quiz choices come from reading a
 * whole category, drawing random ids, then loading each chosen word again by id.
 */
package sr.daiv.sls.en.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import sr.daiv.sls.en.AppConfig;
import sr.daiv.sls.en.model.WordItem;
import sr.daiv.sls.en.util.DatabaseCreator;

public class WordDatabase {
    /**
     * This field is static, so once a connection exists, constructing another WordDatabase reuses
     * it instead of opening a second one.
     */
    private static SQLiteDatabase database;

    /**
     * 初始化数据库
     *
     * @param context 上下文
     */
    public WordDatabase(Context context) {
        database = openDatabase(context);
    }

    /**
     * When recreate is true, the file at AppConfig.dbPath/dbName is deleted first. openDatabase
     * then opens or creates the file, but it still returns the static connection if one is already
     * set.
     */
    public WordDatabase(Context context, boolean recreate) {
        if (recreate) {
            File file = new File(AppConfig.dbPath + "/" + AppConfig.dbName);
            if (file.exists()) {
                file.delete();
            }
        }
        database = openDatabase(context);
    }

    /**
     * 更新收藏
     *
     * @param id      单词索引
     * @param isFavor 是否已收藏
     * @return 写入的收藏状态
     */
    private int updateFavorite(int id, boolean isFavor) {
        // isFavor is the current state and the written value is its inverse: true writes 0, which
        // removes the favourite, and false writes 1, which adds it.
        int value = isFavor ? 0 : 1;
        database.execSQL("update records set isfavorite=? where _id = ?", new Object[]{value, "" + id});
        return value;
    }

    /**
     * Fills choices with random ids from words until the set holds four distinct ids, then loads
     * each one with getById. The set may already hold the answer id, and duplicate draws collapse
     * in the set, so the top-up call draws only the shortfall. words must not be empty, because
     * Random.nextInt rejects a bound of zero.
     */
    private ArrayList pickChoices(ArrayList words, int count, HashSet choices) {
        int maxRand = words.size();
        for (int i = 0; i < count; i++) {
            Random random = new Random();
            int rand = random.nextInt(maxRand);
            choices.add(((WordItem) words.get(rand)).getId());
        }
        int nowCount = choices.size();
        // Example: answer 7 plus draws 7, 12 and 12 leaves {7, 12}, so two more draws are made.
        // The nested call fills the same set, so its returned list is not needed here.
        if (nowCount < 4) {
            //recursive call again
            pickChoices(words, 4 - nowCount, choices);
        }
        // Items come out in HashSet iteration order, not draw order, so this code does not fix the
        // answer's position in the list.
        ArrayList items = new ArrayList();
        for (Object id : choices) {
            WordItem wordItem = getById((Integer) id);
            items.add(wordItem);
        }
        return items;
    }

    /**
     * 建立数据库连接
     *
     * @param context 上下文
     * @return db 数据库连接实例
     */
    public SQLiteDatabase openDatabase(Context context) {
        // Returns the shared connection when it is set. Otherwise it opens the existing file
        // read-write, or has DatabaseCreator build a database when no file exists.
        if (database != null) {
            return database;
        }
        if (new File(AppConfig.dbPath + "/" + AppConfig.dbName).exists()) {
            database = SQLiteDatabase.openDatabase(AppConfig.dbPath + "/" + AppConfig.dbName, null, SQLiteDatabase.OPEN_READWRITE);
        } else {
            database = new DatabaseCreator(context).getDatabase();
        }
        return database;
    }

    /**
     * 获取收藏内容
     *
     * @return 收藏结果
     */
    public ArrayList getFavorites() {
        Cursor cursor = database.rawQuery("select * from records where isfavorite = ? order by _id", new String[]{"1"});
        ArrayList items = new ArrayList();
        while (cursor.moveToNext()) {
            int cid = cursor.getInt(cursor.getColumnIndex("cid"));
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            String zh = cursor.getString(cursor.getColumnIndex("zh"));
            String target = cursor.getString(cursor.getColumnIndex(AppConfig.language));
            Boolean isFavorite = (cursor.getInt(cursor.getColumnIndex("isfavorite")) != 0);
            int difficulty = cursor.getInt(cursor.getColumnIndex("difficult"));
            WordItem item = new WordItem(zh, target, cid, id, isFavorite, difficulty);
            items.add(item);
        }
        cursor.close();
        return items;
    }

    /**
     * 按分类读取数据
     *
     * @param cid 词库索引
     * @return 单词结果集
     */
    public ArrayList getByCategory(int cid) {
        Cursor cursor = database.rawQuery("select * from records where cid = ? order by _id", new String[]{"" + cid});
        ArrayList items = new ArrayList();
        while (cursor.moveToNext()) {
            int cid_ = cursor.getInt(cursor.getColumnIndex("cid"));
            int id_ = cursor.getInt(cursor.getColumnIndex("_id"));
            String zh = cursor.getString(cursor.getColumnIndex("zh"));
            String target = cursor.getString(cursor.getColumnIndex(AppConfig.language));
            Boolean isFavorite = (cursor.getInt(cursor.getColumnIndex("isfavorite")) != 0);
            int difficulty = cursor.getInt(cursor.getColumnIndex("difficult"));
            WordItem item = new WordItem(zh, target, cid_, id_, isFavorite, difficulty);
            items.add(item);
        }
        cursor.close();
        return items;
    }

    /**
     * 选择答案和错误项目
     *
     * @param cid      词库索引
     * @param answerId 答案索引
     * @return 结果选项
     */
    public ArrayList getChoices(int cid, int answerId) {
        // The answer id goes into the set before any drawing, so it is always among the results
        // and only three other ids are drawn at first.
        ArrayList words = getByCategory(cid);
        HashSet choices = new HashSet();
        choices.add(answerId);
        return pickChoices(words, 3, choices);
    }

    /**
     * 判定是否收藏
     *
     * @param item WordItem实例
     * @return 是否收藏
     */
    public boolean isFavorite(WordItem item) {
        boolean favorite = true;
        // Matches on the Chinese text rather than the id and reads only the first matching row;
        // when no row matches, the word counts as not favourite.
        Cursor cursor = database.rawQuery("select * from records where zh=?", new String[]{item.getChinese()});
        if (cursor.moveToNext()) {
            int count = cursor.getInt(cursor.getColumnIndex("isfavorite"));
            favorite = count != 0;
        } else {
            favorite = false;
        }
        cursor.close();
        return favorite;
    }

    /**
     * 计算收藏数量
     *
     * @param cid 词库索引
     * @return 词库索引与收藏数量
     */
    public HashMap countFavorites(int cid) {
        // Counts in memory over the full category read rather than in SQL. The result map holds a
        // single cid-to-count entry, for example {3=5}.
        int favorCount = 0;
        ArrayList<WordItem> words = getByCategory(cid);
        for (WordItem word : words) {
            if (word.isFavorite()) {
                favorCount++;
            }
        }
        HashMap result = new HashMap();
        result.put(cid, favorCount);
        return result;
    }

    /**
     * 监测Difficulty字段
     */
    public void migrateDifficulty() {
        // Adding the column doubles as the check. If the column already exists, ALTER TABLE throws
        // and check stays false, so no rows are touched and the fill runs only once per database
        // file.
        boolean check = false;
        try {
            database.execSQL("ALTER TABLE records ADD COLUMN difficult integer");
            check = true;
        } catch (SQLException e) {
            check = false;
        }
        if (check) {
            // 增加字段
            Cursor cursor = database.rawQuery("select * from records  order by _id", null);
            // All row updates run in one transaction. If GBK is unsupported,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row, but the
            // column added before the transaction stays.
            database.beginTransaction();
            try {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String zh = cursor.getString(cursor.getColumnIndex("zh"));
                    int difficulty = -1;
                    // Difficulty comes from the GBK byte length of the trimmed Chinese text, in
                    // which a Chinese character takes two bytes and an ASCII character one. For
                    // example, two characters give 4 bytes (level 0), six give 12 (level 1) and
                    // eleven give 22 (level 2).
                    byte[] zhArray = zh.trim().getBytes("GBK");
                    int length = zhArray.length;
                    if (length <= 10) {
                        difficulty = 0;//低难度
                    } else if (length > 10 && length <= 20) {
                        difficulty = 1;//中难度
                    } else if (length > 20) {
                        difficulty = 2;//高难度
                    }
                    database.execSQL("update records set difficult=? where _id = ?", new Object[]{difficulty, "" + id});
                }
                database.setTransactionSuccessful();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                database.endTransaction();
            }
            cursor.close();
        }
    }

    /**
     * 添加收藏
     *
     * @param id 单词索引
     */
    public void addFavorite(int id) {
        updateFavorite(id, false);
    }

    /**
     * 删除收藏
     *
     * @param id 单词索引
     */
    public void removeFavorite(int id) {
        updateFavorite(id, true);
    }

    /**
     * 按索引取值
     *
     * @param id 单词索引
     * @return WordItem实例
     */
    public WordItem getById(int id) {
        // The loop visits every matching row but keeps only the last one; it returns null when no
        // row has this id.
        Cursor cursor = database.rawQuery("select * from records where _id = ? ", new String[]{"" + id});
        WordItem item = null;
        while (cursor.moveToNext()) {
            int cid = cursor.getInt(cursor.getColumnIndex("cid"));
            int id_ = cursor.getInt(cursor.getColumnIndex("_id"));
            String zh = cursor.getString(cursor.getColumnIndex("zh"));
            String target = cursor.getString(cursor.getColumnIndex(AppConfig.language));
            Boolean isFavorite = (cursor.getInt(cursor.getColumnIndex("isfavorite")) != 0);
            int difficulty = cursor.getInt(cursor.getColumnIndex("difficult"));
            item = new WordItem(zh, target, cid, id_, isFavorite, difficulty);
        }
        cursor.close();
        return item;
    }


}
