package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.StubNetwork;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.MusicService;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.MyService;

/**
 * Home → song list of the default archive.org item (two MP3s) → player streams a song with the
 * media notification, next, mini-player pause/play, the other chip's item (one MP3), no network,
 * leaving; then the player's slips. Playback is seen on the player: it reaches READY only once the
 * stub served the file (no MP3 decoder here, so it plays without an audio track) and plays that URI.
 * A phone-sized screen: on Robolectric's default 320x470 one the song list gets no height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp")
public class MusicTest {

    @Before
    public void items() throws Exception {
        StubNetwork.start();
        byte[] mp3 = Files.readAllBytes(Paths.get("src/main/assets/ring.mp3"));
        StubNetwork.put("BTSARMY/metadata.properties", "title=Army Songs".getBytes());
        StubNetwork.put("BTSARMY/Alpha.mp3", mp3);
        StubNetwork.put("BTSARMY/Beta.mp3", mp3);
        StubNetwork.put("example_user1_Bts/metadata.properties", "title=Other Songs".getBytes());
        StubNetwork.put("example_user1_Bts/Gamma.mp3", mp3);
    }

    /** Removes the task as the app handles it: releases the player and resets the shared state. */
    @After
    public void removeTask() {
        Robolectric.buildService(MyService.class).create().get().onTaskRemoved(null);
    }

    @Test
    public void chipsListSongsAndThePlayerStreamsThem() throws Exception {
        ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class).setup();
        home.get().findViewById(R.id.start2).performClick();
        Intent songs = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(AudioListScreen.class.getName(), songs.getComponent().getClassName());
        ActivityController<AudioListScreen> list = list(songs, 2);
        assertEquals("Army Songs", text(list.get(), R.id.txt_bookname));
        assertEquals("Beta", song(list.get(), 1));

        PlayerActivity player = tap(list.get(), 0);
        awaitPlaying("Alpha.mp3", true);
        assertEquals("Alpha", notificationText());
        player.findViewById(R.id.exo_skipnext).performClick();
        awaitPlaying("Beta.mp3", true);
        assertEquals("Beta", notificationText());
        assertEquals("Beta", text(player, R.id.txt_song_name));

        list.get().findViewById(R.id.icexo_pause).performClick();
        awaitPlaying("Beta.mp3", false);
        list.get().findViewById(R.id.icexo_play).performClick();
        awaitPlaying("Beta.mp3", true);

        row(list.get(), R.id.rec_languages, 1).performClick();
        ActivityController<AudioListScreen> other = list(shadowOf(list.get()).getNextStartedActivity(), 1);
        assertEquals("example_user1_Bts", Constants.name);
        assertEquals("Other Songs", text(other.get(), R.id.txt_bookname));
        assertEquals("Gamma", song(other.get(), 0));

        SimpleExoPlayer playing = MusicService.player;
        other.destroy();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyService.class, service).create().get().onTaskRemoved(null);
        assertNull(MusicService.player);
        assertEquals(Player.STATE_IDLE, playing.getPlaybackState());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(AudioListScreen.class).setup();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    /** Slip: the list sent "imgname", the player reads "imagename" (tapping the playing song again). */
    @Test
    public void tappingThePlayingSongAgainPassesTheItemName() throws Exception {
        AudioListScreen list = list(null, 2).get();
        tap(list, 0);
        awaitPlaying("Alpha.mp3", true);
        tap(list, 0);
        assertEquals("BTSARMY", PlayerActivity.imageName);
        awaitPlaying("Alpha.mp3", true);
    }

    /** Slip: the mini-player and the notification tap while paused open the loaded song. */
    @Test
    public void miniPlayerAndNotificationOpenTheLoadedSong() throws Exception {
        AudioListScreen list = list(null, 2).get();
        tap(list, 1);
        awaitPlaying("Beta.mp3", true);
        list.findViewById(R.id.txt_namesong).performClick();
        assertEquals("Beta", text(open(shadowOf(list).getNextStartedActivity()), R.id.txt_song_name));
        awaitPlaying("Beta.mp3", true);

        list.findViewById(R.id.icexo_pause).performClick();
        awaitPlaying("Beta.mp3", false);
        list.findViewById(R.id.imgplay).performClick();
        assertEquals("Beta", text(open(shadowOf(list).getNextStartedActivity()), R.id.txt_song_name));
        awaitPlaying("Beta.mp3", true);

        list.findViewById(R.id.icexo_pause).performClick();
        awaitPlaying("Beta.mp3", false);
        Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
        assertEquals("Beta", text(open(tap), R.id.txt_song_name));
        awaitPlaying("Beta.mp3", true);
    }

    /** A second song tapped while one plays is streamed, from this item or the other chip's. */
    @Test
    public void tappingAnotherSongStreamsIt() throws Exception {
        AudioListScreen list = list(null, 2).get();
        tap(list, 1);
        awaitPlaying("Beta.mp3", true);
        tap(list, 0);
        awaitPlaying("Alpha.mp3", true);
        assertEquals("Alpha", notificationText());

        row(list, R.id.rec_languages, 1).performClick();
        tap(list(shadowOf(list).getNextStartedActivity(), 1).get(), 0);
        awaitPlaying("example_user1_Bts/Gamma.mp3", true);
        assertEquals("Gamma", notificationText());
    }

    /** Next on the last song and Prev on the first keep it playing, and the mini-player still works. */
    @Test
    public void nextOnTheLastAndPrevOnTheFirstSongKeepItPlaying() throws Exception {
        AudioListScreen list = list(null, 2).get();
        PlayerActivity player = tap(list, 1);
        awaitPlaying("Beta.mp3", true);
        player.findViewById(R.id.exo_skipnext).performClick();
        awaitPlaying("Beta.mp3", true);
        assertEquals("No Next Song", text(player, com.google.android.material.R.id.snackbar_text));

        player = tap(list, 0);
        awaitPlaying("Alpha.mp3", true);
        player.findViewById(R.id.exo_skipprev).performClick();
        awaitPlaying("Alpha.mp3", true);
        assertEquals("No Previous Song", text(player, com.google.android.material.R.id.snackbar_text));
        list.findViewById(R.id.icexo_pause).performClick();
        awaitPlaying("Alpha.mp3", false);
        list.findViewById(R.id.icexo_play).performClick();
        awaitPlaying("Alpha.mp3", true);
    }

    /** Back closes a player that the notification opened in a new process (no list opened it). */
    @Test
    public void backClosesAPlayerOpenedFromTheNotification() throws Exception {
        tap(list(null, 2).get(), 0);
        awaitPlaying("Alpha.mp3", true);
        Constants.from = null;
        PlayerActivity player = open(shadowOf(notification().contentIntent).getSavedIntent());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    /** After playback is closed from the notification, a call leaves the app working and the media session takes no more buttons. */
    @Test
    public void aCallAfterClosingPlaybackIsIgnored() throws Exception {
        AudioListScreen list = list(null, 2).get();
        row(list, R.id.rec_audiolist, 0).findViewById(R.id.txt_lay).performClick();
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        awaitPlaying("Alpha.mp3", true);
        list.findViewById(R.id.icexo_pause).performClick();
        awaitPlaying("Alpha.mp3", false);
        Robolectric.buildActivity(MusicService.class, shadowOf(notification().actions[2].actionIntent).getSavedIntent()).setup();
        player.destroy();
        assertNull(MusicService.player);

        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(MusicService.mMediaSession.isActive());
        tap(list(null, 2).get(), 1);
        awaitPlaying("Beta.mp3", true);
    }

    /** Builds the song list from the intent (null: a plain start) and waits for its songs. */
    private static ActivityController<AudioListScreen> list(Intent intent, final int songs) throws Exception {
        final ActivityController<AudioListScreen> list = Robolectric.buildActivity(AudioListScreen.class, intent).setup();
        StubNetwork.await(() -> ((RecyclerView) list.get().findViewById(R.id.rec_audiolist)).getAdapter().getItemCount() == songs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private static String song(AudioListScreen list, int position) {
        return ((TextView) row(list, R.id.rec_audiolist, position).findViewById(R.id.txt_songName)).getText().toString();
    }

    private static View row(AudioListScreen list, int recycler, int position) {
        return ((RecyclerView) list.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a song in the list and opens the player with the intent the list started. */
    private static PlayerActivity tap(AudioListScreen list, int position) {
        row(list, R.id.rec_audiolist, position).findViewById(R.id.txt_lay).performClick();
        return open(shadowOf(list).getNextStartedActivity());
    }

    private static PlayerActivity open(Intent intent) {
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    private static void awaitPlaying(final String file, final boolean playing) throws Exception {
        // the clock moves on while waiting, as the player's work loop runs on timed messages
        StubNetwork.await(() -> idled() && MusicService.player != null && MusicService.player.isPlaying() == playing
                && MusicService.player.getPlaybackState() == Player.STATE_READY
                && MusicService.player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith((file.contains("/") ? "/" : "/BTSARMY/") + file));
    }

    private static boolean idled() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return true;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(0);
    }

    private static String notificationText() {
        return String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
