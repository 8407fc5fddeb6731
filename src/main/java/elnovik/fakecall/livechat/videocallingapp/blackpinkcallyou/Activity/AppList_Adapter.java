/*
 * Supplies list rows for an AdapterView from three parallel lists. The row count comes from keys,
 * and each row shows the title and the image path at the same position. Rows are recycled through
 * a ViewHolder kept in the view's tag, and Glide loads each image into the holder's ImageView.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

import java.util.ArrayList;

public class AppList_Adapter extends BaseAdapter {

    int screenWidth;
    /**
     * titles and imagePaths are read with each index below keys.size(), so they must be at least
     * as long as keys.
     */
    ArrayList<String> keys = new ArrayList<String>();
    ArrayList<String> imagePaths = new ArrayList<String>();
    ArrayList<String> titles = new ArrayList<String>();
    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    SparseBooleanArray selectedItems;
    private Activity activity;
    private static LayoutInflater inflater = null;

    /**
     * Keeps references to the caller's lists rather than copies, so later changes to those lists
     * show up in the rows.
     */
    @SuppressLint("WrongConstant")
    public AppList_Adapter(Activity activity, ArrayList<String> keys, ArrayList<String> imagePaths, ArrayList<String> titles) {
        this.activity = activity;
        this.keys = keys;
        this.titles = titles;
        this.imagePaths = imagePaths;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedItems = new SparseBooleanArray(this.keys.size());
    }

    public int getCount() {
        return this.keys.size();
    }

    /**
     * Returns the boxed position, not an element of any list.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        ViewHolder viewHolder;

        // Inflates and caches the two child views only for a new row. A recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_appstore, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.imglogo);
            viewHolder.nameText = (TextView)convertView.findViewById(R.id.txtname);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(this.titles.get(position));
        // Glide replaces any earlier load on the same ImageView, so a recycled row does not keep
        // showing the image from its old position.
        Glide.with(this.activity).load(this.imagePaths.get(position)).into(viewHolder.thumbnail);

        System.gc();
        return convertView;
    }

    static class ViewHolder {
        ImageView thumbnail;
        TextView nameText;
    }
}
