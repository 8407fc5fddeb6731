/*
 * Shows the saved contacts in a three-column grid, fills a native ad into a banner container, and
 * sends every back press through an interstitial ad and an exit confirmation. onCreate binds
 * views, wires the add and back buttons, copies each row loaded from DatabaseAccess into rowItems
 * and hands that list to ContactAdapter. The native ad arrives later through a callback that
 * writes into bannerContainer2. Both the on-screen back button and the system back key go to
 * onBackPressed, which shows a progress dialog, loads an interstitial and, once that ad closes or
 * fails, asks before returning to StartActivity.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.CustomProgressDialog;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.database.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    ImageView addButton;
    Button backButton;
    ArrayList<RowItems> rowItems;
    DatabaseAccess databaseAccess;
    private EditText nameEdit;
    private EditText phoneEdit;
    @BindView(R.id.listView1)
    RecyclerView listView1;
    ContactAdapter contactAdapter;
    private int index = 0;
    @BindView(R.id.banner_container2)
    LinearLayout bannerContainer2;
    public static AdView mAdView;
    public InterstitialAd mInterstitialad;
    public CustomProgressDialog customProgressDialog;
    public static int position;

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before setNativeAd and the grid setup, because it assigns listView1 and
        // bannerContainer2 through MainActivity_ViewBinding; both would still be null otherwise.
        ButterKnife.bind(this);
        setNativeAd();
        // mInterstitialad and customProgressDialog belong to this MainActivity; each new one makes
        // its own.
        mInterstitialad = new InterstitialAd(MainActivity.this);
        mInterstitialad.setAdUnitId(getResources().getString(R.string.interestial));
        customProgressDialog = new CustomProgressDialog();
        addButton = findViewById(R.id.addButton);
        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);
        backButton = findViewById(R.id.btn_back);
        // Routes to onBackPressed, so the button and the system back key follow the same
        // ad-then-confirm path.
        backButton.setOnClickListener(new MainActivity.BackButtonListener());
        addButton.setOnClickListener(new AddPersonListener());
        databaseAccess = DatabaseAccess.getInstance(this);
        rowItems = new ArrayList<RowItems>();
        // Rows are copied one by one into rowItems, the list the adapter holds; an empty result
        // leaves an empty grid.
        List<RowItems> items = databaseAccess.loadAll();
        for (RowItems rowItem : items) {
            String result = " Name: " + rowItem.getName() +
                    ",Image: " + rowItem.getPath() +
                    ",Number: " + rowItem.getNumber() +
                    " ,Video: " +rowItem.getVideoPath();
            Log.e("dsdsdsdd", "wwwwwwwwwwwwww" + result);
            Log.d("Result: ", result);
            rowItems.add(rowItem);
        }
        // Three columns, so for example seven contacts fill rows of 3, 3 and 1.
        GridLayoutManager gridLayout = new GridLayoutManager(MainActivity.this, 3);
        gridLayout.setOrientation(GridLayoutManager.VERTICAL);
        listView1.setLayoutManager(gridLayout);
        contactAdapter = new ContactAdapter(MainActivity.this, rowItems);
        listView1.setAdapter(contactAdapter);
        // The size check keeps rowItems.get(0) in the log call from throwing
        // IndexOutOfBoundsException when nothing was loaded.
        if (rowItems.size() > 0) {
            contactAdapter.notifyDataSetChanged();
            Log.e("TAG", "Arraylist size " + rowItems.size() +
                    " value of 0 " + rowItems.get(0).getName());
        }
    }

    public void setNativeAd() {
        // Loading is asynchronous, so the callback below can run after onCreate has returned; the
        // ad unit id comes from a string resource.
        AdLoader.Builder builder = new AdLoader.Builder(MainActivity.this, getResources().getString(R.string.nativebanner_mob));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) LayoutInflater.from(MainActivity.this).inflate(R.layout.nativeadlayout_admob, null);
                populateUnifiedNativeAdView(nativeAd, unifiedNativeAdView);
                // Clearing first means a later ad replaces the earlier view instead of stacking
                // beside it.
                bannerContainer2.removeAllViews();
                bannerContainer2.addView(unifiedNativeAdView);

            }
        });

        builder.withAdListener(new AdListener() {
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
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the inflated layout from the ad's assets and registers each view with adView.
     * setNativeAd is called last, so every asset view is already registered when the ad is
     * attached.
     */
    public void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setVisibility(View.VISIBLE);

        adView.setMediaView(mediaView);
        // Set other ad assets.
        TextView headLine = adView.findViewById(R.id.ad_headline);
        headLine.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headLine);
        // The body view is registered before the null check below, which reads it back through
        // getBodyView().
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        Button adCallToAction = adView.findViewById(R.id.ad_call_to_action);
        adCallToAction.setText(nativeAd.getCallToAction());
        adView.setCallToActionView(adCallToAction);

        ImageView imageView = adView.findViewById(R.id.ad_app_icon);
        // The icon view is registered only when the ad supplies an icon; otherwise it is set to
        // GONE and takes no space, while a missing body uses INVISIBLE and keeps its space.
        if (nativeAd.getIcon() != null) {
            imageView.setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            adView.setIconView(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        advertiser.setText(nativeAd.getAdvertiser());
        adView.setAdvertiserView(advertiser);

        adView.setNativeAd(nativeAd);
    }


    /**
     * True only when an active network exists and is connected or connecting; no active network
     * gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Decodes the whole array. BitmapFactory returns null when the bytes are not a decodable
     * image, and a null array throws NullPointerException at image.length.
     */
    public static Bitmap getImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    @Override
    public void onBackPressed() {
        // The progress dialog stays up until the interstitial opens or fails to load.
        customProgressDialog.show(getSupportFragmentManager(), "");
        mInterstitialad.loadAd(new AdRequest.Builder().build());
        // Four outcomes: loaded shows the ad, opened dismisses the progress dialog, closed shows
        // the exit dialog, and failed dismisses the progress dialog and shows the exit dialog.
        // Either way the user reaches the confirmation.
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
                customProgressDialog.dismiss();
                showExitDialog();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                customProgressDialog.dismiss();
            }
        });
    }

    /**
     * "No" only cancels and the screen stays. Because the dialog is cancelable, back or an outside
     * tap does the same. "Yes" opens StartActivity and finishes this activity, so going back from
     * there does not return here.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("Are You Sure????");
        builder.setCancelable(true);
        builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        startActivity(new Intent(MainActivity.this, StartActivity.class));

                        MainActivity.this.finish();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens the add screen without finishing this one, so this activity stays on the back stack.
     */
    class AddPersonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            startActivity(new Intent(MainActivity.this, Add_Person_Activity.class));
        }
    }

    class BackButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

}
