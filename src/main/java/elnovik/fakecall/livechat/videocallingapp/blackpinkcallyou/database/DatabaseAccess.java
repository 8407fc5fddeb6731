/*
 * Wraps the fakecalldb table of saved entries, each with a name, a number, an image path and a
 * video path, behind a single shared instance. Each method gets a database from the shared
 * SQLiteOpenHelper itself, so callers do not need to call open first. insertData, deleteEntry and
 * updateByPrimaryKey also keep that handle in the field that close releases. Updates match rows by
 * _id, deletes match by number and name together, and getIdAt picks a row by its offset in the
 * table.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.RowItems;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {

    /**
     * These match the column names that the methods below write as literals.
     */
    public static final String KEY_ID = "_id";
    public static final String KEY_NAME = "_name";
    public static final String KEY_NUMBER = "_number";
    public static final String KEY_IMAGE = "_image";
    public static final String KEY_VIDEO_PATH = "_video";
    private static DatabaseAccess instance;
    private SQLiteOpenHelper dbHelper;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        this.dbHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            // Only the first context is kept. Later calls return the same instance and ignore
            // their argument.
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        this.database = this.dbHelper.getWritableDatabase();
    }

    public void close() {
        if (this.database != null) {
            this.database.close();
        }
    }

    public void insertData(RowItems items) {
        this.database = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_name", items.getName());
        values.put("_number", items.getNumber());
        values.put("_image", items.getPath());
        values.put("_video", items.getVideoPath());
        this.database.insert("fakecalldb", null, values);
        // The helper reopens a closed database on the next getWritableDatabase call, so later
        // methods still work after this close.
        this.database.close();
    }


    public List<RowItems> loadAll() {
        List<RowItems> contactList = new ArrayList<>();
        Cursor cursor = this.dbHelper.getWritableDatabase().rawQuery("SELECT  * FROM fakecalldb", null);
        // The loop runs only when moveToFirst finds a row, so an empty table gives an empty list.
        // Columns are read by name, so their order in SELECT * does not matter.
        if (cursor.moveToFirst()) {
            do {
                RowItems items = new RowItems();
                items.setName(cursor.getString(cursor.getColumnIndex("_name")));
                items.setNumber(cursor.getString(cursor.getColumnIndex("_number")));
                items.setPath(cursor.getString(cursor.getColumnIndex("_image")));
                items.setVideoPath(cursor.getString(cursor.getColumnIndex("_video")));
                contactList.add(items);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }

    public void deleteEntry(String number, String name) {
        this.database = this.dbHelper.getWritableDatabase();
        // Values are bound, so quotes in a name or number are taken literally. Every row that
        // matches both values is deleted, so duplicate entries go together.
        this.database.execSQL("DELETE FROM fakecalldb WHERE _number= ? AND _name= ?", new Object[]{number, name});
    }

    public int getContactsCount() {
        // Counts by running the full query, and an empty table gives 0.
        Cursor cursor = this.dbHelper.getReadableDatabase().rawQuery("SELECT  * FROM fakecalldb", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * The _id of the row at this index of loadAll's list (the grid position).
     */
    public int getIdAt(int position) {
        // The offset skips that many rows. For example, position 2 skips two rows and returns the
        // third row's _id.
        Cursor cursor = this.dbHelper.getReadableDatabase().rawQuery("SELECT _id FROM fakecalldb LIMIT 1 OFFSET ?", new String[]{String.valueOf(position)});
        // When position is at or past the row count, the cursor is empty and the getInt below
        // throws.
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        cursor.close();
        return id;
    }

    public boolean updateByPrimaryKey(int id, String name, String number, String path, String videopath) {
        this.database = this.dbHelper.getWritableDatabase();
        ContentValues values1 = new ContentValues();
        values1.put("_name", name);
        values1.put("_number", number);
        values1.put("_image", path);
        values1.put("_video", videopath);
        // Returns false when no row has this id, from update's row count. Null arguments store
        // NULL in their columns.
        return this.database.update("fakecalldb", values1, "_id=" + id, null) > 0;
    }
}
