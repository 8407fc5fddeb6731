/*
 * Runs audio playback from an activity whose ExoPlayer, media session, state builder and
 * notification manager are static, so every instance and the nested receiver share them.
 * initializePlayer streams the track that Constants selects and opens a session.
 * onPlayerStateChanged turns player events into a session state and reposts the notification
 * through updateNotification. Notification buttons send media-button intents that MediaReceiver
 * hands to the session, and its SessionCallback drives the player and the list screen's buttons.
 * pausePlayer saves the point that resumeplay seeks back to, and a launch with extras tears
 * everything down. initializePlayer must run first.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity.AudioListScreen;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class MusicService extends AppCompatActivity implements Player.EventListener, TimeBar.OnScrubListener {
    /**
     * Static so that MediaReceiver, a static nested class, can reach it; each initializePlayer
     * call replaces it.
     */
    public static MediaSessionCompat mMediaSession;
    /**
     * Shared player supplied by the caller. releasePlayer sets it to null, after which
     * startPlayer, pausePlayer and the session callbacks need a new one from initializePlayer or
     * resumeplay.
     */
    public static SimpleExoPlayer player;
    public static int notificationid = 333;
    /**
     * One builder is reused for every state, and setState changes it in place. That is why
     * resumeplay and resumenotification republish whatever state onPlayerStateChanged set last.
     */
    public static PlaybackStateCompat.Builder mStateBuilder;
    public static NotificationManager mNotificationManager;
    /**
     * Playback point saved by pausePlayer and startPlayer and sought to by initializePlayer and
     * resumeplay; being static, it outlives any single activity instance.
     */
    static long position;
    static int windowIndex;
    /**
     * Last streamed URI, kept so resumeplay can rebuild the same source without reading Constants
     * again.
     */
    static Uri mediaUri;
    /**
     * Duration captured at pause; ExoPlayer reports C.TIME_UNSET while the duration is still
     * unknown.
     */
    public static long dur;
    public PlayerView mPlayerView;
    ProgressDialog progressDialog;
    public MediaSessionCompat.Token token;
    /**
     * Context used for notifications and pending intents. initializePlayer and resumeplay
     * overwrite the value set in onCreate with the caller's context.
     */
    Context context;

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        Log.d("ACTIVITY", "create view of musicService");
        return super.onCreateView(name, context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.musicservice);
        context = MusicService.this;

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please Wait.....");
        progressDialog.setCancelable(false);

        // Any extras trigger teardown. The notification's close action relaunches this activity
        // with a "cancel" extra, and the reset that follows is the same one the dialog listener
        // and MyService perform.
        if (getIntent().getExtras() != null) {
            Log.e("NOTI", "Cancel called");
            // Without a chosen track index there is no player to stop.
            if (Constants.positions >= 0) {
                releasePlayer();
            }
            Constants.array = null;
            Constants.direct = null;
            Constants.server = null;
            Constants.positions = -1;
            Constants.name = null;
            Constants.titlearray = null;
            Constants.isSelected = false;
            Constants.isPlaying = false;
            Constants.sameplaying = false;
            finishAffinity();

        }

    }

    @Override
    public void onDestroy() {
        Log.d("ACTIVITY", "Destroy of musicService");
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        Log.d("ACTIVITY", "Detached of musicService");
        super.onDetachedFromWindow();
    }

    /**
     * Builds a new media session, releasing the previous one, and streams the track at
     * Constants.positions. Constants.server, direct and array must be set and positions must index
     * array, or building the URI throws.
     */
    public void initializePlayer(Context context, SimpleExoPlayer exoPlayer) {
        this.context = context;
        player = exoPlayer;

        if (mMediaSession != null) {
            mMediaSession.release();
        }
        mMediaSession = new MediaSessionCompat(context, getClass().getSimpleName());

        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mMediaSession.setMediaButtonReceiver(null);
        // The advertised actions match SessionCallback: play, pause, play/pause (delivered as
        // onPlay or onPause) and skip-to-previous.
        mStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_PLAY_PAUSE);
        mMediaSession.setPlaybackState(mStateBuilder.build());
        mMediaSession.setCallback(new SessionCallback());
        mMediaSession.setActive(true);
        Constants.isPlaying = true;
        Constants.isSelected = true;
        // Playback is held off until the new source is prepared; playWhenReady is set true again
        // below.
        player.setPlayWhenReady(false);
        player.seekTo(windowIndex, position);
        mediaUri = Uri.parse("https://" + Constants.server + "/" + Constants.direct + "/" + Constants.array[Constants.positions]);
        Log.e("PATH", " music service uri of file path" + mediaUri);
        Log.e("PATH", " music service uri of file path" + mediaUri);
        MediaSource mediaSource = createMediaSource(mediaUri);
        // resetPosition is true, so the new track starts at its default position rather than at
        // the point sought above.
        player.prepare(mediaSource, true, false);
        player.setPlayWhenReady(true);
        // From here on, onPlayerStateChanged keeps the session state and the notification in step
        // with the player.
        player.addListener(this);

    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {

    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        // Only the bar follows the drag; none of the scrub handlers here seeks the player.
        timeBar.setPosition(position);

    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSeekProcessed() {

    }


    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }


    /**
     * Builds a progressive source: one file is read through DefaultDataSourceFactory, which serves
     * http(s) as well as local URIs, and the default extractors pick the container format from the
     * data.
     */
    private MediaSource createMediaSource(Uri mediaUri) {

        // "ua" is the user agent sent with HTTP requests.
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, "ua"), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(mediaUri));
    }

    /**
     * Continues the saved track after pausePlayer. It reuses the session and state builder from
     * initializePlayer, which must have run first, together with the stored mediaUri.
     */
    public void resumeplay(Context context, SimpleExoPlayer exoPlayer, DefaultTimeBar timeBar) {

        player = exoPlayer;
        this.context = context;
        mMediaSession.setCallback(new SessionCallback());
        mMediaSession.setActive(true);
        Constants.isPlaying = true;
        // The saved point also moves the caller's time bar, so the bar shows where playback
        // resumes.
        player.seekTo(windowIndex, position);
        timeBar.setPosition(position);
        int playbackState = player.getPlaybackState();
        MediaSource mediaSource = createMediaSource(mediaUri);
        // resetPosition false keeps the seek: a pause at 42,000 ms in window 0 resumes at 0:42.
        player.prepare(mediaSource, false, false);
        player.setPlayWhenReady(true);
        player.addListener(this);
        // Publishes the builder's last state at once; the READY event that follows updates it
        // again through onPlayerStateChanged.
        mMediaSession.setPlaybackState(mStateBuilder.build());
        updateNotification(mStateBuilder.build());
    }

    /**
     * Pauses first, then snapshots duration, position and window, so resumeplay picks up at the
     * exact stopping point. The list screen's buttons are swapped only when both exist.
     */
    public void pausePlayer() {
        Log.e("STATE", "IN METHOD PAUSE PLAYER");
        if (AudioListScreen.btPlay != null && AudioListScreen.btPause != null) {
            AudioListScreen.btPlay.setVisibility(View.VISIBLE);
            AudioListScreen.btPause.setVisibility(View.GONE);
        }
        Constants.isPlaying = false;
        player.setPlayWhenReady(false);
        dur = player.getDuration();
        position = player.getCurrentPosition();
        windowIndex = player.getCurrentWindowIndex();
        int playbackState = player.getPlaybackState();
    }

    /**
     * Restarts the already prepared source without preparing it again, so player must still be
     * set. It also refreshes the saved position.
     */
    public void startPlayer() {
        Log.e("STATE", "IN METHOD START PLAYER");
        if (AudioListScreen.btPlay != null && AudioListScreen.btPause != null) {
            AudioListScreen.btPlay.setVisibility(View.GONE);
            AudioListScreen.btPause.setVisibility(View.VISIBLE);
        }
        Constants.isPlaying = true;
        player.setPlayWhenReady(true);
        position = player.getCurrentPosition();
        windowIndex = player.getCurrentWindowIndex();
        int playbackState = player.getPlaybackState();
    }

    /**
     * Also releases the media session, so its controls no longer reach the released player. A
     * second call does nothing because player is set to null. mNotificationManager is assigned
     * only in updateNotification, so a notification must have been posted first. Id 0 is the id
     * that notification uses.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            mMediaSession.setActive(false);
            mMediaSession.release();
            Log.e("ACTIVITY", "befor canceling");
            mNotificationManager.cancel(0);
        }
    }

    /**
     * Maps ExoPlayer state to session state: READY with playWhenReady becomes PLAYING, READY
     * without it becomes PAUSED, and ENDED becomes STOPPED. BUFFERING and IDLE leave the builder
     * unchanged, yet the session and notification are still republished with the old state.
     * Example: a pause fires (false, READY) and gives PAUSED, so the notification shows the play
     * icon and the close action and is no longer ongoing.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if ((playbackState == Player.STATE_READY) && playWhenReady) {
            mStateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, player.getCurrentPosition(), 1f);
            Constants.isPlaying = true;
            Log.e("STATE", "IN STATE PLAYING");
            Log.d("onPlayerStateChanged:", "PLAYING");
        } else if ((playbackState == Player.STATE_READY)) {
            Log.e("STATE", "IN STATE PAUSE");
            mStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, player.getCurrentPosition(), 1f);
            Constants.isPlaying = false;
            Log.d("onPlayerStateChanged:", "PAUSED");
        } else if ((playbackState == Player.STATE_ENDED)) {
            mStateBuilder.setState(PlaybackStateCompat.STATE_STOPPED, player.getCurrentPosition(), 1f);
            Constants.isPlaying = false;

        }
        mMediaSession.setPlaybackState(mStateBuilder.build());
        updateNotification(mStateBuilder.build());
    }

    /**
     * Handles transport controls arriving through the session. onPlay and onPause only flip
     * playWhenReady, and the player's next state event then updates the session and notification.
     */
    private class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            Constants.isPlaying = true;
            Log.e("STATE", "IN SESSION PLAYING");
            if (AudioListScreen.btPlay != null && AudioListScreen.btPause != null) {
                AudioListScreen.btPlay.setVisibility(View.GONE);
                AudioListScreen.btPause.setVisibility(View.VISIBLE);
            }
            player.setPlayWhenReady(true);
        }

        @Override
        public void onPause() {
            Log.e("STATE", "IN SESSION PAUSE");
            Constants.isPlaying = false;
            if (AudioListScreen.btPlay != null && AudioListScreen.btPause != null) {
                AudioListScreen.btPlay.setVisibility(View.VISIBLE);
                AudioListScreen.btPause.setVisibility(View.GONE);
            }
            player.setPlayWhenReady(false);
        }

        @Override
        public void onSkipToPrevious() {
            // Seeks to the start of the current track, which the notification offers as its
            // restart action.
            player.seekTo(0);

        }

    }

    /**
     * Feeds received media-button intents into the static mMediaSession, so they reach whichever
     * session initializePlayer built last.
     */
    public static class MediaReceiver extends BroadcastReceiver {
        public MediaReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MediaButtonReceiver.handleIntent(mMediaSession, intent);

        }

    }

    /**
     * Acts only while playing and only on API 23+, where getActiveNotifications exists. Posts the
     * notification again when none is active.
     */
    public void resumenotification() {
        Log.e("TAG", "Playing" + Constants.isPlaying);
        if (Constants.isPlaying) {
            if (Util.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarNotification[] notifications = mNotificationManager.getActiveNotifications();

                for (StatusBarNotification notification : notifications) {
                    if (notification.getId() == 0) {
                        Log.e("TAG", "DAATA" + notification.getId());
                    }
                }
                // Reposting depends on the app having no active notifications at all, not on id 0
                // being absent; the loop above only logs.
                if (notifications.length == 0) {
                    updateNotification(mStateBuilder.build());
                }
            }
        }
    }



    /**
     * Builds and posts, under id 0, a media-style notification with restart, play/pause and a
     * third action. It reads Constants.titlearray at Constants.positions, so both must be set and
     * the index valid.
     */
    private void updateNotification(PlaybackStateCompat playbackState) {
        // On API 26+ a notification needs its channel to exist before posting; creating the same
        // channel again keeps it in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        String NOTIFICATION_CHANNEL_ID = "media_playback_channel";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Log.e("TAG", "Player state" + playbackState.getState());
        int icon;

        String playPauseTitle;

        int cancelIcon;
        boolean ongoing = true;
        // Playing gives a pause button, no close icon and an ongoing notification. Any other state
        // gives a play button, a close icon and a notification that is not ongoing.
        if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            icon = R.drawable.exo_controls_pause;
            playPauseTitle = context.getString(R.string.pause);
            cancelIcon = 0;
            ongoing = true;
        } else {
            icon = R.drawable.exo_controls_play;
            playPauseTitle = context.getString(R.string.play);
            cancelIcon = R.drawable.ic_close;
            ongoing = false;
        }
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo);

        NotificationCompat.Action playPauseAction = new NotificationCompat.Action(icon,
                playPauseTitle,
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY_PAUSE));

        NotificationCompat.Action restartAction = new NotificationCompat.Action(R.drawable.exo_controls_previous,
                context.getString(R.string.restart),
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));

        Intent listIntent = new Intent(context, AudioListScreen.class);
        Intent closeIntent = new Intent(context, MusicService.class);
        closeIntent.putExtra("cancel", true);
        // While paused the player takes the playlist from the extras.
        Intent playerIntent = AudioListScreen.loadedSongIntent(context);
        playerIntent.putExtra("fromnoti", true);
        Constants.sameplaying = true;
        // FLAG_CANCEL_CURRENT replaces an earlier matching PendingIntent, so the extras added here
        // are the ones delivered.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 0, playerIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent cancelPendingIntent;
        // While playing the third action reopens the list; otherwise it closes playback
        if (cancelIcon == 0)
            cancelPendingIntent = PendingIntent.getActivity(context, 0, listIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        else
            cancelPendingIntent = PendingIntent.getActivity(context, 0, closeIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        token = mMediaSession.getSessionToken();
        String songTitle;
        // Strips the extension: "Intro.mp3" splits to "Intro", and names without ".mp3" show
        // unchanged.
        if (Constants.titlearray[Constants.positions].contains(".mp3"))
            songTitle = Constants.titlearray[Constants.positions].split("\\.mp3")[0];
        else
            songTitle = Constants.titlearray[Constants.positions];
        // Compact view indices 0, 1 and 2 follow the addAction order: restart, play/pause, then
        // the third action.
        builder.setContentTitle(context.getString(R.string.guess))

                .setContentText(songTitle)
                .setContentIntent(contentPendingIntent)
                .setSmallIcon(R.drawable.small_icon)
                .setLargeIcon(largeIcon)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(restartAction)
                .setOngoing(ongoing)
                .setAutoCancel(false)
                .addAction(playPauseAction)
                .addAction(cancelIcon, "cancel", cancelPendingIntent)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(token)
                        .setShowActionsInCompactView(0, 1, 2));


        // Kept in the static field so releasePlayer can cancel this id-0 notification and
        // resumenotification can list the active ones.
        mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.notify(0, builder.build());
    }

    /**
     * Low importance keeps the channel silent. Its id must equal the one updateNotification passes
     * to its builder.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        String id = "media_playback_channel";
        String description = "Media playback controls";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        CharSequence name = "Media playback";
        NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        mChannel.setDescription(description);
        mChannel.setShowBadge(false);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(mChannel);
    }

    @Override
    public void onAttachedToWindow() {
        Log.e("ACTIVITY", "on attached in music service");
        super.onAttachedToWindow();
    }

    /**
     * Only logs: pausing or leaving this activity does not pause the player.
     */
    @Override
    public void onPause() {
        Log.e("ACTIVITY", "on pause in music service");
        super.onPause();
    }

    @Override
    protected void onUserLeaveHint() {
        Log.e("ACTIVITY", "on userleave in music service");
        super.onUserLeaveHint();
    }

    @Override
    public void onStop() {
        Log.e("ACTIVITY", "on stop in music service");
        super.onStop();
    }

}
