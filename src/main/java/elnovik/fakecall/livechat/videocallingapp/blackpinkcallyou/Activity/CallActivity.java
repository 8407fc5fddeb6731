/*
 * Shows a fake incoming video call with a live front-camera preview behind the caller's picture
 * and name. onCreate copies the caller details from the intent into static fields, draws the
 * caller image, and registers a surface callback that opens, previews and releases the front
 * camera. onStart plays the asset ring.mp3 on the music stream at full volume, after saving the
 * previous volume; answer, onStop and the ring's completion set it back. Accepting opens
 * CameraActivity with the caller details, rejecting or ending goes to MainActivity, and back does
 * nothing. After answer, a timer thread updates the call duration once a second.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

import java.util.List;

public class CallActivity extends AppCompatActivity {
    TextView callerName;
    TextView callerNumber;
    TextView statusText;
    TextView timerText;
    ImageView callerImage;
    RelativeLayout answeredLayout;
    RelativeLayout callingLayout;
    /**
     * Last path passed to audioPlayer or ringFromMedia; both play the asset ring.mp3 whatever this
     * holds.
     */
    String ringPath;
    AudioManager audioManager;
    /**
     * Music-stream volume read just before it is raised to the maximum; answer, onStop and
     * RingCompletionListener restore it.
     */
    int savedVolume;
    MediaPlayer mp;
    Ringtone r;
    Thread timerThread;
    Thread ringThread;
    /**
     * Static, so videocall and other code can read the current caller's details after onCreate
     * sets them.
     */
    public static String name;
    public static String number;
    public static String imgpath;
    public static String ringpath;
    public static int position;

    boolean answered = false;
    Boolean muted = false;

    /**
     * Call duration counters advanced by nextTimerText.
     */
    int minutes = 0;
    int seconds = 0;

    ImageView answerGif;
    /**
     * Index of the front camera that openFrontCamera kept; setCameraOrientation uses it.
     */
    int cameraId = 0;
    SurfaceView preview;
    /**
     * True between startPreview and stopPreview, so surfaceChanged stops a running preview before
     * reattaching it.
     */
    boolean previewing;

    private ProgressDialog loading_dialog;
    SurfaceHolder previewHolder;

    Camera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Remove Locks
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //Load activity_call layout
        setContentView(R.layout.activity_call);
        loading_dialog = new ProgressDialog(this);
        loading_dialog.setMessage("Loading.....");
        loading_dialog.setCancelable(false);
        // Fills gifReject through CallActivity_ViewBinding; it must run before gifReject is
        // brought to front below.
        ButterKnife.bind(this);

        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        imgpath = getIntent().getStringExtra("imagePath");
        System.out.println("image path==2" + imgpath);
        // Position defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        // Non-empty, so answer always takes its MediaPlayer branch.
        ringpath = "android.resource://" + this.getPackageName() + "/" + "raw" + "/" + "ring.mp3";

        //Bind views
        callingLayout = (RelativeLayout) findViewById(R.id.calling);
        callerImage = (ImageView) findViewById(R.id.caller_image);
        callerName = (TextView) findViewById(R.id.caller_name);
        callerNumber = (TextView) findViewById(R.id.caller_number);
        answerGif = (ImageView) findViewById(R.id.gif_answer);

        preview = (SurfaceView) findViewById(R.id.surfaceView1);
        previewHolder = preview.getHolder();
        previewHolder.addCallback(new PreviewSurfaceCallback());
        // SURFACE_TYPE_PUSH_BUFFERS is what older platform versions require for a camera
        // preview surface.
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The preview stays beneath the window, and each caller view is raised above it so the
        // picture overlays the camera image.
        preview.setZOrderOnTop(false);
        preview.setVisibility(View.VISIBLE);
        callerImage.bringToFront();
        callerName.bringToFront();
        callerNumber.bringToFront();
        answerGif.bringToFront();
        gifReject.bringToFront();
        callingLayout.bringToFront();

        showCallerImage();
    }

    final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
        private PreviewSurfaceCallback() {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // A preview that is already running is stopped before the display is set again; with
            // no camera open, the calls throw and are only logged.
            if (CallActivity.this.previewing) {
                CallActivity.this.camera.stopPreview();
                CallActivity.this.previewing = false;
            }
            try {
                CallActivity.this.camera.setPreviewDisplay(holder);
                CallActivity.this.camera.startPreview();
                CallActivity.this.previewing = true;
                // Orientation is reapplied on every surface change, after the preview starts.
                CallActivity.setCameraOrientation(CallActivity.this, CallActivity.this.cameraId, CallActivity.this.camera);
            } catch (Exception e) {
                Log.e("TAG", "Camera preview failed: " + e);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // No front camera leaves camera null, and the remaining callbacks return early or log.
            CallActivity.this.camera = CallActivity.this.openFrontCamera();
            if (CallActivity.this.camera == null) return;
            List<String> focusModes = CallActivity.this.camera.getParameters().getSupportedFocusModes();
            if (focusModes.contains("auto")) {
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera is released with the surface, so the next surfaceCreated opens it again.
            if (CallActivity.this.camera == null) return;
            CallActivity.this.camera.stopPreview();
            CallActivity.this.camera.release();
            CallActivity.this.camera = null;
            CallActivity.this.previewing = false;
        }
    }

    /**
     * Returns the last front-facing camera (facing 1) that opens, and cameraId records its index.
     * An earlier one is released when a later one opens; if a later one fails, the earlier camera
     * is kept. With no front camera the result is null.
     */
    private Camera openFrontCamera() {
        Camera cam = null;
        CameraInfo cameraInfo = new CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
                Camera cam2;
                try {
                    cam2 = Camera.open(camIdx);
                    this.cameraId = camIdx;
                    if (cam != null) cam.release();
                } catch (RuntimeException e) {
                    Log.e("TAG", "Camera failed to open: " + e.getLocalizedMessage());
                    cam2 = cam;
                }
                cam = cam2;
            }
        }
        return cam;
    }

    private static void setCameraOrientation(Activity activity, int cameraId, Camera camera) {
        CameraInfo info =
                new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // The display rotation is mapped to degrees, then combined with the sensor's mounting
        // angle.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // The front camera's image is mirrored, so its angle is subtracted from 360. Example:
        // orientation 270 at rotation 90 gives (360 - 0) % 360 = 0. A back camera with orientation
        // 90 at rotation 0 gives (90 - 0 + 360) % 360 = 90.
        int result = info.facing == CameraInfo.CAMERA_FACING_FRONT ? (360 - ((info.orientation + degrees) % 360)) % 360 : ((info.orientation - degrees) + 360) % 360;
        camera.setDisplayOrientation(result);
    }


    void showCallerImage() {

        Log.e("TAG", "path seconds " + imgpath);
        // A path containing "resource" is treated as a drawable named by the text after its last
        // dot; for example, ".../drawable.photo1" looks up "photo1". Any other path is loaded by
        // Glide.
        if (imgpath.contains("resource")) {
            Log.e("TAG", "path seconds " + imgpath);
            int lastDot = imgpath.lastIndexOf(".");
            Log.e("TAG", "last index" + imgpath.substring(lastDot + 1));
            Resources res = getResources();
            int resId = res.getIdentifier(imgpath.substring(lastDot + 1), "drawable", getPackageName());
            Bitmap bitmap = ((BitmapDrawable) res.getDrawable(resId)).getBitmap();
            callerImage.setImageBitmap(bitmap);
        } else {
            Glide.with(getApplicationContext()).load(imgpath).into(callerImage);
        }
        callerName.setText(name);
    }

    void startRingtone() {
        try {
            // ringFromMedia receives this path but plays the asset ring.mp3; the path only ends up
            // in ringPath.
            String path = "android.resource://" + getPackageName() + "/" + "raw" + "/" + "ring.mp3";

            if (path.equals("")) {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                r.play();
            } else {
                Log.e("TAG", "path" + path);
                ringFromMedia(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Advances the duration by one second and formats it as mm:ss. Example: 0 and 8 give "00:09",
     * while 0 and 59 roll over to minutes 1, seconds 0, giving "01:00". Minutes above 99 print
     * every digit.
     */
    private String nextTimerText() {
        seconds = seconds + 1;
        if (seconds < 60) {
            String secondsString;
            String timerString = (minutes < 10 ? "0" + minutes : "" + minutes) + ":";
            if (seconds < 10) {
                secondsString = "0" + seconds;
            } else {
                secondsString = seconds + "";
            }
            return timerString + secondsString;
        }
        minutes += 1;
        seconds = 0;
        String secondsString;
        String timerString = (minutes < 10 ? "0" + minutes : "" + minutes) + ":";
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = seconds + "";
        }
        return timerString + secondsString;
    }


    public void answer() {
        if (ringpath.equals("")) {
            r.stop();
        } else {
            audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            // The saved volume is restored before the ring player is stopped and released.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            if (mp != null) {
                mp.stop();
                mp.release();
            }
        }
        callingLayout.setVisibility(View.GONE);
        answeredLayout.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        timerText.setVisibility(View.VISIBLE);
        // audioPlayer plays ring.mp3 again after answering; since the volume was just restored,
        // the savedVolume it reads is the pre-ring level.
        String path = "android.resource://" + getPackageName() + "/" + "R" + "." + "raw" + "/" + "ring";
        audioPlayer(path);
        answered = true;
        // A new TimerThread starts on each answer and drives the timerText updates.
        timerThread = new TimerThread();
        timerThread.start();


    }


    /**
     * Raises the music stream to its maximum, saving the earlier level, then plays the asset
     * ring.mp3 once, without a completion listener.
     */
    public void audioPlayer(String filepath) {
        ringPath = filepath;
        mp = new MediaPlayer();
        if (mp != null) {
            try {
                this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                this.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                AssetFileDescriptor descriptor = this.getAssets().openFd("ring.mp3");
                // openFd returns a descriptor into the packaged assets, so the offset and length
                // select this file's bytes.
                mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                mp.prepare();
                mp.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    public void decline() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Works like audioPlayer, but adds a listener that restores the volume when the ring ends.
     */
    public void ringFromMedia(final String filepath) {
        ringPath = filepath;
        mp = new MediaPlayer();
        try {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor descriptor = this.getAssets().openFd("ring.mp3");
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mp.prepare();
            mp.start();
            mp.setOnCompletionListener(new RingCompletionListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        String path = "android.resource://" + getPackageName() + "/" + "R" + "." + "raw" + "/" + "ring";

        if (r != null && path.equals("")) {
            r.stop();
        }
        if (mp != null) {
            try {
                // stop runs only while playing; release also frees a ring that has completed.
                // IllegalStateException covers a player that answer has already released.
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
        // The saved volume is written back on every stop, whether or not a player was running.
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.savedVolume, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The ring starts each time the activity becomes visible, so returning to the screen rings
        // again.
        startRingtone();
    }


    /**
     * A ring that plays to its end restores the volume without waiting for onStop.
     */
    class RingCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }
    @BindView(R.id.gif_reject)
    ImageView gifReject;

    /**
     * Taking a View lets these methods serve as click handlers; accepting the call opens the video
     * screen.
     */
    public void reciveCall(final View view) {
        videocall();
    }  // when use accept video call


    class TimerThread extends Thread {
        TimerThread() {
        }

        /**
         * Each second, while ringThread is alive, the update is posted; once it is not alive, the
         * loop returns, and an interrupt ends it silently.
         */
        public void run() {
            try {
                Log.v("NewMyThread", CallActivity.this.timerThread.getName());
                while (true) {
                    Thread.sleep(1000);
                    if (CallActivity.this.ringThread.isAlive()) {
                        CallActivity.this.runOnUiThread(new UpdateTimerRunnable());
                    } else {
                        return;
                    }
                }
            } catch (InterruptedException e) {
            }
        }

        class UpdateTimerRunnable implements Runnable {
            UpdateTimerRunnable() {
            }

            public void run() {
                // View updates are posted to the UI thread because this loop runs on its own
                // thread.
                CallActivity.this.timerText.setText(CallActivity.this.nextTimerText());
            }
        }
    }



    public void videocall() {
        Intent intent = new Intent(this, CameraActivity.class);
        // CLEAR_TASK with NEW_TASK clears the current task, so CameraActivity starts as the task
        // root and back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        intent.putExtra("position", position);
        startActivity(intent);

    }

    public void rejectCall(final View view) {
        decline();
    }

    public void endCall(final View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back is ignored, so the call can only be left through the accept, reject or end handlers.
     */
    @Override
    public void onBackPressed() {

    }
}
