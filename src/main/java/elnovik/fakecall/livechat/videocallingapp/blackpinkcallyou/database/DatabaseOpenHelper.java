/*
 * Opens fakecall.db at version 1. On the first open, SQLiteOpenHelper calls onCreate, which makes
 * the fakecalldb table: an integer primary key plus text columns for name, number, image and
 * video.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the fakecalldb table of contacts; it starts empty.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "fakecall.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on databases that already exist.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE fakecalldb(_id INTEGER PRIMARY KEY,_name TEXT,_number TEXT,_image TEXT,_video TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
