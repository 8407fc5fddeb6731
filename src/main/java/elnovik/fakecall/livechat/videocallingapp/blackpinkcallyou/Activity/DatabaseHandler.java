/*
 * Keeps contacts in the SQLite table dbtable, one row per contact with name, number, image path
 * and video path. The constructor opens a writable connection and keeps it in database. insertData
 * closes the helper's connection after each insert, which is why deleteEntry and
 * updateByPrimaryKey fetch a connection again before using it. loadAll rebuilds RowItems by column
 * position, and any version change drops every stored row.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * These names match the columns created in onCreate.
     */
    public static final String KEY_ID = "_id";
    public static final String KEY_IMAGE = "_image";
    public static final String KEY_NAME = "_name";
    public static final String KEY_NUMBER = "_number";
    public static final String KEY_VIDEO_PATH = "_video";
    public static final String imagePath = "imagePath";
    public static final String name = "name";
    public static final String number = "number";
    static Context context;
    private static String databaseName = "FakeCallDBP";
    /**
     * Raising this runs onUpgrade, which deletes every stored contact.
     */
    private static int databaseVersion = 1;
    private SQLiteDatabase database;

    public DatabaseHandler(Context context) {
        super(context, databaseName, null, databaseVersion);
        // Opening here runs onCreate when the database file is first made.
        this.database = getWritableDatabase();
    }

    public void onCreate(SQLiteDatabase db) {
        // _id INTEGER PRIMARY KEY aliases the rowid, so SQLite assigns ids because insertData
        // never sets one.
        db.execSQL("CREATE TABLE dbtable(_id INTEGER PRIMARY KEY,_name TEXT,_number TEXT,_image TEXT,_video TEXT)");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS dbtable");
        onCreate(db);
    }

    public void insertData(RowItems rowItems) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_NAME, rowItems.getName());
        contentValues.put(KEY_NUMBER, rowItems.getNumber());
        contentValues.put(KEY_IMAGE, rowItems.getPath());
        contentValues.put(KEY_VIDEO_PATH, rowItems.getVideoPath());
        // insert returns -1 on failure, and this method does not report it.
        writableDatabase.insert("dbtable", null, contentValues);
        writableDatabase.close();
    }

    public List<RowItems> loadAll() {
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT  * FROM dbtable", null);
        // An empty table skips the loop and returns an empty list.
        if (rawQuery.moveToFirst()) {
            do {
                RowItems rowItems = new RowItems();
                // Indexes 1 to 4 follow the column order in CREATE TABLE; _id at index 0 is not
                // copied into RowItems.
                rowItems.setName(rawQuery.getString(1));
                rowItems.setNumber(rawQuery.getString(2));
                rowItems.setPath(rawQuery.getString(3));
                rowItems.setVideoPath(rawQuery.getString(4));
                arrayList.add(rowItems);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    public void deleteEntry(String number, String name) {
        // insertData closes the shared connection, so it is fetched again here.
        this.database = getWritableDatabase();
        // The values are bound as arguments, and every row matching both number and name is
        // removed, duplicates included.
        this.database.execSQL("DELETE FROM dbtable WHERE _number= ? AND _name= ?", new Object[]{number, name});
    }

    public int getContactsCount() {
        // Counts by running a full SELECT and reading the cursor's row count.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT  * FROM dbtable", null);
        int count = rawQuery.getCount();
        rawQuery.close();
        return count;
    }

    public boolean updateByPrimaryKey(int id, String name, String number, String path, String videoPath) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_NAME, name);
        contentValues.put(KEY_NUMBER, number);
        contentValues.put(KEY_IMAGE, path);
        contentValues.put(KEY_VIDEO_PATH, videoPath);
        // insertData closes the shared connection, so it is fetched again here.
        this.database = getWritableDatabase();
        // The id is placed straight into the WHERE clause. Returns false when no row matches.
        return this.database.update("dbtable", contentValues, "_id=" + id, null) > 0;
    }
}
