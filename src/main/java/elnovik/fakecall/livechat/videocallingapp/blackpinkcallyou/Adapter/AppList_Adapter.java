/*
 * Supplies list rows from three parallel lists given by the caller. Each row shows the subtitle at
 * its position as text and loads the image URL at that position into its logo with Glide. The size
 * of titles alone sets the row count. Rows are recycled through a holder stored as the view's tag,
 * so the child lookups run only when a new row is inflated.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Adapter;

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
    /**
     * Static, so each newly built adapter replaces the inflater for every instance. getView
     * inflates through LayoutInflater.from rather than this field.
     */
    private static LayoutInflater inflater = null;
    private Activity activity;
    ArrayList<String> imageUrls = new ArrayList<>();
    int screenWidth;
    ArrayList<String> subtitles = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    SparseBooleanArray selectedItems;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    @SuppressLint("WrongConstant")
    public AppList_Adapter(Activity activity, ArrayList<String> titles, ArrayList<String> imageUrl, ArrayList<String> subtitles) {
        this.activity = activity;
        this.titles = titles;
        this.subtitles = subtitles;
        this.imageUrls = imageUrl;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The title count is only an initial capacity, and the array starts with no entries.
        this.selectedItems = new SparseBooleanArray(this.titles.size());
    }

    @Override
    public int getCount() {
        // subtitles and imageUrls must hold at least this many entries. Otherwise getView throws
        // IndexOutOfBoundsException for the extra positions.
        return this.titles.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is just the boxed position, and callers index the lists with it to reach the
        // data.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        // Read on every bind, so screenWidth follows the current display metrics, for example
        // after a rotation.
        this.screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        ListItemHolder viewHolder;
        // A null convertView means no row is available for reuse, so a fresh row is inflated and
        // its holder is cached in the tag. The else branch relies on every recycled row having
        // come from this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.list_appstore, parent, false);
            viewHolder = new ListItemHolder();
            viewHolder.imageLogo = (ImageView) convertView.findViewById(R.id.imglogo);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.txtname);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListItemHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(this.subtitles.get(position));
        // Glide ties the request to the activity's lifecycle. On a recycled row, it cancels the
        // request previously aimed at the same ImageView, so a late image cannot land on the wrong
        // row.
        Glide.with(this.activity).load(this.imageUrls.get(position)).into(viewHolder.imageLogo);
        System.gc();
        return convertView;
    }

    static class ListItemHolder {
        ImageView imageLogo;
        TextView nameText;

        ListItemHolder() {
        }
    }
}
