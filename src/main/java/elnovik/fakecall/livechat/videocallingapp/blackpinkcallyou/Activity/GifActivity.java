/*
 * Shows a grid of gifs for the current category, a horizontal strip of category chips, a native
 * banner ad, and an interstitial ad on exit. onCreate builds the chip list from the fixed
 * categories and marks the one equal to the shared Constants.category_name. It then wires the
 * views and starts a fetch whose response is flattened from results to media to gifs in Items.
 * Tapping a chip rewrites that shared name and opens a fresh GifActivity, which repeats the cycle
 * for the new category. Back shows a spinner while an interstitial loads, then asks for
 * confirmation before going to StartActivity.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.appbar.AppBarLayout;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Adapter.PictureGridAdapt;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.CustomProgressDialog;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.CatModel;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.IsNetworkConnection;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.Gif;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.GifStatus;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.Medium;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.Result;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.SpacingItemDecoration;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.retrofit.ApiUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GifActivity extends AppCompatActivity {
    final int requestCode = 101;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_clear)
    ImageButton btClear;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerCat)
    RecyclerView recyclerCat;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PictureGridAdapt gridAdapter;
    /**
     * Holds the gifs for the grid; this same list object is handed to PictureGridAdapt in
     * setupRecyclerViews, and fetchGifs clears and refills it in place.
     */
    public ArrayList<Gif> Items = new ArrayList<>();
    ArrayList<Gif> gifs = new ArrayList<>();
    /**
     * fetchGifs appends each response's results here and each result's media to media, then
     * rebuilds Items from the whole media list.
     */
    ArrayList<Result> results = new ArrayList<>();
    ArrayList<Medium> media = new ArrayList<>();
    ProgressDialog progressDialog;
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout adContainer;
    private LinearLayout adView;

    boolean categoryChanged = false;
    CategoryAdapter categoryAdapter;
    ArrayList<CatModel> catModels = new ArrayList<>();
    /**
     * Fixed chip labels in display order; each is matched against Constants.category_name ignoring
     * case, and a tapped label becomes the name sent in the gif request.
     */
    String[] categories = {"kpop", "bts", "exo", "twice", "astro", "shinee", "Deram Catcher", "BtoB", "clc", "Red Velvet", "Got7", "Mamamoo", "Laboum", "Stray Kids", "Bigbang", "4Minute", "Apink", "iKon", "Momoland"};
    public static int value;
    /**
     * Made in onCreate, so each GifActivity owns its own. onBackPressed uses them.
     */
    public CustomProgressDialog customProgressDialog;
    public InterstitialAd mInterstialAD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        // Binding must come before setupToolbar and setupRecyclerViews, which use the bound
        // toolbar and recycler fields.
        ButterKnife.bind(this);
        customProgressDialog = new CustomProgressDialog();
        // Created once here but loaded only from onBackPressed, which attaches a fresh listener on
        // each back press.
        mInterstialAD = new InterstitialAd(this, getResources().getString(R.string.inter_fb));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please Wait.....");
        // Not cancelable, so it stays on screen until the fetch callback dismisses it on response
        // or failure.
        progressDialog.setCancelable(false);

        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.nativebanner_fb));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks when the field is null or the ad is not the one held there, so
                // only this activity's banner is drawn.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                showNativeBanner(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        // Example: with Constants.category_name set to "BTS", only "bts" gets selected 1 because
        // the match ignores case; a name matching no label leaves every chip at 0.
        for (int i = 0; i < categories.length; i++) {
            CatModel catModel = new CatModel();
            if (Constants.category_name.equalsIgnoreCase(categories[i])) {
                catModel.setSelected(1);
            } else {
                catModel.setSelected(0);
            }
            catModel.setName(categories[i]);
            catModels.add(catModel);
        }
        setupToolbar();
        // Must follow the loop above and precede the notify below: the category adapter is created
        // here over catModels, and categoryAdapter is null until then.
        setupRecyclerViews();
        if (catModels.size() > 0) {
            categoryAdapter.notifyDataSetChanged();
        }
        // The fetch uses Constants.category_name as it stands when this activity is created.
        loadData();
    }

    private void showNativeBanner(NativeBannerAd nativeBannerAd) {
        // Drops any earlier view registration before the banner views are bound again.
        nativeBannerAd.unregisterView();
        adContainer = findViewById(R.id.banner_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(R.layout.nativebannerlay, adContainer, false);
        adContainer.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The ad-choices view goes into slot 0 of its container after anything already there is
        // cleared.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the banner layout does not shift
        // when there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button take clicks; the icon view is passed as the
        // media slot.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name) + " Gif");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupRecyclerViews() {
        // Three columns scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(3, Constants.dpToPx(this, 2), true));
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerCat.setLayoutManager(horizontalLayoutManager);
        recyclerCat.setHasFixedSize(true);
        // The grid adapter receives Items itself, which fetchGifs later clears and refills before
        // notifying.
        gridAdapter = new PictureGridAdapt(this, Items);
        recyclerView.setAdapter(gridAdapter);
        // categoryAdapter shares catModels with the activity; its refreshAdaptr clears that shared
        // list before switching to a new one.
        categoryAdapter = new CategoryAdapter(this, catModels);
        recyclerCat.setAdapter(categoryAdapter);
    }

    /**
     * Safe to call from any thread, because the refresh with the given list is posted to the UI
     * thread.
     */
    public void data(final ArrayList<Gif> gifs) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gridAdapter.refreshAdaptr(gifs);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        // When offline, the grid is hidden and no request or message follows; the chip strip stays
        // visible.
        if (IsNetworkConnection.checkNetworkConnection(this)) {
            fetchGifs();
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void fetchGifs() {
        if (Items.size() > 0) {
            Items.clear();
        }
        progressDialog.show();
        Log.d("TAG", "Call API Picturs DATA.... " + Constants.category_name);
        // Retrofit on Android delivers enqueue callbacks on the main thread, so both handlers
        // below can touch the dialog and the adapter directly.
        ApiUtils.getGifService().getImageData(Constants.category_name, "YOUR_GIF_API_KEY", 50).enqueue(new Callback<GifStatus>() {
            @Override
            public void onResponse(Call<GifStatus> call, Response<GifStatus> response) {
                progressDialog.dismiss();
                // An error status (no body) or a body with null results shows "No Data Found" and
                // leaves the grid as it was.
                if (response.body() != null && response.body().getResults() != null) {
                    if (Items.size() > 0) {
                        Items.clear();
                    }
                    results.addAll(response.body().getResults());
                    // Example: two results holding three and one media entries add four entries to
                    // media, and each entry's gif becomes one item in the grid.
                    for (int i = 0; i < results.size(); i++) {
                        media.addAll(results.get(i).getMedia());
                    }
                    if (Items.size() > 0) {
                        Items.clear();
                    }
                    for (int j = 0; j < media.size(); j++) {
                        Items.add(media.get(j).getGif());
                    }
                    // The grid is notified only when at least one gif was collected; an empty list
                    // still shows the success toast.
                    if (Items.size() > 0) {
                        Log.d("TAG", "ITEMS OF GIFS" + Items.size());
                        gridAdapter.notifyDataSetChanged();
                    }
                    Toast.makeText(GifActivity.this, "Enjoy Images", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(GifActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<GifStatus> call, Throwable t) {
                progressDialog.dismiss();
                // Retrofit routes both network errors and response conversion failures here, and
                // the toast shows the throwable's text.
                Toast.makeText(GifActivity.this, " SERVER DOWN " + t.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Does not call super, so back never closes the activity directly; it only leads to the exit
     * dialog through the ad listener below.
     */
    @Override
    public void onBackPressed() {
        // The spinner covers the ad load and is dismissed when the interstitial appears or the
        // load fails.
        customProgressDialog.show(getSupportFragmentManager(), "");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                customProgressDialog.dismiss();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Exit confirmation appears once the user closes the interstitial.
                showExitDialog();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                customProgressDialog.dismiss();
                // A failed load still reaches the exit prompt, with the spinner removed first.
                showExitDialog();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad as soon as it loads; the spinner stays up until
                // onInterstitialDisplayed fires.
                mInterstialAD.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        mInterstialAD.loadAd(mInterstialAD.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    private void showExitDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(GifActivity.this);
        dialog.setMessage("Are You Sure????");
        // Cancelable, so tapping outside or pressing back closes the dialog and nothing else
        // happens.
        dialog.setCancelable(true);
        dialog.setNeutralButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Only Yes leaves the screen: StartActivity opens and this activity finishes,
                // while No just closes the dialog.
                Intent intent = new Intent(GifActivity.this, StartActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.create();
        dialog.show();
    }

    /**
     * Binding a chip sets its look from the selected flag, and a click reloads the screen for that
     * category.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Catview> {
        public class Catview extends RecyclerView.ViewHolder {
            @BindView(R.id.et_catname)
            Button etCatname;
            @BindView(R.id.txt_lay)
            LinearLayout txtLay;
            // the layout's own background, put back when a recycled chip is bound unselected
            Drawable normalBackground;

            public Catview(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Read here, before onBindViewHolder can swap in the accent drawable, so the saved
                // value is the inflated default.
                normalBackground = etCatname.getBackground();
            }
        }

        Context context;
        ArrayList<CatModel> catModels;
        public ProgressDialog progressDialog;

        public CategoryAdapter(Context context, ArrayList<CatModel> catModels) {
            this.context = context;
            this.catModels = catModels;
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("please Wait.....");
            progressDialog.setCancelable(false);
        }

        @NonNull
        @Override
        public Catview onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(context).inflate(R.layout.cat_item_layout, parent, false);
            return new Catview(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Catview holder, int position) {
            final CatModel catModel = catModels.get(position);
            holder.etCatname.setText(catModel.getName());
            // Both branches set the background, because a recycled holder may still show the
            // accent from its earlier position.
            if (catModel.getSelected() == 1) {
                holder.etCatname.setBackgroundResource(R.drawable.btn_rounded_accent);
            } else {
                holder.etCatname.setBackground(holder.normalBackground);
            }

            holder.etCatname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping "exo" sets the shared name to "exo" and rebuilds the list
                    // with only exo selected. It then starts a new GifActivity whose onCreate
                    // marks and fetches exo.
                    Toast.makeText(context, catModel.getName() + " Clicked", Toast.LENGTH_SHORT).show();
                    Constants.category_name = catModel.getName();
                    // Fresh CatModel objects are built instead of changing the existing ones, and
                    // refreshAdaptr then swaps the new list in.
                    ArrayList<CatModel> catModelArrayList = new ArrayList<>();
                    for (int i = 0; i < catModels.size(); i++) {
                        CatModel catModel = new CatModel();
                        if (catModels.get(i).getName().equalsIgnoreCase(Constants.category_name)) {
                            catModel.setName(catModels.get(i).getName());
                            catModel.setSelected(1);
                        } else {
                            catModel.setName(catModels.get(i).getName());
                            catModel.setSelected(0);
                        }
                        catModelArrayList.add(catModel);
                    }
                    categoryChanged = true;
                    refreshAdaptr(catModelArrayList);
                    // The new activity is stacked on this one; this instance is not finished here.
                    startActivity(new Intent(GifActivity.this, GifActivity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            return catModels.size();
        }

        /**
         * Clearing first empties the list the adapter held, which is also the activity's
         * catModels, and the adapter then keeps only the new list.
         */
        public void refreshAdaptr(ArrayList<CatModel> catModelArrayList) {
            catModels.clear();
            catModels = catModelArrayList;
            notifyDataSetChanged();
        }
    }
}
