/*
 * Plays a track on an ExoPlayer, choosing what to play from intent extras and from static state in
 * Constants, where Constants.positions indexes both Constants.array and Constants.titlearray. Each
 * time a track starts, resumePlayer or playerinit builds a fresh SimpleExoPlayer, attaches it to
 * the PlayerView, shows the title and hands the player to a MusicService instance. onCreate picks
 * one of three paths: keep the current track, replace it by copying the extras into Constants, or
 * start from nothing. controlClick moves the shared position and rebuilds the player. A call-state
 * listener is registered in onCreate and removed in onDestroy, and several lifecycle callbacks
 * cancel notification 0 and start MyService.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.snackbar.Snackbar;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.IsNetworkConnection;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.MusicService;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.MusicUtils;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.MyService;

import java.util.ArrayList;

public class PlayerActivity extends AppCompatActivity {

    @BindView(R.id.video_view)
    PlayerView videoView;

    @BindView(R.id.parent_view)
    RelativeLayout parentView;

    @BindView(R.id.buttons_lay)
    LinearLayout buttonsLay;

    @BindView(R.id.player_control)
    LinearLayout playerControl;

    @BindView(R.id.txt_song_name)
    TextView txtSongName;

    @BindView(R.id.txt_song_detail)
    TextView txtSongDetail;

    @BindView(R.id.play_screen_relay)
    RelativeLayout playScreenRelay;
    Toolbar toolbar;
    ImageView playButton,pauseButton;
    ImageButton skipPrevButton,skipNextButton;
    ImageView imageView;
    ProgressDialog progressDialog;

    /**
     * Static, so these values outlive one instance of the screen; onCreate writes downName and
     * downPath only when the intent carries "downname".
     */
    static String downName,downPath,imageName;
    boolean isDownloaded = false;
    /**
     * Static and shared by every instance; onCreate replaces it with a new MusicService each time
     * the screen is created.
     */
    public static  MusicService mservice;

    private MusicUtils musicUtils;

    private MediaPlayer mediaPlayer;
    private Handler handler = new Handler();
    private double progressValue = 0;
    private boolean autoPlay = true;

    DefaultTimeBar progressBar;
    ArrayList<Uri> uriList = new ArrayList<>();

    String path;
    /**
     * fromnoti comes from the "fromnoti" extra with a default of false. isshuffle and isrepeat are
     * static flags that controlClick checks before its normal step-by-one logic.
     */
    public static boolean fromnoti,isshuffle=false,isrepeat=false;

    /**
     * Each run refreshes the progress and then reposts itself 100 ms later, so the loop ends on
     * its own once mediaPlayer reports it is not playing.
     */
    private Runnable progressUpdater = new Runnable()

    {
        @Override
        public void run()
        {
            updateProgress();
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 100); //Looping the thread after 0.1 second
            }
        }
    };
    /**
     * Static and shared; resumePlayer and playerinit each overwrite it with a newly built player.
     */
    public static SimpleExoPlayer player;
    PhoneStateListener phoneStateListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        progressBar = findViewById(R.id.exo_progress);

        skipPrevButton = findViewById(R.id.exo_skipprev);
        playButton = findViewById(R.id.exo_play);
        pauseButton= findViewById(R.id.exo_pause);
        skipNextButton = findViewById(R.id.exo_skipnext);
        imageView = findViewById(R.id.image);
        videoView = (PlayerView)findViewById(R.id.video_view);
        videoView.setControllerHideOnTouch(false);// keep the controls visible when tapped


        progressDialog = new ProgressDialog(PlayerActivity.this);
        progressDialog.setMessage("please Wait.....");
        progressDialog.setCancelable(false);

        fromnoti = getIntent().getBooleanExtra("fromnoti",false);
        mservice = new MusicService();
        Log.e("TAG","Is from noti.... "+fromnoti);
        Log.e("TAG","Is Playing.... "+Constants.isPlaying);
        Log.e("TAG","Is name.... "+getIntent().getStringExtra("imagename"));
        // The first two blocks exclude each other through fromnoti, and the third runs only if
        // Constants.isPlaying is false when it is checked. When called from a notification, the
        // track already held in Constants is resumed.
        if(Constants.isPlaying&&fromnoti)
        {
            imageName = Constants.name;
            resumePlayer();
        }
        // Something is playing and the screen was opened from a list, so the intent must carry
        // "namearray" with more entries than "position" (default 0). The name at the shared
        // position is compared, ignoring case, with the name at the requested position; for
        // example "a.mp3" and "A.MP3" match, and the current track is resumed.
        if(Constants.isPlaying&&!fromnoti) {
            Log.e("TAG","condition 1 value 1+"+Constants.array[Constants.positions]);
            Log.e("TAG","condition 1 value 2+"+getIntent().getStringArrayExtra("namearray")[getIntent().
                    getIntExtra("position",0)]);
            Log.e("TAG","condition 1+"+Constants.array[Constants.positions].equalsIgnoreCase
                    (getIntent().getStringArrayExtra("namearray")[getIntent().getIntExtra("position",0)] ));

            if(Constants.array[Constants.positions].equalsIgnoreCase
                    (getIntent().getStringArrayExtra("namearray")[getIntent().getIntExtra("position",0)] ))
            {
                imageName = getIntent().getStringExtra("imagename");
                resumePlayer();
            }else if(!Constants.array[Constants.positions].equalsIgnoreCase
                    (getIntent().getStringArrayExtra("namearray")[getIntent().getIntExtra("position",0)] )) {
                    // A "downname" extra marks a downloaded track and stores its name and path.
                    // Without it the "path" extra is used. Both branches copy server, direct, the
                    // two arrays and the position into Constants, because playerinit reads the
                    // title only from there.
                    if (getIntent().getStringExtra("downname") != null) {
                        isDownloaded = true;
                        downName = getIntent().getStringExtra("downname");
                        downPath = getIntent().getStringExtra("downpath");
                        Constants.positions = getIntent().getIntExtra("position",0);
                        Constants.server = getIntent().getStringExtra("server");
                        Constants.direct = getIntent().getStringExtra("direct");
                        Constants.array = getIntent().getStringArrayExtra("namearray");
                        Constants.titlearray = getIntent().getStringArrayExtra("titlearray");

                    } else {
                        isDownloaded = false;
                        path = getIntent().getStringExtra("path");
                        Constants.server = getIntent().getStringExtra("server");
                        Constants.direct = getIntent().getStringExtra("direct");
                        Constants.array = getIntent().getStringArrayExtra("namearray");
                        Constants.titlearray = getIntent().getStringArrayExtra("titlearray");
                        Constants.positions  = getIntent().getIntExtra("position",0);
                    }

                    // The current playback is paused and released before playerinit builds the
                    // player for the new track.
                    mservice.pausePlayer();
                    mservice.releasePlayer();

                    playerinit();
            }
        }
        // Nothing is playing, so the extras are copied the same way as above and playback starts
        // directly.
        if(!Constants.isPlaying) {
            if (getIntent().getStringExtra("downname") != null) {
                isDownloaded = true;
                downName = getIntent().getStringExtra("downname");
                downPath = getIntent().getStringExtra("downpath");
                Constants.positions = getIntent().getIntExtra("position",0);
                Constants.server = getIntent().getStringExtra("server");
                Constants.direct = getIntent().getStringExtra("direct");
                Constants.array = getIntent().getStringArrayExtra("namearray");
                Constants.titlearray = getIntent().getStringArrayExtra("titlearray");

            } else {
                isDownloaded = false;
                path = getIntent().getStringExtra("path");
                Constants.server = getIntent().getStringExtra("server");
                Constants.direct = getIntent().getStringExtra("direct");
                Constants.array = getIntent().getStringArrayExtra("namearray");
                Constants.titlearray = getIntent().getStringArrayExtra("titlearray");
                Constants.positions  = getIntent().getIntExtra("position",0);
            }
            playerinit();
        }
        Log.e("TAG","INTENT CONTENT============= position.... "+Constants.positions
                +" server "+Constants.server+" directory "+Constants.direct);


        // While a call rings, music pauses, and when the line goes idle it starts again, but only
        // if Constants.isPlaying is set. When a call is dialing or active, music pauses whatever
        // that flag holds.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    // Incoming call: Pause music
                    if(Constants.isPlaying) {
                        mservice.pausePlayer();
                    }

                } else if(state == TelephonyManager.CALL_STATE_IDLE) {
                    // Not in call: Play music
                    if(Constants.isPlaying) {
                        mservice.startPlayer();
                    }
                } else if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    // A call is dialing, active or on hold
                    mservice.pausePlayer();
                }
                super.onCallStateChanged(state, phoneNumber);
            }
        };

        // getSystemService can return null, hence the check. The same listener object is
        // unregistered with LISTEN_NONE in onDestroy.
        TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if(mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Builds a new player for the track already held in Constants and attaches it to the view
     * before the service gets it. With a network, the service is paused and resumeplay receives
     * both the player and the time bar. Without one, only a toast is shown.
     */
    public void resumePlayer()
    {
        player = new SimpleExoPlayer.Builder(this,
                new DefaultRenderersFactory(this)).setTrackSelector(
                new DefaultTrackSelector()).setLoadControl(new DefaultLoadControl()).build();
        videoView.setPlayer(player);


        Log.e("TAG","Player resume name playing "+Constants.
                titlearray[Constants.positions]);
        // split takes a regular expression, so the "." of ".mp3" is escaped. Example: "Song.mp3"
        // gives sname[0] = "Song"; everything from the first match onward is dropped.
        if(Constants.
                titlearray[Constants.positions].contains(".mp3")){
            String[] sname = Constants.
                    titlearray[Constants.positions].split("\\.mp3");
            txtSongName.setText(sname[0]);
        }else {
            txtSongName.setText(Constants.
                    titlearray[Constants.positions]);
        }

        Log.e("TAG","Imagepath... "+"https://archive.org/services/img/" +
                Constants.name);


        if(IsNetworkConnection.checkNetworkConnection(this)) {
            Log.e("PATH", "NEtwork Exist Online");
            mservice.pausePlayer();
            mservice.resumeplay(this,player,progressBar);
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connect), Toast.LENGTH_LONG).show();
        }


    }
    /**
     * Starts the track at Constants.positions, so the caller must set Constants.titlearray and
     * Constants.positions first. Unlike resumePlayer, it neither pauses the service nor passes the
     * time bar. The title loses ".mp3" the same way, so "Song.mp3" is shown as "Song".
     */
    public void playerinit()
    {
        player = new SimpleExoPlayer.Builder(this,
                new DefaultRenderersFactory(this)).setTrackSelector(
                new DefaultTrackSelector()).setLoadControl(new DefaultLoadControl()).build();
        videoView.setPlayer(player);

        Log.e("TAG","arguents passes in valid record and get path... name"+Constants.
                titlearray[Constants.positions]+".."+"dir.."+Constants.direct);

        Log.e("TAG","Player init name playing "+Constants.
                titlearray[Constants.positions]);
        if(Constants.
                titlearray[Constants.positions].contains(".mp3")){
            String[] sname = Constants.
                    titlearray[Constants.positions].split("\\.mp3");
            txtSongName.setText(sname[0]);
        }else {
            txtSongName.setText(Constants.
                    titlearray[Constants.positions]);
        }

        Log.e("TAG","Imagepath... "+"https://archive.org/services/img/" +
                 Constants.name);


        // Without a network, the new player stays attached to the view, but the service is never
        // told to play it.
        if(IsNetworkConnection.checkNetworkConnection(this)) {

            mservice.initializePlayer(this, player);
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connect), Toast.LENGTH_LONG).show();
        }


    }


    @Override
    public void onStart()

    {
        super.onStart();
    }

    @Override
    public void onResume() {
        // These logs read Constants.array.length and Constants.titlearray.length, so both arrays
        // must be set by the time the screen resumes.
        Log.e("TAG","Resume check const.... "+Constants.name+".. "+Constants.server+" ......... "
                + Constants.direct
                +" ......... "+ Constants.array.length+" ......... "+ Constants.titlearray.length
                +" ......... "+Constants.positions+".......... constat same playing"+Constants.sameplaying);
        Log.e("TAG","Resume check const in condition.... "+Constants.isPlaying);
      // Because onResume also follows onCreate, this rebuild also runs on the first launch
      // whenever Constants.sameplaying is false. If something was playing, it is paused and
      // released before playerinit builds a new player.
      if(!Constants.sameplaying){
          Log.e("TAG","Resume check const in condition.... "+Constants.name+" ......... "+ Constants.server+" ......... "
                + Constants.direct
                +" ......... "+ Constants.array.length+" ......... "+ Constants.titlearray.length
                  +" ......... "+Constants.positions);
          imageName = Constants.name;

          if (Constants.isPlaying) {
              mservice.pausePlayer();
              mservice.releasePlayer();
          }
          playerinit();
      }
          Log.e("TAG","resume Called ");
          super.onResume();
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onPause() {

        Log.e("ACTIVITY","On PAUSE is called player");
        super.onPause();
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onStop() {
        Log.e("ACTIVITY","On STOP is called player");

        // isFinishing is true only when the activity is closing, not when it is merely hidden.
        // Only then is notification 0 cancelled and MyService started, provided the position is
        // not negative.
        if(isFinishing())
        {
            Log.e("ACTIVITY","On IS FINISHING TRUE STOP is called player");

            Log.e("ACTIVITY","On stop is called position value "+Constants.positions);
            if(Constants.positions >= 0) {
                Log.e("ACTIVITY","On stop is called music condition true ");
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(0);
                startService(new Intent(this, MyService.class));

            }
            Log.e("TAG","On stop is called music condition false ");
        }
        super.onStop();

    }

    /**
     * Handles the skip buttons by view id; each real track change releases the service's player
     * and calls playerinit for the new Constants.positions.
     */
    public void controlClick(View view) {
        switch (view.getId()) {
            case R.id.exo_skipnext:
                // With repeat on, the same position is rebuilt from the start. With shuffle on,
                // Math.random() in [0, 1) times the array length, truncated, gives an index from 0
                // to length - 1; for example, with 5 songs and 0.73 the result is 3.65, which
                // becomes index 3.
                if (isrepeat)
                {
                    mservice.releasePlayer();
                    playerinit();
                }
                else if (isshuffle)
                {
                    int random = (int) (Math.random() * Constants.
                            array.length);
                    Constants.positions = random;
                    mservice.releasePlayer();
                    playerinit();
                }
                else
                {
                    // Without repeat or shuffle, the last index (length - 1) shows a Snackbar and
                    // leaves the position unchanged.
                    if(Constants.positions >= Constants.
                            array.length -1)
                    {
                        Snackbar.make(parentView, "No Next Song", Snackbar.LENGTH_SHORT).show();
                    }else {
                        playButton.setVisibility(View.VISIBLE);
                        Constants.positions++;
                        Log.d("TAG", "Position of song" + Constants.positions);
                        mservice.releasePlayer();
                        playerinit();
                    }
                }

                break;
            case R.id.exo_skipprev:

                // With repeat or shuffle on, previous does not change the position: it only starts
                // the service's player and shows the pause button in place of the play button.
                if (isrepeat)
                {
                    mservice.startPlayer();
                    playButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);

                }
                else if (isshuffle)
                {
                    playButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);
                    mservice.startPlayer();
                }
                else
                {
                    // Otherwise, index 0 shows a Snackbar, and any higher index steps back by one
                    // and rebuilds.
                    if(Constants.positions <= 0)
                    {
                        Snackbar.make(parentView, "No Previous Song", Snackbar.LENGTH_SHORT).show();
                    }else {
                        playButton.setVisibility(View.VISIBLE);
                        Constants.positions--;
                        Log.d("TAG", "Position of song" + Constants.positions);
                        mservice.releasePlayer();
                        playerinit();
                    }
                }
                break;
        }

    }

    /**
     * Passes the current position and total duration, both in milliseconds from MediaPlayer, to
     * musicUtils.getProgressSeekBar.
     */
    private void updateProgress()
    {
        long duration = mediaPlayer.getDuration();
        long currentPosition = mediaPlayer.getCurrentPosition();
        musicUtils.getProgressSeekBar(currentPosition, duration);
    }

    /**
     * Removing the window cancels notification 0 and starts MyService, the same steps that onStop
     * takes when finishing and that onDestroy takes.
     */
    @Override
    public void onDetachedFromWindow() {
        Log.e("ACTIVITY","On dETACHED is called player");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(0);
        startService(new Intent(this, MyService.class));
        super.onDetachedFromWindow();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onUserLeaveHint() {
        Log.e("ACTIVITY","On USER LEAVE HINT is called player");
        // Only writes logs; nothing here changes playback.
        if (isDestroyed()) {
            Log.e("ACTIVITY","On USER LEAVE HINT IN DESTROY is called player");
            Log.e("TAG","On Destroy is called position value "+Constants.positions);
            if (Constants.positions >= 0) {
                Log.e("TAG", "On Destroy is called music condition true ");
            }
        }
        super.onUserLeaveHint();
    }

    @Override
    public void onDestroy() {
        Log.e("ACTIVITY","On Destroy is called player");
        // Cancels notification 0 and starts MyService, then stops listening for call states, so
        // the listener from onCreate no longer gets events.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(0);
        startService(new Intent(this, MyService.class));
        TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if(mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // When a song list opened the player (Constants.from is "SONGS", ignoring case), back
        // opens the list with Constants.name as its "name" extra; otherwise this screen closes.
        if ("SONGS".equalsIgnoreCase(Constants.from))
        {
            // This branch does not finish the player; it starts the list screen on top of it.
            Intent i = new Intent(PlayerActivity.this,AudioListScreen.class);
            i.putExtra("name", Constants.name);
            startActivity(i);
        } else {
            super.onBackPressed();
        }
    }
}
