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
     * The pattern is: start at once, vibrate for 2000 ms, then pause for 2000 ms.
     */
    long [] vibratePattern = {0,2000,2000};

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    public static Bitmap getImage(byte[] bArr) {
        return BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AudioManager audioManager = this.audioManager;
        // Ringer mode 2 is RINGER_MODE_NORMAL and 1 is RINGER_MODE_VIBRATE. Each mode stops the
        // output that matches it: playback or vibration.
        if (audioManager.getRingerMode() == 2) {
            this.mediaPlayer.stop();
            finish();
        } else if (this.audioManager.getRingerMode() == 1) {
            this.vibrator.cancel();
            finish();
        } else {
            finish();
        }
    }

}
