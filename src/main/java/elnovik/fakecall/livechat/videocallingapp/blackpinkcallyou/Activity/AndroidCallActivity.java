/*
 * An activity whose onCreate only calls super. It provides a static helper that decodes image
 * bytes into a Bitmap, and a back handler that stops the ringing output that matches the current
 * ringer mode.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;

public class AndroidCallActivity extends Activity {
    MediaPlayer mediaPlayer;
    AudioManager audioManager;
    Vibrator vibrator;
    /**
     * Uses Vibrator's pattern layout: wait 0 ms, vibrate 2000 ms, then pause 2000 ms.
     */
    long [] vibratePattern = {0,2000,2000};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Decodes the whole array. BitmapFactory returns null when the bytes are not a decodable
     * image.
     */
    public static Bitmap getImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Each ringer mode stops the output that matches it: playback or vibration.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            this.mediaPlayer.stop();
            finish();
        } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            this.vibrator.cancel();
            finish();
        } else {
            finish();
        }
    }

}
