/*
 * Shows a three-column grid of wallpaper thumbnails grouped by category, with a full-width title
 * row heading each group. On create it asks for missing permissions and loads a banner ad. When
 * online, it then fetches a metadata document whose comma-separated category names and identifiers
 * drive one more request per category. Each category response keeps its JPEG files and appends
 * three models to the static homelist. HomeAdapter reads that same list, so every append is
 * followed by notifyDataSetChanged. Tapping a thumbnail or a title's link hands the choice to
 * another screen through static Constants fields.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.actvities.CategoryList;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.actvities.DetailScreen;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.CustomProgressDialog;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.IsNetworkConnection;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.retrofit.ApiUtils;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallmodels.WallPaperModel;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo.File;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo.MainWallStatus;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo.Metadata;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo.WallFile;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.wallpojo.WallStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.imgmenu)
    ImageView imgmenu;

    @BindView(R.id.recwallist)
    RecyclerView recwallist;

    @BindView(R.id.adViewContainer)
    LinearLayout adViewContainer;

    AdView adView;

    public HomeAdapter adpt;
    public GridLayoutManager gridLayoutManager;

    /**
     * The static lists outlive this activity instance. checkNetworkAndLoad clears them before each
     * fetch, so a recreated activity does not append duplicate rows.
     */
    public static Metadata mMetadata;
    public static ArrayList<File> files = new ArrayList<>();
    /**
     * Scratch list of the JPEG files for the category response being parsed. Each category
     * response assigns it a fresh list.
     */
    public ArrayList<WallFile> filesm1 = new ArrayList<>();
    /**
     * Parallel to identifiers: the name at index i pairs with the identifier at index i, which
     * names that category's metadata path.
     */
    public static ArrayList<String> category = new ArrayList<>();
    public static ArrayList<String> identifiers = new ArrayList<>();
    public ProgressDialog progressDialog;

    /**
     * Holds three models per loaded category, in the order the category responses arrive. The
     * adapter keeps this same list object, not a copy.
     */
    public static ArrayList<WallPaperModel> homelist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainw);
        ButterKnife.bind(this);

        // The result is ignored. Loading goes on without waiting for the user's answer to any
        // permission request.
        checkPermissions();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please Wait.....");
        progressDialog.setCancelable(false);

        // Three spans per row: each thumbnail takes one span and each title takes all three (see
        // the lookup below).
        gridLayoutManager = new GridLayoutManager(this, 3);
        recwallist.setLayoutManager(gridLayoutManager);
        recwallist.setHasFixedSize(true);

        // The adapter wraps the static homelist itself, so rows appended later in the category
        // callbacks appear once the adapter is notified.
        adpt = new HomeAdapter(MainActivity.this, homelist);
        recwallist.setAdapter(adpt);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Type 1 (thumbnail) fills one of the three columns. Types 2 and 3 (titles) fill
                // all three, so each title gets its own row and the three thumbnails after it
                // share the next row. Any other type falls back to one span.
                int type = adpt.getItemViewType(position);
                switch (type) {
                    case 1: {
                        return 1;
                    }
                    case 2:
                    case 3: {
                        return 3;
                    }
                    default:
                        return 1;
                }
            }
        });

        //Banner Ad

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner));
        adViewContainer.addView(adView);
        // The unit id is set and the view attached before the load starts.
        loadAd();

        // Runs after the adapter is attached, so the category callbacks have an adapter to notify.
        checkNetworkAndLoad();

    }


    //Load Banner Ad
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The size must be set before loadAd; the AdView refuses to load without an ad size and
        // unit id.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units, which the adaptive
     * banner call expects. For example, 1080 px at density 2.625 gives 411 dp after the int cast.
     * The result is a banner that spans the full width, with a height chosen for that width in the
     * current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        int adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Collects whichever of INTERNET, READ_EXTERNAL_STORAGE and SET_WALLPAPER are not yet granted
     * and requests them together with request code 1. Returns true only when none are missing.
     * False means a request was started and the user's answer arrives later, asynchronously.
     */
    private boolean checkPermissions() {
        int permissionInternet = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int permissionRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionSetWallpaper = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
        int permissionSetWallpaperHints = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER_HINTS);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionInternet != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (permissionRead != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionSetWallpaper != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SET_WALLPAPER);
        }

        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
        return false;
    }

    /**
     * Without a connection nothing is cleared or fetched and only a toast is shown, so rows left
     * in the static homelist from an earlier instance stay on screen.
     */
    private void checkNetworkAndLoad() {
        if (IsNetworkConnection.checkNetworkConnection(this)) {
            // Clears every shared list first because they are static and would otherwise keep rows
            // from a previous load.
            homelist.clear();
            files.clear();
            filesm1.clear();
            category.clear();
            identifiers.clear();

            fetchMetadata();

        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connect), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The request runs asynchronously. Its callback runs after this method has returned, and that
     * callback starts the per-category requests.
     */
    private void fetchMetadata() {
        if (files != null) {
            files.clear();
            progressDialog.show();
        }

        progressDialog.show();
        Call<MainWallStatus> call = ApiUtils.getWallpaperService().getData("metadata/blackpink-wallpaper");
        call.enqueue(new Callback<MainWallStatus>() {
            @Override
            public void onResponse(Call<MainWallStatus> call, Response<MainWallStatus> response) {
                progressDialog.dismiss();
                // A missing body or missing d1 value only shows this toast; the guarded block
                // below then skips all parsing.
                if (response.body() == null || response.body().getD1() == null) {
                    Toast.makeText(MainActivity.this, "Server problem try again", Toast.LENGTH_LONG).show();
                }
                if (response.body() != null && response.body().getD1() != null) {
                    String jsonData = String.valueOf(response.body().toString());
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    // Server host and directory go into static Constants fields. Every category
                    // response below overwrites them again.
                    Constants.server = response.body().getD1();
                    Constants.direct = response.body().getDir();
                    files = new ArrayList<>();
                    files.addAll(response.body().getFiles());
                    mMetadata = response.body().getMetadata();

                    // Splits on commas and trims the spaces around each one, so "A , B,C" gives
                    // three names. Names and identifiers are matched only by index, so the
                    // identifier list needs at least as many entries as the name list.
                    List<String> categoryNames = new ArrayList<String>(Arrays.asList(mMetadata.getBtsandblackpinkCategory().split("\\s*,\\s*")));
                    category.addAll(categoryNames);

                    List<String> categoryIdentifiers = new ArrayList<String>(Arrays.asList(mMetadata.getBtsandblackpinkIdentifiers().split("\\s*,\\s*")));
                    identifiers.addAll(categoryIdentifiers);

                    if(category.size()>0){
                        loadCategories();
                    }

                    Toast.makeText(MainActivity.this, "Enjoy App", Toast.LENGTH_LONG).show();
                }
                if (response == null) {
                    Toast.makeText(MainActivity.this, "Server problem try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<MainWallStatus> call, Throwable t) {
                // Network and conversion failures land here: the dialog is dismissed and the error
                // text is shown, with no retry.
                progressDialog.dismiss();
                Log.d("TAG", " SERVER DOWN " + t.toString());
                Toast.makeText(MainActivity.this, " SERVER DOWN " + t.toString(), Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Starts one asynchronous request per category, all at once. The loop does not wait, so groups
     * reach homelist in whatever order the responses complete, which need not match the category
     * order.
     */
    void loadCategories() {
        for (int i = 0; i < category.size(); i++) {
            filesm1.clear();
            loadCategoryWallpapers(identifiers.get(i), category.get(i));
        }
    }

    /**
     * Finishes the activity directly instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * identifier is used in the "metadata/" path and stored as the identifier. category is stored
     * as the displayed subject.
     */
    private void loadCategoryWallpapers(String identifier, String category) {
        if (filesm1.size() > 0) {
            filesm1.clear();
            progressDialog.show();
        }
        progressDialog.show();
        // The identifier forms the request path: an identifier "abc" requests "metadata/abc".
        Call<WallStatus> call = ApiUtils.getWallpaperService().getImageByCatData("metadata/" + identifier);
        call.enqueue(new Callback<WallStatus>() {
            @Override
            public void onResponse(Call<WallStatus> call, Response<WallStatus> response) {
                progressDialog.dismiss();
                if (response.body() == null || response.body().getD1() == null) {
                    Toast.makeText(MainActivity.this, "Server problem try again", Toast.LENGTH_LONG).show();
                }
                if (response.body() != null && response.body().getD1() != null) {

                    String jsonData = String.valueOf(response.body().toString());
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    // These shared fields are overwritten by each response. Each model below
                    // therefore stores its own server and directory copy, taken from this
                    // response.
                    Constants.server = response.body().getD1();
                    Constants.direct = response.body().getDir();
                    ArrayList<WallFile> filest = new ArrayList<>();
                    filest.addAll(response.body().getFiles());

                    // A fresh list per response. Only files whose format equals "JPEG" ignoring
                    // case are kept, so "jpeg" also passes.
                    filesm1 = new ArrayList<>();
                    if (filest.size() != 0) {
                        WallFile file = filest.get(0);

                        String format = file.getFormat();
                        for (int i = 0; i < filest.size(); i++) {
                            WallFile wallFile = filest.get(i);
                            String fileFormat = wallFile.getFormat();
                            if (fileFormat.equalsIgnoreCase("JPEG")) {
                                filesm1.add(filest.get(i));
                            }
                        }
                        // Exactly three models per category keep each group at one title plus one
                        // full row. This matches the title-every-fourth-position scheme in the
                        // adapter, so a category with fewer than three JPEGs adds no group.
                        for (int i = 0; i < 3 && filesm1.size() >= 3; i++) {
                            // Takes the first three JPEGs in response order. A fourth or later
                            // JPEG from the same category is not shown on this screen.
                            WallFile wallFile = filesm1.get(i);
                            WallPaperModel wallPaperModel = new WallPaperModel();
                            wallPaperModel.setWallname(wallFile.getName());
                            // The identifier and category are this method's parameters, captured
                            // by the callback. Title rows later read them to open the category
                            // list.
                            wallPaperModel.setWallidenti(identifier);
                            wallPaperModel.setWallsubject(category);
                            wallPaperModel.setDirect(response.body().getDir());
                            wallPaperModel.setServer(response.body().getD1());
                            homelist.add(wallPaperModel);
                        }
                        if (homelist.size() > 0) {
                            Log.e("TAG", "homelist Size" + homelist.size());
                            // homelist is the adapter's own list, so the grid does not change
                            // until this call. It runs once per group that arrives.
                            adpt.notifyDataSetChanged();
                        }

                    }
                }

                if (response == null) {
                    Toast.makeText(MainActivity.this, "Server problem try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WallStatus> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(MainActivity.this, " SERVER DOWN " + t.toString(), Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Lays the flat homelist out as titled groups. Layout positions 0, 4, 8, ... are title rows
     * and the three positions after each are thumbnails. The mapping assumes homelist holds
     * complete groups of three. getDataPosition turns a layout position back into a list index.
     */
    public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int adCount = 0;
        Context context;
        ArrayList<WallPaperModel> items;
        CustomProgressDialog progressDialog;

        public HomeAdapter(Context context, ArrayList<WallPaperModel> items) {
            this.context = context;
            this.items = items;
            progressDialog = new CustomProgressDialog();
        }


        /**
         * Every fourth position is a title. Those at positive multiples of 12 (the start of every
         * third group after the first) use the alternative title layout. For example, positions 0,
         * 4 and 8 are type 2, position 12 is type 3, and positions 1–3 and 5–7 are type 1.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 2; // category title
            } else if ((position > 0) && position % 4 == 0 && position % 12 == 0) {
                return 3; // category title in the ad layout
            } else if ((position > 0) && position % 4 == 0) {
                return 2; // category title
            } else {
                return 1;
            }
        }

        @Override
        public int getItemCount() {
            // Adds one title row per three items. For example, 9 items give 9 + 3 = 12 rows: three
            // titles and nine thumbnails.
            final int titleRowCount = (this.items.size() > 0 && this.items.size() >= 3 ? (this.items.size() / 3) : 0);

            return this.items.size() + titleRowCount;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 gets the thumbnail layout and type 2 the plain title. Any other value gets
            // the alternative title layout; getItemViewType produces only 3 besides 1 and 2.
            RecyclerView.ViewHolder holder = null;
            if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.wall_home_items, parent, false);
                holder = new CategoryView(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.title_home_items, parent, false);
                holder = new ViewHolder(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.adntitlelay, parent, false);
                holder = new NativeViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                CategoryView categoryView = (CategoryView) holder;
                // One is subtracted because the group's title row also maps to a data position.
                // Position 5 gives 5 - 5/4 = 4, and minus one gives item 3, the first model of the
                // second group.
                final WallPaperModel model = items.get(this.getDataPosition(position) - 1);

                // The spinner is shown on every bind because a recycled holder may come from a row
                // whose spinner was already hidden.
                categoryView.progressimg.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load("https://" + model.getServer() + model.getDirect() + "/" + model.getWallname())
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.no_image_thumb)
                        .error(R.drawable.no_image_thumb)
                        .listener(new RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                // Returning false lets Glide go on with its own failure handling.
                                // Setting the fallback image here also ensures the cell shows it.
                                categoryView.progressimg.setVisibility(View.GONE);
                                categoryView.imgwall.setImageResource(R.drawable.no_image_thumb);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                // Only hides the spinner; returning false lets Glide place the
                                // image itself.
                                categoryView.progressimg.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(categoryView.imgwall);

                // The listener is replaced on every bind, so a recycled holder opens the model for
                // its current position. The selection reaches DetailScreen through static
                // Constants fields; the intent carries no extras.
                categoryView.imgwall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Constants.DetailLink = "https://" + model.getServer() + model.getDirect() + "/" + model.getWallname();
                        Constants.DetailObj = model;
                        startActivity(new Intent(MainActivity.this, DetailScreen.class));
                    }
                });

            } else if (getItemViewType(position) == 2) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // A title shows the subject of the first model in its group. Position 4 gives 4 -
                // 1 = 3, the first of items 3 to 5.
                viewHolder.txtcat.setText(items.get(this.getDataPosition(position)).getWallsubject());

                // The item is looked up again at click time from the bound position. Its name and
                // identifier are then handed over through Constants before CategoryList opens.
                viewHolder.txtmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Constants.catname = items.get(getDataPosition(position)).getWallsubject();
                        Constants.catidentifier = items.get(getDataPosition(position)).getWallidenti();
                        startActivity(new Intent(MainActivity.this, CategoryList.class));
                    }
                });

            } else {
                NativeViewHolder nativeViewHolder = (NativeViewHolder) holder;
                // Same data and click behaviour as a plain title; only the inflated layout
                // differs.
                nativeViewHolder.txtcat.setText(items.get(this.getDataPosition(position)).getWallsubject());
                nativeViewHolder.txtmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Constants.catname = items.get(getDataPosition(position)).getWallsubject();
                        Constants.catidentifier = items.get(getDataPosition(position)).getWallidenti();
                        Intent intent = new Intent(MainActivity.this, CategoryList.class);
                        startActivity(intent);
                    }
                });
            }
        }

        // layout position minus one title row for every four positions
        private int getDataPosition(int position) {
            // Integer division counts the titles at or before this position. Position 7 has 7/4 =
            // 1 title, giving 6, which the thumbnail branch turns into item 5, the last of the
            // second group.
            int titleRows = position / 4;
            return position - titleRows;
        }


        /**
         * Holder for one thumbnail cell. ButterKnife fills the image and spinner fields from the
         * inflated view during construction.
         */
        public class CategoryView extends RecyclerView.ViewHolder {
            @BindView(R.id.imgwall)
            ImageView imgwall;

            @BindView(R.id.progressimg)
            ProgressBar progressimg;

            public CategoryView(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Both title holders bind the same two ids, so the plain title layout and the alternative
         * title layout must each contain txtcat and txtmore, or binding throws.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtcat)
            TextView txtcat;

            @BindView(R.id.txtmore)
            TextView txtmore;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public class NativeViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtcat)
            TextView txtcat;

            @BindView(R.id.txtmore)
            TextView txtmore;

            public NativeViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }
}
