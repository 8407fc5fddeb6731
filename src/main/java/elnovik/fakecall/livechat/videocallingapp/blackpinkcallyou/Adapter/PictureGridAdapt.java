/*
 * Feeds a RecyclerView grid with one cell per Gif entry. Binding a cell starts a Picasso load of
 * the entry's preview into a Target made for that binding. The target hides the cell's progress
 * bar and sets the bitmap only while it is still the one tagged on the image. Tapping a cell
 * writes the entry's URL to the static Constants.category_url and then starts ImageDisplay.
 * refreshAdaptr swaps the contents of the held list in place and redraws the grid.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.ImageDisplay;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.Gif;

import java.util.ArrayList;

public class PictureGridAdapt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int ads = 1;
    private ArrayList<Gif> gifs = new ArrayList<>();
    private Context context;

    public PictureGridAdapt(Context context, ArrayList<Gif> gifs) {
        // The caller's list is kept as given, so refreshAdaptr's clear and addAll also change that
        // list. If refreshAdaptr is given this same list, clear empties it before addAll and the
        // grid ends up empty.
        this.gifs = gifs;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_grid, parent, false);
        // Every view type gets the same holder, so the instanceof check in onBindViewHolder passes
        // for every cell built here.
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder originalHolder = (OriginalViewHolder) holder;
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // All three callbacks hide the progress bar, and nothing here shows it again,
                    // so a recycled cell keeps it hidden.
                    originalHolder.winterprogress.setVisibility(View.GONE);
                    // A load for an earlier binding of this recycled cell is dropped.
                    if (originalHolder.image.getTag() == this) {
                        originalHolder.image.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    originalHolder.winterprogress.setVisibility(View.GONE);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    originalHolder.winterprogress.setVisibility(View.GONE);
                }
            };
            // Picasso holds a target only weakly; the cell keeps it until the image arrives.
            originalHolder.image.setTag(target);
            // The tag set just above replaces any earlier target on this image. A bitmap from the
            // cell's previous binding then fails the tag check in onBitmapLoaded and is dropped.
            Picasso.get().load(gifs.get(position).getPreview()).into(target);
            originalHolder.lytParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time but the list is read at tap time. If the
                    // list changes without a rebind, the tap resolves to whatever entry is then at
                    // that index. The static field is written before startActivity, so the new
                    // screen sees this URL.
                    Constants.category_url = gifs.get(position).getUrl();
                    Intent intent = new Intent(context, ImageDisplay.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    public void refreshAdaptr(ArrayList<Gif> gifs) {
        this.gifs.clear();
        this.gifs.addAll(gifs);
        // Rebinds every visible cell, and each rebind starts a fresh Picasso load with a new
        // target.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifs.size();
    }

    public void clear() {

    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.lyt_parent)
        MaterialRippleLayout lytParent;
        @BindView(R.id.winterprogress)
        ProgressBar winterprogress;

        public OriginalViewHolder(View view) {
            super(view);
            // Looks up the image, the ripple parent and the progress bar by their ids in the
            // inflated row and assigns them to the annotated fields.
            ButterKnife.bind(this, view);
        }
    }
}
