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

/**
 * Position indexes three parallel lists. keys sets the count, so titles and imagePaths must be at
 * least as long as keys.
 */
public class AppList_Adapter extends BaseAdapter {

    int screenWidth;
    ArrayList<String> keys = new ArrayList<String>();
    ArrayList<String> imagePaths = new ArrayList<String>();
    ArrayList<String> titles = new ArrayList<String>();
    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    SparseBooleanArray selectedItems;
    private Activity activity;
    private static LayoutInflater inflater = null;

    @SuppressLint("WrongConstant")
    public AppList_Adapter(Activity activity, ArrayList<String> arrayList, ArrayList<String> arrayList2, ArrayList<String> arrayList3) {
        this.activity = activity;
        this.keys = arrayList;
        this.titles = arrayList3;
        this.imagePaths = arrayList2;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The initial capacity matches the number of items.
        this.selectedItems = new SparseBooleanArray(this.keys.size());
    }

    public int getCount() {
        return this.keys.size();
    }

    /**
     * Returns the boxed position, not the row's data.
     */
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        int ydi = displayMetrics.heightPixels;
        ViewHolder viewHolder;

        // A recycled row keeps its ViewHolder in the tag, so the id lookups run only when a row is
        // first inflated.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.list_appstore, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.thumbnail = (ImageView) view.findViewById(R.id.imglogo);
            viewHolder.nameText = (TextView)view.findViewById(R.id.txtname);


            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.nameText.setText(this.titles.get(i));
        Glide.with(this.activity).load(this.imagePaths.get(i)).into(viewHolder.thumbnail);

        System.gc();
        return view;
    }

    static class ViewHolder {
        ImageView thumbnail;
        TextView nameText;
    }
}
