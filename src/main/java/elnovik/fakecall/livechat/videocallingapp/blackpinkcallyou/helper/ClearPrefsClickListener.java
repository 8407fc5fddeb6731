/*
 * Dialog click handler that empties the private "audiobook_prefs" store, the same file
 * SharedPrefHelper writes. It then stops playback, resets the playback state shared through
 * Constants, and closes the service activity's task through finishAffinity.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.annotation.RequiresApi;

class ClearPrefsClickListener implements DialogInterface.OnClickListener {
    MusicService service;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        service.getSharedPreferences("audiobook_prefs", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();

        // A negative index means no track was ever chosen, so there is no player to release; the
        // reset below sets it back to -1.
        if (Constants.positions >= 0) {
            service.releasePlayer();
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
        service.finishAffinity();

    }
}
