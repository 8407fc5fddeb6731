/*
 * Typed reads and writes over the private "audiobook_prefs" preferences file, the same file
 * ClearPrefsClickListener clears. Each call looks the file up through the stored context and
 * writes with apply, which updates memory at once and saves to disk in the background. Missing
 * keys read as false, "" or 0, and lists of File are stored as Gson JSON strings.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.File;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharedPrefHelper {

    public static final String PREFS_NAME = "audiobook_prefs";
    Context context;

    public SharedPrefHelper( Context context) {
        this.context = context;
    }

    /**
     * value must not be null: putBoolean takes a primitive, and unboxing null throws.
     */
    public void setCondi(String key, Boolean value) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public Boolean getCondi(String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }


    public void setString(String key, String value) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, "");
    }

    public void setInt(String key, int value) {

        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(key, 0);
    }

    /**
     * The TypeToken keeps the generic element type, so Gson serializes each element as a File.
     */
    public void setArray(String key, ArrayList<File> files) {
        Type listType = new TypeToken<ArrayList<File>>() {}.getType();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = gson.toJson(files,listType);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * An absent key reads as "", for which Gson returns null rather than an empty list, so callers
     * must handle null.
     */
    public ArrayList<File> getArray(String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = settings.getString(key,"");
        Type type = new TypeToken<ArrayList<File>>() {}.getType();
        return gson.fromJson(json, type);
    }
}
