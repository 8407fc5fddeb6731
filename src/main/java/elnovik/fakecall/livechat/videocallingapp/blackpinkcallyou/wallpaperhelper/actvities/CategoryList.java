/*
 * Shows one category's wallpapers in a three-column grid with an adaptive banner ad, and puts an
 * interstitial ad and an exit dialog in front of leaving the screen. onCreate sets up the views,
 * the ads and the grid, attaches HomeAdapter to the static homelist, then calls loadWallpapers,
 * which checks connectivity and passes Constants.catidentifier and Constants.catname to
 * fetchWallpapers. That request reads the category's archive.org metadata asynchronously, keeps
 * the JPEG files, appends one WallPaperModel for each to homelist and notifies the adapter, which
 * holds that same list object. Tapping a cell stores its image URL and model in Constants and
 * opens DetailScreen; the close icon and the back press share one ad-then-dialog flow.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.actvities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.CustomProgressDialog;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.IsNetworkConnection;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.retrofit.ApiUtils;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.retrofit.RestApi;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallmodels.WallPaperModel;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo.File;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo.Metadata;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo.WallFile;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo.WallStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryList extends AppCompatActivity {
    @BindView(R.id.imgclose)
    ImageView imgclose;
    @BindView(R.id.reccatwallist)
    RecyclerView reccatwallist;
    @BindView(R.id.txtcatname)
    TextView txtcatname;
    public GridLayoutManager gridLayoutManager;

    public static Metadata mMetadata;
    public static ArrayList<File> files = new ArrayList<>();
    public static ArrayList<String> category = new ArrayList<>();
    public static ArrayList<String> identifiers = new ArrayList<>();
    /**
     * This list is static, so it outlives the activity and is shared by every instance;
     * loadWallpapers clears it before each fetch so one category's items do not pile onto
     * another's. The adapter keeps this exact object, so new items must be added to it rather than
     * replacing it, or notifyDataSetChanged will show nothing new.
     */
    public static ArrayList<WallPaperModel> homelist = new ArrayList<>();
    /**
     * Holds the JPEG entries of the latest response; onResponse puts a new list here before
     * filling it, so a reference kept from earlier will not see the update.
     */
    public ArrayList<WallFile> filesm1 = new ArrayList<>();
    public ProgressDialog progressDialog;
    public InterstitialAd mInterestialad;
    /**
     * Google Mobile Ads interstitial used by the close icon and the back press; each press reloads
     * it and replaces its listener, so only the newest listener receives callbacks.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialad;

    public HomeAdapter adpt;

    AdView bannerAd;
    @BindView(R.id.adViewContainer)
    LinearLayout adViewContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        ButterKnife.bind(this);

        // Not cancelable, so back cannot dismiss it; it stays up from the moment fetchWallpapers
        // shows it until onResponse or onFailure dismisses it.
        progressDialog = new ProgressDialog(CategoryList.this);
        progressDialog.setMessage("please Wait.....");
        progressDialog.setCancelable(false);

        mInterestialad = new InterstitialAd(CategoryList.this, getResources().getString(R.string.inter_fb));
        mInterstitialad = new com.google.android.gms.ads.InterstitialAd(CategoryList.this);
        mInterstitialad.setAdUnitId(getResources().getString(R.string.interestial));

        // The banner is created in code and added to the container before loadBannerAd gives it a
        // size, and the size must be set before the banner's first load.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.banner));
        adViewContainer.addView(bannerAd);
        loadBannerAd();
        txtcatname.setText(Constants.catname);

        // Three columns; the span lookup below decides how many of them each item fills.
        gridLayoutManager = new GridLayoutManager(this, 3);
        reccatwallist.setLayoutManager(gridLayoutManager);
        reccatwallist.setHasFixedSize(true);

        adpt = new HomeAdapter(CategoryList.this, homelist);
        reccatwallist.setAdapter(adpt);

        // Maps view type to columns: type 1 fills one of the three cells, types 2 and 3 span the
        // full row, and any other type fills one cell. Because getItemViewType returns 1 for every
        // position, 7 wallpapers lay out as rows of 3, 3 and 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adpt.getItemViewType(position)) {
                    case 1:
                        return 1;
                    case 2:
                        return 3;
                    case 3:
                        return 3;

                    default:
                        return 1;
                }
            }
        });


        // Called after the adapter is attached, so the notifyDataSetChanged in the response
        // callback reaches the adapter the grid is showing.
        loadWallpapers();

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog covers the wait for the ad and is dismissed when the ad opens
                // or fails to load. The exit dialog follows either a close or a failure, so the
                // activity finishes only through that dialog's "Yes".
                CustomProgressDialog loadingDialog = new CustomProgressDialog();
                loadingDialog.show(getSupportFragmentManager(), "");

                mInterstitialad.loadAd(new AdRequest.Builder().build());
                mInterstitialad.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mInterstitialad.show();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        showExitDialog();

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        loadingDialog.dismiss();
                        showExitDialog();
                    }


                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        loadingDialog.dismiss();

                    }
                });

            }
        });

    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = createAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp for the anchored adaptive banner. For example,
     * 1080 px at density 3.0 gives 360. The int cast drops any fraction, so 1080 px at density
     * 2.625 gives 411 rather than 411.4.
     */
    private AdSize createAdSize() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * "Yes" finishes the activity, "No" only closes the dialog, and "Rate Us" opens this app's
     * Play Store page through an ACTION_VIEW intent built from getPackageName(). The dialog is
     * cancelable, so tapping outside it or pressing back also just closes it.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CategoryList.this);
        builder.setMessage("Are you sure you want to go back to home page???");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.setNeutralButton(
                "Rate Us",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(intent);
                    }
                });
        builder.create();
        builder.show();
    }


    ///////////load wallpaper////////////////////

    private void loadWallpapers() {
        // With no connection, only a toast is shown and the static homelist keeps its current
        // contents.
        if (IsNetworkConnection.checkNetworkConnection(CategoryList.this)) {
            // Both lists are cleared before the request, so the callback appends only this
            // category's fresh entries.
            filesm1.clear();
            homelist.clear();
            Log.e("TAG", "Constants.catidentifier" + Constants.catidentifier + "Constants.catname" + Constants.catname);
            fetchWallpapers(Constants.catidentifier, Constants.catname);
        } else
            {
                Toast.makeText(this, getResources().getString(R.string.no_internet_connect), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does not call super, so back never closes the screen directly; it runs the same
     * interstitial-then-exit-dialog sequence as the close icon.
     */
    @Override
    public void onBackPressed() {
        CustomProgressDialog loadingDialog = new CustomProgressDialog();
        loadingDialog.show(getSupportFragmentManager(), "");

        mInterstitialad.loadAd(new AdRequest.Builder().build());
        mInterstitialad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialad.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                showExitDialog();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                loadingDialog.dismiss();
                showExitDialog();
            }


            @Override
            public void onAdOpened() {
                super.onAdOpened();
                loadingDialog.dismiss();

            }
        });

    }

    private void fetchWallpapers(String identifier, String subject) {
        if (filesm1.size() > 0) {
            filesm1.clear();
            progressDialog.show();
        }
        progressDialog.show();
        RestApi restApi = ApiUtils.getWallpaperService();
        Log.e("TAG", "cat" + identifier + "catname" + subject);
        Log.e("TAG", "urlhttps://archive.org/metadata/" + identifier);
        restApi.getImageByCatData("https://archive.org/metadata/" + identifier)
                .enqueue(new Callback<WallStatus>() {
                    @Override
                    public void onResponse(Call<WallStatus> call, Response<WallStatus> response) {
                        progressDialog.dismiss();
                        Log.e("OkHttp", "Response.....get created" + response.toString());

                        // A missing body or a missing d1 field gives a toast and adds nothing; the
                        // next check is the exact opposite, so exactly one of the two branches
                        // runs.
                        if (response.body() == null || response.body().getD1() == null) {
                            Toast.makeText(CategoryList.this, "response.body().getD1() == null Server problem try again", Toast.LENGTH_LONG).show();
                        }
                        if (response.body() != null && response.body().getD1() != null) {
                            String json = String.valueOf(response.body().toString());
                            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                            // Stores the response's server and dir in Constants, outside this
                            // activity's own state.
                            Constants.server = response.body().getD1();
                            Constants.direct = response.body().getDir();
                            /////getfile///////////
                            List<WallFile> tempcat_list = new ArrayList<>();
                            tempcat_list.addAll(response.body().getFiles());
                            filesm1 = new ArrayList<>();
                            // An empty file list adds nothing, and the adapter is not notified.
                            if (tempcat_list.size() != 0) {
                                WallFile imglist = tempcat_list.get(0);
                                imglist.getFormat();
                                // keep only the JPEG files
                                for (int i = 0; i < tempcat_list.size(); i++) {
                                    // The match ignores case, so entries with "JPEG" or "jpeg" are
                                    // kept and any other format value is dropped. For example,
                                    // files with the formats JPEG, PNG and JPEG yield two models.
                                    if (tempcat_list.get(i).getFormat().equalsIgnoreCase("JPEG")) {
                                        filesm1.add(tempcat_list.get(i));
                                    }
                                }

                                for (int i = 0; i < filesm1.size(); i++) {
                                    Log.e("TAG", "Data Added" + filesm1.get(i).getName());
                                    WallPaperModel wallPaperModel = new WallPaperModel();
                                    wallPaperModel.setWallname(filesm1.get(i).getName());
                                    wallPaperModel.setWallidenti(filesm1.get(i).getName());
                                    wallPaperModel.setWallsubject(subject);
                                    wallPaperModel.setDirect(response.body().getDir());
                                    wallPaperModel.setServer(response.body().getD1());
                                    homelist.add(wallPaperModel);
                                }
                                // The adapter is refreshed only when the list holds at least one
                                // entry.
                                if (homelist.size() > 0) {
                                    adpt.notifyDataSetChanged();
                                }
                            }

                        }

                        if (response == null) {
                            Toast.makeText(CategoryList.this, "Server problem try again", Toast.LENGTH_LONG).show();
                        }
                    }

                    // Covers network errors and responses that could not be converted to
                    // WallStatus. The dialog is dismissed and the throwable's text is shown in a
                    // toast, while homelist stays as loadWallpapers cleared it.
                    @Override
                    public void onFailure(Call<WallStatus> call, Throwable t) {
                        progressDialog.dismiss();
                        Log.d("TAG", " SERVER DOWN " + t.toString());
                        Toast.makeText(CategoryList.this, " SERVER DOWN " + t.toString(), Toast.LENGTH_LONG).show();
                    }
                });
    }




    /**
     * A non-static inner class, so it can start DetailScreen from CategoryList. It reads the list
     * it was given without copying it, so changes to homelist appear after a notify. It defines
     * three row kinds, but getItemViewType returns 1 for every position, so only the image-cell
     * path runs.
     */
    public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context context;

        ArrayList<WallPaperModel> wallModels;
        int count = 0;
       CustomProgressDialog loadingDialog;

        public HomeAdapter(Context context, ArrayList<WallPaperModel> wallModels) {
            this.context = context;
            this.wallModels = wallModels;
            loadingDialog = new CustomProgressDialog();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            RecyclerView.ViewHolder holder;
            if (viewType == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.wall_home_items, parent, false);
                holder = new CategoryView(view);
            } else if (viewType == 2) {
                view = LayoutInflater.from(context).inflate(R.layout.title_home_items, parent, false);
                holder = new ViewHolder(view);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.adntitlelay, parent, false);
                holder = new NativeViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // getPosition returns its argument unchanged, so adapter position i reads item i of
            // wallModels.
            if (getItemViewType(position) == 1) {

                CategoryView categoryView = (CategoryView) holder;
                WallPaperModel wallPaperModel = wallModels.get(getPosition(position));


                Log.e("IMG", "https://" + wallPaperModel.getServer() + wallPaperModel.getDirect() + "/" + wallPaperModel.getWallname());

                // The spinner is shown at the start of each bind and hidden by both listener
                // methods. Returning false lets Glide still put the error drawable or the loaded
                // image into imgwall itself.
                categoryView.progressimg.setVisibility(View.VISIBLE);
                // thumbnail(0.5f) first shows a half-resolution version, and DiskCacheStrategy.ALL
                // caches both the original and the resized image on disk, so scrolling back reuses
                // them.
                Glide.with(context)
                        .load("https://" + wallPaperModel.getServer() + wallPaperModel.getDirect() + "/" + wallPaperModel.getWallname())
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.no_image_thumb)
                        .error(R.drawable.no_image_thumb)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                categoryView.progressimg.setVisibility(View.GONE);
                                categoryView.imgwall.setImageResource(R.drawable.no_image_thumb);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                categoryView.progressimg.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(categoryView.imgwall);

                // The listener captures this position's model, and a later rebind replaces it. A
                // click writes the full image URL and the model into Constants, then starts
                // DetailScreen.
                categoryView.imgwall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Constants.DetailLink = "https://" + wallPaperModel.getServer() + wallPaperModel.getDirect() + "/" + wallPaperModel.getWallname();
                        Constants.DetailObj = wallPaperModel;
                        startActivity(new Intent(CategoryList.this,DetailScreen.class));

                    }
                });


            } else if (getItemViewType(position) == 2) {

                // Title rows show the model's subject, and the txtmore click handler is empty.
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.txtcat.setText(wallModels.get(getPosition(position)).getWallsubject());
                viewHolder.txtmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

            } else {
                // Uses the same text binding as the title row; adFrame is not filled here.
                NativeViewHolder nativeViewHolder = (NativeViewHolder) holder;
                nativeViewHolder.txtcat.setText(wallModels.get(getPosition(position)).getWallsubject());
                nativeViewHolder.txtmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }

        @Override
        public int getItemCount() {

            wallModels.size();
            return 0 + wallModels.size();
        }

        private int getPosition(int position) {
            return position;
        }

        /**
         * Every position, including 0, yields type 1.
         */
        @Override
        public int getItemViewType(int position) {
            if (0 == position) {
                return 1;

            } else {
                return 1;
            }
        }

        /**
         * Image-cell holder; ButterKnife.bind(this, itemView) fills imgwall and progressimg by id
         * from the cell view.
         */
        public class CategoryView extends RecyclerView.ViewHolder {
            @BindView(R.id.imgwall)
            ImageView imgwall;
            @BindView(R.id.progressimg)
            ProgressBar progressimg;

            public CategoryView(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Title-row holder whose two text views are bound by id from itemView.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtcat)
            TextView txtcat;
            @BindView(R.id.txtmore)
            TextView txtmore;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holder for the layout with an ad frame plus the same two text views as the title row.
         */
        public class NativeViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ad_frame)
            FrameLayout adFrame;
            @BindView(R.id.txtcat)
            TextView txtcat;
            @BindView(R.id.txtmore)
            TextView txtmore;

            public NativeViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
