/*
 * Feeds a RecyclerView with contact rows and ad rows from one list of RowItems. Each adapter
 * position is mapped to a list index by toDataIndex, and a null entry marks an ad slot. Contact
 * rows show a picture, name and number. The picture comes from a drawable looked up by name, or
 * from a path containing "/". Clicking a row stores the chosen index in MainActivity.position and
 * starts Seconds_Activity with the contact's name, number, image path and video path as extras.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this with the caller's list reference. Edits the caller makes show
     * up after notifying the adapter.
     */
    ArrayList<RowItems> rowItems = new ArrayList<>();
    private static int adInterval;

    public static NativeAd nativeAd;
    /**
     * getItemViewType returns either this or adViewType.
     */
    private final int itemViewType = 1;
    private final int adViewType = 0;

    /**
     * No branch returns this type; onCreateViewHolder would give it the ad layout.
     */
    private final int placeholderViewType = 2;
    View headerView = null;

    public ContactAdapter(Context context, ArrayList<RowItems> rowItems) {
        this.context = context;
        this.rowItems = rowItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder;

        // Any view type other than itemViewType inflates the ad layout.
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_custom_layout, parent, false);
            viewholder = new ViewHolder(view);
        } else {
            View adLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.adlayout, parent, false);
            viewholder = new NativeViewHolder(adLayout);
        }
        return viewholder;
    }

    /**
     * getItemViewType indexes rowItems before the view type is checked, so every position has to
     * map to a valid index. Only an item's entry is read; a null entry is an ad slot.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // Computed first because it indexes rowItems; a null entry falls through to the ad branch.
        final int itemType = getItemViewType(position);
        if (itemType == itemViewType) {
            Log.e("TAG", "position" + rowItems.get(toDataIndex(position)).getPath());
            final ViewHolder mHolder = (ViewHolder) holder;
            // Positions 0 to 2 load file images with setImageURI. Later rows load through Glide,
            // and resource names are handled the same way in both branches.
            if (position <= 2) {
                // A path without "/" is treated as a drawable name rather than a file.
                if (!rowItems.get(toDataIndex(position)).getPath().contains("/")) {
                    Log.e("TAG", "path adapter" + rowItems.get(toDataIndex(position)).getPath());
                    Resources res = context.getResources();


                    // The drawable name is the text after the last '.', so "R.drawable.face" gives
                    // "face". With no '.', lastIndexOf is -1 and the whole string is used.
                    int resId = res.getIdentifier(rowItems.get(toDataIndex(position)).getPath().toString()
                            .substring((rowItems.get(toDataIndex(position)).getPath().toString()
                                    .lastIndexOf(".") + 1)), "drawable", context.getPackageName());
                    // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws.
                    // The cast on the next line also needs a bitmap drawable.
                    Drawable drawable = res.getDrawable(resId);
                    Bitmap largeIcon = ((BitmapDrawable) drawable).getBitmap();
                    mHolder.pic.setImageBitmap(largeIcon);
                } else {
                    mHolder.pic.setImageURI(Uri.parse(rowItems.get(toDataIndex(position)).getPath()));
                }
                mHolder.name.setText(rowItems.get(toDataIndex(position)).getName());
                mHolder.number.setText(rowItems.get(toDataIndex(position)).getNumber());

            } else {
                if (!rowItems.get(toDataIndex(position)).getPath().contains("/")) {

                    Log.e("TAG", "path adapter" + rowItems.get(toDataIndex(position)).getPath());
                    Resources res = context.getResources();


                    int resId = res.getIdentifier(rowItems.get(toDataIndex(position)).getPath().toString()
                            .substring((rowItems.get(toDataIndex(position)).getPath().toString()
                                    .lastIndexOf(".") + 1)), "drawable", context.getPackageName());
                    Drawable drawable = res.getDrawable(resId);
                    Bitmap largeIcon = ((BitmapDrawable) drawable).getBitmap();
                    mHolder.pic.setImageBitmap(largeIcon);
                } else {
                    Glide.with(context).load(rowItems.get(toDataIndex(position)).getPath())
                            .into(mHolder.pic);
                }
                mHolder.name.setText(rowItems.get(toDataIndex(position)).getName());
                mHolder.number.setText(rowItems.get(toDataIndex(position)).getNumber());

            }
            mHolder.laycontactitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // MainActivity receives a one-based index, so data index 0 stores 1. The
                    // "position" extra below stays zero-based.
                    MainActivity.position = toDataIndex(position) + 1;
                    Log.e("TAG", "video path " + rowItems.get(toDataIndex(position)).getVideoPath() + "image path " + rowItems.get(toDataIndex(position)).getPath());
                    Intent intent = new Intent(context, Seconds_Activity.class);
                    intent.putExtra("name", rowItems.get(toDataIndex(position)).getName());
                    intent.putExtra("number", rowItems.get(toDataIndex(position)).getNumber());
                    if (!rowItems.get(toDataIndex(position)).getPath().contains("/")) {
                        Log.e("TAG", "Log image path main " + rowItems.get(toDataIndex(position)).getPath());
                        String image = ("android.resource://" + context.getPackageName() + "/R.drawable." + rowItems.get(toDataIndex(position)).getPath());
                        Log.e("TAG", "Log image path main " + image);
                        intent.putExtra("path", image);
                    } else {
                        intent.putExtra("path", rowItems.get(toDataIndex(position)).getPath());
                    }
                    // Both branches put getVideoPath() unchanged, and the composed URI is only
                    // logged.
                    if (!rowItems.get(toDataIndex(position)).getVideoPath().contains("/")) {
                        Log.e("TAG", "Log video path main " + rowItems.get(toDataIndex(position)).getVideoPath());
                        String video = ("android.resource://" + context.getPackageName() + "/R.raw." + rowItems.get(toDataIndex(position)).getVideoPath());
                        Log.e("TAG", "Log video path main " + video);
                        intent.putExtra("videoPath", rowItems.get(toDataIndex(position)).getVideoPath().toString());
                    } else {
                        intent.putExtra("videoPath", rowItems.get(toDataIndex(position)).getVideoPath().toString());
                    }
                    intent.putExtra("position", toDataIndex(position));

                    context.startActivity(intent);
                }
            });
        } else {
            // Ad rows get no data bound here.
            NativeViewHolder nativeHolder = (NativeViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // This check only logs; the count is always rowItems.size(), so ad slots must already be
        // null entries in the list.
        if (rowItems.size() > 0 && adInterval > 0) {
            if (rowItems.size() > adInterval) {

                Log.e("holder", ((rowItems.size()) / adInterval) + " Size plus");

            }
        }

        Log.e("holder", rowItems.size() + " items.size");
        return (rowItems.size());

    }

    @Override
    public int getItemViewType(int position) {
        // A position past the list end throws from get(); a null entry yields the ad type.
        return rowItems.get(toDataIndex(position)) != null ? itemViewType : adViewType;
    }


    // Maps an adapter position to an index in rowItems, skipping every third slot when ads are interleaved.
    private int toDataIndex(int position) {

        if (adInterval == 0) {
            return position;
        } else {
            // For example, position 7 gives 7 - 2 = 5.
            return position - ((position / 3));
        }

    }


    /**
     * ButterKnife.bind fills nativeAdContainer through the generated
     * ContactAdapter$NativeViewHolder_ViewBinding.
     */
    public class NativeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.native_ad_container)
        NativeAdLayout nativeAdContainer;

        public NativeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife.bind fills the five annotated views through
     * ContactAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.imageView2)
        ImageView imageView2;

        @BindView(R.id.laycontactitem)
        LinearLayout laycontactitem;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }

}
