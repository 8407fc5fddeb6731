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
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class CameraActivity extends Activity{
    SurfaceHolder surfaceHolder;
    SurfaceView surfaceView;

    Camera camera;
    boolean previewing = false;
    VideoView videoView;
    MediaController mediaController;
    String videoPath;
    int cameraId = 0;
    private int counter = 0;
    private int position;

    String videoName;
    private ProgressDialog progressDialog;
    /**
     * Builds the call screen: the front camera preview is drawn on a surface above a video that
     * starts as soon as it is prepared.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        getWindow().addFlags(6815872);
        progressDialog = new ProgressDialog(CameraActivity.this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(false);
         videoName = getIntent().getStringExtra("name");
         position = getIntent().getIntExtra("position", 0);
         videoPath = Constants.videopath;
        System.out.println("video path=="+videoPath);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView1);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceCallback());
        surfaceHolder.setType(3);
        // Puts the camera surface above the VideoView's window, so the preview is never hidden by
        // the playing video.
        surfaceView.setZOrderOnTop(true);

        videoView = (VideoView) findViewById(R.id.video);

        ImageView endCallbutton = (ImageView) findViewById(R.id.end);
         mediaController=null;
        try {
            videoView.setMediaController(mediaController);
            // A path without "storage" is treated as a raw resource name and turned into an
            // android.resource URI. Any other path is parsed as it stands.
            if (!this.videoPath.contains("storage")) {
                Log.e("TAG", "video path camera" + this.videoPath);

                videoView.setVideoURI(Uri.parse(("android.resource://" + getPackageName() + "/raw/" + this.videoPath)));
            } else {
                VideoView videoView2 = videoView;
                videoView2.setVideoURI(Uri.parse(this.videoPath));
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        videoView.setOnPreparedListener(new PreparedListener());
        endCallbutton.setOnClickListener(new BackClickListener());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Returns false when there is no active network, and true only when it is connected or
     * connecting.
     */
    public boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Stops playback before going back, then starts MainActivity and finishes this screen instead
     * of popping back to the previous one.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.videoView.stopPlayback();
        }
        startActivity(new Intent(CameraActivity.this, MainActivity.class));
        finish();
    }

    public void scanFileToPhotoAlbum(String str) {
        // Passing null for the MIME types lets the scanner infer each type from the file
        // extension.
        MediaScannerConnection.scanFile(this, new String[]{str}, (String[]) null, new ScanCompletedListener());
    }

    final class SurfaceCallback implements SurfaceHolder.Callback {
        private SurfaceCallback() {
        }

        /**
         * Preview must be stopped before a new display is attached. If any later step throws,
         * previewing stays false.
         */
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
            if (CameraActivity.this.previewing) {
                CameraActivity.this.camera.stopPreview();
                CameraActivity.this.previewing = false;
            }
            try {
                CameraActivity.this.camera.setPreviewDisplay(surfaceHolder);
                CameraActivity.this.camera.startPreview();
                CameraActivity.this.previewing = true;
                CameraActivity.setCameraDisplayOrientation(CameraActivity.this, CameraActivity.this.cameraId, CameraActivity.this.camera);
            } catch (Exception unused) {
                Log.e("CAMERA ACTIVITY", "Camera preview failed: " + unused);
            }
        }

        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            CameraActivity.this.camera = CameraActivity.this.openCamera();
            if (CameraActivity.this.camera == null) return;
            if (CameraActivity.this.camera.getParameters().getSupportedFocusModes().contains("auto")) {
            }
        }

        /**
         * Releases the camera so other apps can open it. Clearing the field and flag keeps a later
         * surfaceChanged from calling stopPreview on the released camera.
         */
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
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
        Camera camera2 = null;
        for (int i2 = 0; i2 < numberOfCameras; i2++) {
            Camera.getCameraInfo(i2, cameraInfo);
            if (cameraInfo.facing == 1) {
                try {
                    Camera opened = Camera.open(i2);
                    if (camera2 != null) camera2.release();
                    camera2 = opened;
                    cameraId = i2;
                } catch (RuntimeException e) {
                    Log.e("CAMERA ACTIVITY", "Camera failed to open: " + e.getLocalizedMessage());
                }
            }
        }
        return camera2;
    }

    /**
     * Maps display rotation 0..3 to 0, 90, 180 and 270 degrees. The front camera is mirrored, so
     * its angle is subtracted from 360. For a front camera with orientation 270 at rotation 90:
     * (360 - (90+270)%360)%360 = 0. For a back camera with orientation 90 at rotation 0: (90 - 0 +
     * 360)%360 = 90.
     */
    private static void setCameraDisplayOrientation(Activity activity, int i, Camera camera2) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(i, cameraInfo);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int i2 = 0;
        if (rotation != 0) {
            if (rotation == 1) {
                i2 = 90;
            } else if (rotation == 2) {
                i2 = 180;
            } else if (rotation == 3) {
                i2 = 270;
            }
        }
        int i3 = cameraInfo.facing == 1 ? (360 - ((i2 + cameraInfo.orientation) % 360)) % 360 : ((cameraInfo.orientation - i2) + 360) % 360;
        camera2.setDisplayOrientation(i3);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        public void onScanCompleted(String str, Uri uri) {
            Log.i("TAG", "Finished scanning " + str);
        }
    }
}
