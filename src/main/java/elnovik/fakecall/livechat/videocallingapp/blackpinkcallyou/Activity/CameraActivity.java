/*
 * Plays a chosen video full screen while the front camera preview is drawn over it, and the window
 * can open over the lock screen. onCreate reads the clip location from Constants.videopath and
 * hands it to the VideoView. It also registers a surface callback that controls the camera's whole
 * life. The callback opens the camera when the surface appears, starts and orients the preview
 * when it changes, and releases the camera when it goes away. Playback starts once the player is
 * prepared. The end button and Back both stop playback, open MainActivity and finish this
 * activity.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class CameraActivity extends Activity{
    SurfaceHolder surfaceHolder;
    SurfaceView surfaceView;

    /**
     * Set in surfaceCreated and nulled in surfaceDestroyed; stays null when no front camera opens.
     */
    Camera camera;
    /**
     * True only between startPreview and stopPreview, so surfaceChanged knows whether a running
     * preview must be stopped before it is re-attached.
     */
    boolean previewing = false;
    VideoView videoView;
    MediaController mediaController;
    String videoPath;
    /**
     * Written by openCamera and read by setCameraDisplayOrientation; it keeps 0 if no front camera
     * opens.
     */
    int cameraId = 0;
    private int counter = 0;
    private int position;

    String videoName;
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        // These flags let the screen wake, show over the lock screen and stay on for as long as
        // the call screen is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressDialog = new ProgressDialog(CameraActivity.this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(false);
         videoName = getIntent().getStringExtra("name");
         position = getIntent().getIntExtra("position", 0);
         // The clip comes from a shared static field, not the intent, so the caller must set
         // Constants.videopath before starting this activity.
         videoPath = Constants.videopath;
        System.out.println("video path=="+videoPath);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView1);
        surfaceHolder = surfaceView.getHolder();
        // From here on the camera is driven only by the surface lifecycle callbacks.
        surfaceHolder.addCallback(new SurfaceCallback());
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Placing the camera surface above the window keeps the preview visible on top of the
        // VideoView.
        surfaceView.setZOrderOnTop(true);

        videoView = (VideoView) findViewById(R.id.video);

        ImageView endCallbutton = (ImageView) findViewById(R.id.end);
         mediaController=null;
        try {
            // A null controller means no playback controls are shown.
            videoView.setMediaController(mediaController);
            if (!this.videoPath.contains("storage")) {
                Log.e("TAG", "video path camera" + this.videoPath);

                videoView.setVideoURI(Uri.parse(("android.resource://" + getPackageName() + "/raw/" + this.videoPath)));
            } else {
                videoView.setVideoURI(Uri.parse(this.videoPath));
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        // start() waits for this callback, so playback never begins before the source is ready.
        videoView.setOnPreparedListener(new PreparedListener());
        endCallbutton.setOnClickListener(new BackClickListener());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Returns false when there is no active network at all, and true while one is connected or
     * still connecting.
     */
    public boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Playback is stopped only if it is running; stopPlayback also releases the player before
        // this screen goes away.
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.videoView.stopPlayback();
        }
        // MainActivity is started explicitly, and finish() removes this activity from the back
        // stack.
        startActivity(new Intent(CameraActivity.this, MainActivity.class));
        finish();
    }

    public void scanFileToPhotoAlbum(String path) {
        // Asks the media scanner to index one file; ScanCompletedListener only logs the path once
        // scanning is done.
        MediaScannerConnection.scanFile(this, new String[]{path}, null, new ScanCompletedListener());
    }

    final class SurfaceCallback implements SurfaceHolder.Callback {
        private SurfaceCallback() {
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // A running preview must be stopped before it is pointed at the changed surface.
            if (CameraActivity.this.previewing) {
                CameraActivity.this.camera.stopPreview();
                CameraActivity.this.previewing = false;
            }
            // If openCamera returned null, the first call on camera throws here and is only
            // logged, so no preview appears.
            try {
                CameraActivity.this.camera.setPreviewDisplay(holder);
                CameraActivity.this.camera.startPreview();
                CameraActivity.this.previewing = true;
                // Orientation is recomputed on each surface change, after the preview has started.
                CameraActivity.setCameraDisplayOrientation(CameraActivity.this, CameraActivity.this.cameraId, CameraActivity.this.camera);
            } catch (Exception e) {
                Log.e("CAMERA ACTIVITY", "Camera preview failed: " + e);
            }
        }

        public void surfaceCreated(SurfaceHolder holder) {
            // openCamera may return null; the early return leaves camera null for the other
            // callbacks.
            CameraActivity.this.camera = CameraActivity.this.openCamera();
            if (CameraActivity.this.camera == null) return;
            if (CameraActivity.this.camera.getParameters().getSupportedFocusModes().contains("auto")) {
            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releasing the camera here frees the device for other apps. Clearing both fields lets
            // the next surfaceCreated start fresh.
            if (CameraActivity.this.camera == null) return;
            CameraActivity.this.camera.stopPreview();
            CameraActivity.this.camera.release();
            CameraActivity.this.camera = null;
            CameraActivity.this.previewing = false;
        }
    }

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        public void onClick(View view) {
            CameraActivity.this.onBackPressed();
        }
    }

    class PreparedListener implements MediaPlayer.OnPreparedListener {
        PreparedListener() {
        }

        /**
         * Focus is requested first, then playback starts once the player is ready.
         */
        public void onPrepared(MediaPlayer mediaPlayer) {
            CameraActivity.this.videoView.requestFocus();
            CameraActivity.this.videoView.start();
        }
    }

    /**
     * Opens a camera whose facing is 1, the front-facing value, and records its index in cameraId.
     * A camera opened earlier is released when a later one opens. Returns null when no front
     * camera opens.
     */
    private Camera openCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera frontCamera = null;
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    Camera opened = Camera.open(i);
                    // The new camera is opened before the old one is released, so a failing open
                    // keeps the camera found earlier.
                    if (frontCamera != null) frontCamera.release();
                    frontCamera = opened;
                    cameraId = i;
                } catch (RuntimeException e) {
                    Log.e("CAMERA ACTIVITY", "Camera failed to open: " + e.getLocalizedMessage());
                }
            }
        }
        return frontCamera;
    }

    /**
     * Turns the display rotation into degrees and combines it with the sensor's mounted
     * orientation to get the preview rotation.
     */
    private static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // An unrecognised rotation value leaves degrees at 0.
        if (rotation != Surface.ROTATION_0) {
            if (rotation == Surface.ROTATION_90) {
                degrees = 90;
            } else if (rotation == Surface.ROTATION_180) {
                degrees = 180;
            } else if (rotation == Surface.ROTATION_270) {
                degrees = 270;
            }
        }
        // Front cameras are mirrored, so the sum is taken from 360. For example, front orientation
        // 270 at rotation 0 gives (360 - 270) % 360 = 90. A back camera with orientation 90 at
        // rotation 0 gives (90 - 0 + 360) % 360 = 90.
        int result = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - ((degrees + cameraInfo.orientation) % 360)) % 360 : ((cameraInfo.orientation - degrees) + 360) % 360;
        camera.setDisplayOrientation(result);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        public void onScanCompleted(String path, Uri uri) {
            Log.i("TAG", "Finished scanning " + path);
        }
    }
}
