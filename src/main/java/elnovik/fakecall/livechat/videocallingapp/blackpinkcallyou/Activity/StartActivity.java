/*
 * Runs the app's home screen. onCreate binds the layout views, starts a native ad load, builds the
 * store list from parallel arrays in Constants, restores the rotating banner index and wires each
 * button to another screen, a share chooser or a store page. Shared preferences hold the banner
 * index and a gm flag that stops the app token from being sent again once it is marked as sent.
 * The back key opens a dialog with a StoreAdapter grid and exit and rate buttons instead of
 * closing the screen. Screens that need the camera and storage open only after checkPermissions
 * finds both granted.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PhoneLockIm.paybala.activity.SettingActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.CustomProgressDialog;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.database.DatabaseAccess;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.gcm_notification.PreferencesUtils;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.gcm_notification.SendAppToken;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.SharedPrefHelper;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.StoreModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class StartActivity extends AppCompatActivity {

    @BindView(R.id.imgAds)
    ImageView imgAds;
    @BindView(R.id.lblads)
    TextView lblads;
    @BindView(R.id.lblads1)
    TextView lblads1;
    @BindView(R.id.start2)
    LinearLayout start2;
    @BindView(R.id.startlayout1)
    RelativeLayout startlayout1;
    @BindView(R.id.startlayout)
    LinearLayout startlayout;
    @BindView(R.id.more1)
    LinearLayout more1;
    @BindView(R.id.startlayout2)
    RelativeLayout startlayout2;

    @BindView(R.id.btslock)
    LinearLayout btslock;
    @BindView(R.id.setWallpaprApp)
    LinearLayout setWallpaprApp;
    @BindView(R.id.GifDownload)
    LinearLayout GifDownload;
    @BindView(R.id.ShareApp)
    LinearLayout ShareApp;
    @BindView(R.id.RateApp)
    LinearLayout RateApp;
    /**
     * These static fields are shared by every instance of this activity, and registerAppToken
     * later points sp at a different preferences file from the one onCreate opens.
     */
    public static CustomProgressDialog progressDialog;
    static SharedPreferences.Editor editor;
    public static SharedPreferences sp;
    public static SharedPrefHelper dataProccessor;

    private boolean initialized = false;
    private long timestamp = 0;
    static public Bitmap bitmap;
    boolean adShown = false;
    /**
     * Read only in registerAppToken, where a value of 0 lets an empty gm flag be set to "0".
     */
    int tokenState = 0;
    DatabaseAccess databaseAccess;
    static public ArrayList<String> listIcon = new ArrayList<>();
    static public ArrayList<String> listName = new ArrayList<>();
    static public ArrayList<String> listUrl = new ArrayList<>();
    public static boolean imgadclicked = false;
    private boolean isRated = false;
    private PreferencesUtils preferencesUtils;
    String gmStatus;
    int pageCount = 0;
    private int retryCount = 0;
    SharedPreferences packagePrefs = null;
    /**
     * Rebuilt in onCreate from Constants and passed by reference to StoreAdapter each time the
     * back-key dialog opens.
     */
    ArrayList<StoreModel> storeModels = new ArrayList<>();
    /**
     * PNG is lossless, so Bitmap.compress ignores the quality argument 0 and the bytes keep full
     * image quality.
     */
    public byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }
    @BindView(R.id.banner_container)
    RelativeLayout bannerContainer;
    @BindView(R.id.banner_container2)
    LinearLayout bannerContainer2;
    StoreAdapter storeAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Binding must come after setContentView and before any use of the annotated fields,
        // including the ad callback that fills bannerContainer2.
        ButterKnife.bind(this);
        // The ad request completes later, and its view is added only when the load callback fires.
        setNativeAd();
        if (storeModels.size() > 0) {
            storeModels.clear();
        }
        // Builds one StoreModel per entry of Constants.appname and takes the image, name and link
        // from the same index. imgapp and playlink therefore need at least as many entries as
        // appname, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Constants.appname.length; i++) {
            StoreModel storeModel = new StoreModel();
            storeModel.setItemimg(Constants.imgapp[i]);
            storeModel.setItemname(Constants.appname[i]);
            storeModel.setItemlink(Constants.playlink[i]);
            storeModels.add(storeModel);
        }


        // Preferences file named after the package; registerAppToken opens the same file to hold
        // the gm flag.
        packagePrefs = getSharedPreferences(getPackageName(),
                MODE_PRIVATE);

            progressDialog = new CustomProgressDialog();

            sp = getSharedPreferences("audiobook_prefs", MODE_PRIVATE);

            dataProccessor = new SharedPrefHelper(StartActivity.this);
            // Both values are written on every launch, overwriting whatever was stored before.
            dataProccessor.setString("appurl", "http://bit.ly/2pK4x09");

            dataProccessor.setString("image", "https://cdn.shopify.com/s/files/1/0195/1190/2308/collections/Candy_Collection_Image_1200x630.jpg?v=1549769431");
        // The key's presence is tested on the audiobook_prefs file, while the value is read and
        // written through dataProccessor. On first run the index starts at 0 and is saved, so
        // later launches show the banner that the last tap left.
        if (sp.contains("bannerpos")) {
            Constants.bannerpos = dataProccessor.getInt("bannerpos");
            imgAds.setImageResource(Constants.bannerads[Constants.bannerpos]);
        }else {
            Constants.bannerpos=0;
            imgAds.setImageResource(Constants.bannerads[0]);
            dataProccessor.setInt("bannerpos",Constants.bannerpos);
        }
            databaseAccess = DatabaseAccess.getInstance(this);
            preferencesUtils = PreferencesUtils.getInstance(this);
            // MainActivityLauncher opens MainActivity only once the camera and storage permissions
            // are granted.
            startlayout.setOnClickListener(new MainActivityLauncher());
            ShareApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The plain-text message joins the app name with a store page built from this
                    // package name, and the chooser lets the user pick the target app each time.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String sAux =  getResources().getString(R.string.app_name)+ " Is very much fun click here to install http://play.google.com/store/apps/details?id=" + getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(intent, "Share link using"));
                }
            });
        imgAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shownIndex is the index before advancing. The tap opens the link for the banner that was
                // on screen, while the image moves on to the next one. For example, a stored 9
                // opens link 9, shows banner 0 and stores 0.
                int shownIndex= dataProccessor.getInt("bannerpos");
                Constants.bannerpos = dataProccessor.getInt("bannerpos");
                Constants.bannerpos++;
                // The index wraps after 9 and cycles through 0 to 9, so bannerads needs at least
                // ten entries.
                if (Constants.bannerpos >= 10)
                    Constants.bannerpos = 0;
                dataProccessor.setInt("bannerpos", Constants.bannerpos);
                imgAds.setImageResource(Constants.bannerads[Constants.bannerpos]);
                // banneradslinks is indexed by the position that was on screen, so its entries
                // have to line up one for one with bannerads.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.banneradslinks[shownIndex])));
            }
        });
            RateApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(i);

                }
            });
        GifDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Below Android 6.0 permissions are granted at install, so the gif screen opens at
                // once. From 6.0 on, checkPermissions either confirms both grants or requests the
                // missing ones and returns false, and the user then has to tap again after
                // granting.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    startActivity(new Intent(StartActivity.this, GifActivity.class));
                } else {
                    if (checkPermissions()) {
                        startActivity(new Intent(StartActivity.this, GifActivity.class));
                    }
                }
            }
        });
            btslock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(StartActivity.this, SettingActivity.class));
                }
            });
            setWallpaprApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(StartActivity.this, elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.MainActivity.class));

                }
            });
            start2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(StartActivity.this, AudioListScreen.class));
                }
            });

        // Runs last, after the preferences are set up, and reassigns the static sp to the
        // package-named file.
        registerAppToken();
    }

    /**
     * Builds the exit dialog: a three-column store grid over the given list, a banner that opens a
     * fixed store page, a close button, an exit button and a rate button. The dialog is
     * cancelable, so back just dismisses it.
     */
    private void showStoreDialog(final ArrayList<StoreModel> storeModels, Context context) {

        final Dialog dialog = new Dialog(StartActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dark);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        // Copies the dialog window's current attributes and changes them to full width with
        // wrapped height; they are applied only after show() at the end.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.horizontalMargin = 15.0f;
        LinearLayout laybanner= dialog.findViewById(R.id.laybanner);
        laybanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=infinitive.automaticcallrecorder.voicecallrecorder.callrecorder")));
                dialog.dismiss();
            }
        });
        ((ImageButton) dialog.findViewById(R.id.bt_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        ((Button) dialog.findViewById(R.id.exitbtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View view) {
                dialog.dismiss();
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity.
                finishAffinity();
            }
        });
        ((Button) dialog.findViewById(R.id.ratebtn)).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                dialog.dismiss();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        ((RecyclerView)dialog.findViewById(R.id.recappstore)).setLayoutManager(layoutManager);
        ((RecyclerView)dialog.findViewById(R.id.recappstore)).setHasFixedSize(true);
        // The adapter keeps the passed list by reference and reads it on every bind.
        storeAdapter = new StoreAdapter( storeModels,context);
        ((RecyclerView)dialog.findViewById(R.id.recappstore)).setAdapter(storeAdapter);
        if (storeModels.size()>0){
            storeAdapter.notifyDataSetChanged();
        }


        dialog.show();
        // Width and height take effect here, once show() has laid out the dialog's window.
        dialog.getWindow().setAttributes(layoutParams);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        return true;
    }


    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, so this method consumes each menu event.
        int id = item.getItemId();


        if (id == R.id.more) {
            // The "more" screen needs a connection; when offline, a toast appears and nothing
            // opens.
            if (!isOnline()) {
                Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();

                return true;
            }
            startActivity(new Intent(this, BackActivity.class));

        } else if (id == R.id.privacy_policy) {
            startActivity(new Intent(this, WebActivity.class));
            return true;


        } else if (id == R.id.rate) {
            gotoStore();
        } else if (id == R.id.share) {

            // On Android 6.0 and above, a missing storage grant is requested with request code 3,
            // and the share chooser below opens right away whatever the answer.
            String[] PERMISSIONS_STORAGE = {
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                } else {
                    this.requestPermissions(PERMISSIONS_STORAGE,
                            3);
                }
            }
            // Reuses the ShareApp button's click handler, so both paths send the same text.
            ShareApp.performClick();
            return true;
        }

        return true;
    }


    /**
     * The market: scheme needs an app that handles it. Without one the activity launch throws
     * ActivityNotFoundException, which becomes a toast.
     */
    @SuppressLint({"WrongConstant", "ShowToast"})
    public void gotoStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    @SuppressLint("WrongConstant")
    public void onPause() {

        super.onPause();
    }




    /**
     * Sends the app token while the stored gm flag says it is unsent. The flag goes from missing
     * to "0", and then to "1" once a send is started while online. When offline the flag stays
     * "0", so the next launch tries again.
     */
    private void registerAppToken() {
        sp = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gmStatus = sp.getString("gm", "");
        if (tokenState == 0) {
            if (gmStatus.equals("")) {
                SharedPreferences.Editor gmEditor = sp.edit();
                gmEditor.putString("gm", "0");
                gmEditor.apply();
                gmStatus = sp.getString("gm", "");
            }


        }
        if (isOnline()) {
            try {
                if (gmStatus.equals("0")) {
                    // The flag is committed as "1" right after execute returns. An exception
                    // thrown here skips the commit and leaves gm at "0", so the next launch
                    // retries.
                    new SendAppToken(getApplicationContext()).execute(getString(R.string.app_name));
                    editor = sp.edit();
                    editor.putString("gm", "1");
                    editor.commit();
                }
            } catch (Exception e) {

            }
        }

    }
    /**
     * Used by startlayout. The permission gate is the same as the one on the gif button, but this
     * one leads to MainActivity.
     */
    class MainActivityLauncher implements View.OnClickListener {


        @Override
        public void onClick(View v) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startActivity(new Intent(StartActivity.this, MainActivity.class));
            } else {
                if (checkPermissions()) {
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                }
            }
        }
    }

    /**
     * Returns true only when both storage read and camera are granted. Otherwise it requests just
     * the missing ones under request code 633 and returns false. For example, with the camera
     * granted and storage denied, the request holds only READ_EXTERNAL_STORAGE.
     */
    private boolean checkPermissions() {
        int cameraResult;
        int storageResult;
        List<String> listPermissionsNeeded = new ArrayList<>();

        cameraResult = ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.CAMERA);

        storageResult = ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);


        if (storageResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (cameraResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(StartActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 633);
            return false;
        }
        return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 34:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                }

        }
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
       // Shows the exit dialog instead of calling super, so back never finishes this activity by
       // itself.
       showStoreDialog(storeModels,StartActivity.this);
    }

    /**
     * A non-static inner class, so item clicks can call the activity's startActivity. It holds the
     * caller's list by reference and reads it on every bind.
     */
    public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreView> {
        ArrayList<StoreModel> models;
        Context context;

        public StoreAdapter(ArrayList<StoreModel> models, Context context) {
            this.models = models;
            this.context = context;
        }

        @NonNull
        @Override
        public StoreAdapter.StoreView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent still
            // supplies the layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.store_item_value, parent, false);
            return new StoreAdapter.StoreView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final StoreAdapter.StoreView holder, int position) {
            // Each bind sets a new listener that captures this position's model, so a recycled
            // holder always opens the link of the item it currently shows.
            final StoreModel model = models.get(position);
            holder.imgitem.setImageResource(model.getItemimg());
            holder.txtitemname.setText(model.getItemname());
            holder.carditem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The stored link opens with ACTION_VIEW, and whichever app handles its scheme
                    // receives it.
                    intent.setData(Uri.parse(model.getItemlink()));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        public class StoreView extends RecyclerView.ViewHolder {
            @BindView(R.id.imgitem)
            ImageView imgitem;
            @BindView(R.id.txtitemname)
            TextView txtitemname;
            @BindView(R.id.carditem)
            LinearLayout carditem;

            public StoreView(@NonNull View itemView) {
                super(itemView);
                // ButterKnife.bind finds StartActivity$StoreAdapter$StoreView_ViewBinding by class
                // name and fills the three fields from itemView.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Requests one unified native ad with the ad unit id from resources. On success the ad is
     * inflated into its layout, filled by populateUnifiedNativeAdView and made the only child of
     * bannerContainer2. On failure only the error code is logged, and the container keeps its
     * earlier contents.
     */
    public void setNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.nativebanner_mob));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(StartActivity.this)
                        .inflate(R.layout.nativeadlayout_admob, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                bannerContainer2.removeAllViews();
                bannerContainer2.addView(adView);
            }
        });

        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("TAG", "ad loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("TAG", "failed to load" + errorCode);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        };

        AdLoader adLoader = builder.withAdListener(adListener).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the ad view so the SDK can attribute it. Headline, call to
     * action and advertiser are set as given. A missing icon hides its view with GONE, freeing its
     * space, while a missing body uses INVISIBLE and keeps its space.
     */
    public void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setVisibility(View.VISIBLE);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        TextView tv = adView.findViewById(R.id.ad_headline);
        tv.setText(nativeAd.getHeadline());

        adView.setHeadlineView(tv);
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        Button callToActionBtn = (Button) adView.findViewById(R.id.ad_call_to_action);
        callToActionBtn.setText(nativeAd.getCallToAction());
        adView.setCallToActionView(callToActionBtn);

        ImageView icon = adView.findViewById(R.id.ad_app_icon);

        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setScaleType(ImageView.ScaleType.FIT_XY);
            adView.setIconView(icon);

        } else {
            icon.setVisibility(View.GONE);
        }

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        TextView tvAdvertiser = adView.findViewById(R.id.ad_advertiser);

        tvAdvertiser.setText(nativeAd.getAdvertiser());
        adView.setAdvertiserView(tvAdvertiser);

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True for an active network that is connected or still connecting; with no active network,
     * getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Shows the current banner again each time the screen returns, so an index advanced by a
        // tap stays visible; onCreate sets Constants.bannerpos before the first resume.
        imgAds.setImageResource(Constants.bannerads[Constants.bannerpos]);

    }
}
