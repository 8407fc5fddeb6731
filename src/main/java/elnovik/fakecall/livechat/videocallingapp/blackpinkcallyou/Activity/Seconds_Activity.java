/*
 * Lets the user pick when a fake call from one saved contact should arrive, then schedules it with
 * AlarmManager. onCreate reads the contact's name, number, image path, position and video path
 * from the launching intent, shows them, and wires six delay options plus a seek bar that feeds
 * the first option's label. Each option parses its label into the shared static delay and calls
 * startAlert for seconds or startMinAlert for minutes. Both methods broadcast to
 * MyBroadcastReceiver through one fixed PendingIntent and then send the user to the home screen. A
 * native ad is loaded into the banner container, and the screen also offers edit, delete and back.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.CustomProgressDialog;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.database.DatabaseAccess;

public class Seconds_Activity extends AppCompatActivity {

    /**
     * Sent as the "call" extra with every scheduled alarm; nothing in this class changes it from
     * true.
     */
    boolean callEnabled = true;
    ImageView backButton;
    TextView nameView;
    private TextView numberView;
    String contactName, contactNumber;
    ImageView userImage,editButton;
    ImageView videoCallButton,deleteButton;
    int imageId;
    private String mediaPath;
    int position;
    String videoPath;
    DatabaseAccess databaseAccess;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    public static AdView mAdView;
    public static int adscount;
    @BindView(R.id.sec)
    TextView sec;
    @BindView(R.id.twosecs)
    LinearLayout twosecs;
    @BindView(R.id.tensec)
    TextView tensec;
    @BindView(R.id.tensecs)
    LinearLayout tensecs;
    @BindView(R.id.thirtysec)
    TextView thirtysec;
    @BindView(R.id.thirtysecs)
    LinearLayout thirtysecs;
    @BindView(R.id.onemin)
    TextView onemin;
    @BindView(R.id.onemins)
    LinearLayout onemins;
    @BindView(R.id.fivemin)
    TextView fivemin;
    @BindView(R.id.fivemins)
    LinearLayout fivemins;
    @BindView(R.id.fifteenmin)
    TextView fifteenmin;
    @BindView(R.id.fifteenmins)
    LinearLayout fifteenmins;

    public static CustomProgressDialog progressDialog;
    /**
     * Delay in units that depend on the scheduler: seconds for startAlert, minutes for
     * startMinAlert. Each option's listener sets it just before scheduling. In a fresh
     * process it is 0, so the video-call button then schedules an alarm that is already due.
     */
    public static int delay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seconds_activity);
        // Fills the @BindView fields, including the six option rows and bannerContainer, before
        // any of them are used below.
        ButterKnife.bind(this);
        progressDialog = new CustomProgressDialog();
        // Each call to setNativeAd sends its own request, and each ad that loads replaces whatever
        // the banner container holds.
        setNativeAd();

        databaseAccess = DatabaseAccess.getInstance(this);
        // Defaults are 20 for the image id and 0 for the position when the intent lacks them; the
        // string extras stay null if absent.
        imageId = getIntent().getIntExtra("imageid", 20);
        contactName = getIntent().getStringExtra("name");
        contactNumber = getIntent().getStringExtra("number");
        mediaPath = getIntent().getStringExtra("path");
        position = getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");
        userImage = findViewById(R.id.user);
        videoCallButton = findViewById(R.id.videoCall);
        nameView = findViewById(R.id.sname);
        numberView = findViewById(R.id.snumber);
        // Reassigns the label ButterKnife already bound, using the same view id.
        sec = findViewById(R.id.sec);
        backButton = findViewById(R.id.back);
        editButton = findViewById(R.id.edit);
        deleteButton = findViewById(R.id.delete);

        deleteButton.setOnClickListener(new Seconds_Activity.DeleteClickListener());
        editButton.setOnClickListener(new EditClickListener());
        backButton.setOnClickListener(new BackClickListener());
        videoCallButton.setOnClickListener(new VideoCallClickListener());
        SeekBar seekBar = findViewById(R.id.seekBar1);
        // Requires a "path" extra, since contains on null throws. Paths containing "resource" name
        // a drawable in this package; any other path is handed to Glide.
        if (mediaPath.contains("resource")) {

            Log.e("TAG", "path seconds " + mediaPath);
            // Takes the text after the last dot as the drawable name, so "pkg.resource.face" gives
            // "face"; with no dot, lastIndexOf returns -1 and the whole path is used.
            String drawableName = mediaPath.substring(mediaPath.lastIndexOf(".") + 1);
            Log.e("TAG", "last index" + drawableName);

            Resources resources = getResources();
            // getIdentifier returns 0 for an unknown name, and getDrawable then throws, so the
            // name must match an existing drawable.
            final int resourceId = resources.getIdentifier(drawableName, "drawable",
                    getPackageName());

            // The cast holds only for bitmap drawables; any other drawable type throws
            // ClassCastException here.
            BitmapDrawable drawable = (BitmapDrawable) resources.getDrawable(resourceId);
            Bitmap realImage = drawable.getBitmap();
            userImage.setImageBitmap(realImage);

        } else {
            // Glide with the application context ties the load to the app's lifecycle rather than
            // this activity's.
            Glide.with(this.getApplicationContext()).load(mediaPath).into(userImage);
        }

        nameView.setText(contactName);
        numberView.setText(contactNumber);
        seekBar.setOnSeekBarChangeListener(new SeekListener());
        setNativeAd();


        // Seconds options call startAlert and minute options call startMinAlert; every label must
        // hold only an integer, because parseInt throws otherwise.
        twosecs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seek bar writes its seconds into this label.
                delay = Integer.parseInt(sec.getText().toString());
                startAlert();
            }
        });
        tensecs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = tensec.getText().toString();
                delay = Integer.parseInt(s);
                startAlert();
            }
        });
        thirtysecs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = thirtysec.getText().toString();
                delay = Integer.parseInt(s);
                startAlert();
            }
        });
        // From here on the parsed number counts minutes, so a label reading 15 would schedule
        // 900000 ms ahead.
        onemins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = onemin.getText().toString();
                delay = Integer.parseInt(s);
                startMinAlert();
            }
        });
        fivemins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = fivemin.getText().toString();
                delay = Integer.parseInt(s);
                startMinAlert();
            }
        });
        fifteenmins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = fifteenmin.getText().toString();
                delay = Integer.parseInt(s);
                startMinAlert();
            }
        });

    }

    /**
     * Builds an AdLoader for the native ad unit id in R.string.nativebanner_mob. When a unified
     * native ad arrives, it is inflated into nativeadlayoutlist, filled by
     * populateUnifiedNativeAdView and swapped in as the only child of bannerContainer. The
     * AdListener only logs success and failure codes.
     */
    public void setNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.nativebanner_mob));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(Seconds_Activity.this).inflate(R.layout.nativeadlayoutlist, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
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
        }).build();
        // Loading is asynchronous, so the callbacks above run later, after onCreate has returned.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Copies the ad's headline, body, call to action and icon into the inflated layout and
     * registers each view with the ad view.
     */
    public void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headlineView);

        adView.setBodyView(adView.findViewById(R.id.ad_body));

        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        callToAction.setText(nativeAd.getCallToAction());
        adView.setCallToActionView(callToAction);

        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        // With no icon, the view is removed from the layout (GONE) and is never registered as the
        // icon view.
        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setScaleType(ImageView.ScaleType.FIT_XY);
            adView.setIconView(icon);
        } else {
            icon.setVisibility(View.GONE);
        }
        // A missing body is hidden but still takes its space, unlike the missing icon.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }
        // Called last, after every asset view is set, so the ad is bound to the finished view.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Schedules with whatever delay the last option left, counted in seconds.
     */
    class VideoCallClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            startAlert();
        }
    }

    class DeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Removes the entry matching both number and name, then opens MainActivity; this
            // activity is not finished and stays on the back stack.
            databaseAccess.deleteEntry(contactNumber,contactName);
            startActivity(new Intent(Seconds_Activity.this,MainActivity.class));
        }
    }

    /**
     * Decodes the whole array; BitmapFactory returns null for bytes it cannot decode, and a null
     * array throws.
     */
    public static Bitmap getImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class EditClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Passes every contact extra read in onCreate except the image id.
            startActivity(new Intent(Seconds_Activity.this, EditActivity.class)
                    .putExtra("name", contactName)
                    .putExtra("number", contactNumber)
                    .putExtra("path", mediaPath)
                    .putExtra("position", position)
                    .putExtra("videoPath", videoPath));
        }
    }


    /**
     * Arms a one-shot alarm delay seconds ahead that broadcasts the contact's details to
     * MyBroadcastReceiver, then sends the user to the home screen.
     */
    @SuppressLint("WrongConstant")
    public void startAlert() {
        Intent i = new Intent(this, MyBroadcastReceiver.class);
        i.putExtra("name", contactName);
        i.putExtra("number", contactNumber);
        i.putExtra("imagePath", mediaPath);
        // Constants.path and Constants.videopath are static, so each scheduling overwrites the
        // values left by the previous one.
        Constants.path = mediaPath;
        i.putExtra("call", callEnabled);
        i.putExtra("position", position);
        Constants.videopath=videoPath;
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The fixed request code with the same receiver intent yields the same PendingIntent each
        // time. FLAG_UPDATE_CURRENT swaps in the new extras, and set replaces any pending alarm
        // for it, so scheduling again replaces the earlier call.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), 234324243, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP counts wall-clock time and wakes the device, so a delay of 10 gives now plus
        // 10000 ms. set is inexact on newer Android versions, so the broadcast may arrive later
        // than requested.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (delay * 1000), pendingIntent);
        Toast.makeText(this, "Call set in " + delay + " seconds", Toast.LENGTH_LONG).show();
        // Launching the home intent as a new task puts the app in the background while the alarm
        // waits.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }


    /**
     * Works the same way as startAlert, but delay counts minutes.
     */
    public void startMinAlert() {
        Intent i = new Intent(this, MyBroadcastReceiver.class);
        i.putExtra("name", contactName);
        i.putExtra("number", contactNumber);
        Constants.path = mediaPath;
        i.putExtra("imagePath", mediaPath);
        i.putExtra("call", callEnabled);
        i.putExtra("position", position);
        Constants.videopath=videoPath;
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), 234324243, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // Same PendingIntent as startAlert, with 60000 ms per minute of delay. For example, 5
        // gives an alarm 300000 ms ahead.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (delay * 60000), pendingIntent);
        Toast.makeText(this, "Call set in " + delay + " minutes", Toast.LENGTH_LONG).show();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /**
     * Keeps the two-second option's label in step with the seek bar.
     */
    class SeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Offsets progress by two, so progress 0 shows 2 and progress 8 shows 10; the twosecs
            // listener parses this text.
            sec.setText(String.valueOf(progress + 2));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
