/*
 * Shows one image full screen and lets the user save or share it. onCreate picks the source: when
 * the launching intent carries any extras, the int "image" extra is used as a drawable id and
 * fromsticker is set; otherwise Glide loads the picture at Constants.category_url. The fromsticker
 * flag steers both buttons: the local image is written or shared straight from the ImageView,
 * while the remote one is downloaded again on a background AsyncTask into the app's external files
 * folder. The static downloadedFile and progressDialog are shared by the activity and its tasks:
 * the save task sets downloadedFile before generateNotification reads it, and either task may
 * dismiss the dialog.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ImageDisplay extends AppCompatActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.fab)
    Button fab;
    @BindView(R.id.btnSetWallpaper)
    Button btnSetWallpaper;
    @BindView(R.id.rvAction)
    RelativeLayout rvAction;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Static, so it outlives the activity instance; both download tasks overwrite it, and
     * generateNotification builds its view intent from whatever file was stored here last.
     */
    public static File downloadedFile;
    /**
     * Static and recreated on each onCreate; the background tasks reach it through the class name
     * to dismiss it.
     */
    public static ProgressDialog progressDialog;
    /**
     * True only when the image came from an intent extra; it makes the buttons use the local save
     * and share methods instead of the download tasks.
     */
    public boolean fromsticker = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_image_display);
        ButterKnife.bind(this);


        // This name is used only to build the dialog message; the save task builds its own name
        // when it runs, so the time part of the shown path can differ from the file actually
        // written.
        String title = Calendar.getInstance().getTime() + getString(R.string.app_name) + ".gif";
        progressDialog = new ProgressDialog(this);
        File file = new File(getExternalFilesDir("Blackpink Call You"), title);
        progressDialog.setMessage("Saving Image In \n " + file.getAbsolutePath());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        // Any extras at all choose the local path; if "image" is absent, getIntExtra yields 0 and
        // that is what setImageResource receives.
        if (getIntent().getExtras() != null) {

            int imageResource = getIntent().getIntExtra("image", 0);
            ivImage.setImageResource(imageResource);
            fromsticker = true;
        } else {

            Glide.with(this).load(Constants.category_url).into(ivImage);
        }
        this.fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.d("TAG", "btn Clicked");
                // A false result means hasStoragePermission has already raised a permission
                // request; nothing is saved on this click, so the user has to tap again after
                // granting.
                if (hasStoragePermission()) {
                    if (fromsticker) {
                        saveStickerImage();
                    } else {
                        // the dialog is dismissed by the download task
                        progressDialog.show();
                        // The single empty string passes through doInBackground to startSave,
                        // which does not read it.
                        new DownloadAndSaveTask().execute(new String[]{""});
                    }
                } else {
                    ActivityCompat.requestPermissions(ImageDisplay.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
                }
            }
        });
        btnSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasStoragePermission()) {
                    if (fromsticker) {
                        sharesticker();
                    } else {
                        // The share task is started without showing the dialog, although it still
                        // calls dismiss on the shared static dialog.
                        new DownloadAndShareTask().execute(new String[]{""});
                    }

                } else {


                    ActivityCompat.requestPermissions(ImageDisplay.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void sharesticker() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        ivImage.setDrawingCacheEnabled(true);
        Bitmap bitmap = ivImage.getDrawingCache();
        String fileName = String.valueOf(Calendar.getInstance().getTime());
        File cachePath = new File(getExternalFilesDir("Blackpink Call You"), fileName);

        // A failed write is only logged; the share intent is still sent with this path.
        try {
            FileOutputStream out = new FileOutputStream(cachePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "Blackpink Call You" + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
        Uri uri = Uri.fromFile(cachePath);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Raw AsyncTask: doInBackground runs on a worker thread and forwards to startSave, which
     * performs the download and returns null; no result is handled afterwards.
     */
    class DownloadAndSaveTask extends AsyncTask {
        private DownloadAndSaveTask() {
        }


        @Override
        protected Object doInBackground(Object[] params) {
            return startSave((String[]) params);
        }

        protected Bitmap startSave(String... params) {
            Log.d("TAG", "Image Down Load ANd SAve");
            downloadAndSave("", "");
            return null;
        }



        /**
         * Sends an HTTP GET to Constants.category_url and streams the body in 1024-byte chunks
         * into a new file, then dismisses the dialog and posts the saved-image notification.
         */
        private void downloadAndSave(String str, String str2) {
            try {
                URL url = new URL(Constants.category_url);
                Log.d("TAG", "Image Down Load ANd SAve");
                String title = Calendar.getInstance().getTime() + getString(R.string.app_name) + ".gif";
                // the notification opens the file stored in downloadedFile
                File file = downloadedFile = new File(getExternalFilesDir("Blackpink Call You"), title);
                URLConnection connection = url.openConnection();
                InputStream is = null;
                ((HttpURLConnection) connection).setRequestMethod("GET");
                connection.connect();
                // Only a 200 response assigns the stream; any other code leaves is null, the first
                // read throws NullPointerException, and the generic catch dismisses the dialog
                // without a notification.
                if (((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = connection.getInputStream();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);

                // getContentLength gives -1 when the server sends no length; the value appears
                // only in the progress log.
                int totalSize = ((HttpURLConnection) connection).getContentLength();
                byte[] buffer = new byte[1024];
                int downloadedSize = 0;
                int len = 0;
                // read returns -1 at end of stream, which ends the loop. For a 2500-byte body the
                // chunks are 1024, 1024 and 452, and downloadedSize finishes at 2500.
                while ((len = is.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, len);
                    downloadedSize += len;
                    Log.i("Progress:", "downloadedSize:" + downloadedSize + "totalSize:" + totalSize);
                }

                // Dialog.dismiss may be called from this worker thread.
                progressDialog.dismiss();
                fileOutputStream.close();
                is.close();
                // Must come after downloadedFile is set above, because the notification opens that file.
                generateNotification();
                Log.d("test", "Image Saved in sdcard..");
            } catch (IOException e) {
                e.printStackTrace();
                ImageDisplay.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                ImageDisplay.progressDialog.dismiss();
            }
        }
    }

    class DownloadAndShareTask extends AsyncTask {
        private DownloadAndShareTask() {
        }


        @Override
        protected Object doInBackground(Object[] params) {
            return startDownload((String[]) params);
        }

        protected Bitmap startDownload(String... params) {
            Log.d("TAG", "Image Down Load ANd SHare");
            downloadAndShare("", "");
            return null;
        }

        private void downloadAndShare(String str, String str2) {
            try {
                URL url = new URL(Constants.category_url);
                String title = Calendar.getInstance().getTime() + getString(R.string.app_name) + ".gif";
                downloadedFile = new File(getExternalFilesDir("Blackpink Call You"), title);
                URLConnection connection = url.openConnection();
                InputStream is = null;
                ((HttpURLConnection) connection).setRequestMethod("GET");
                connection.connect();
                if (((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = connection.getInputStream();
                }
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                FileOutputStream fileOutputStream = new FileOutputStream(downloadedFile);

                int totalSize = ((HttpURLConnection) connection).getContentLength();
                byte[] buffer = new byte[1024];
                int downloadedSize = 0;
                int len = 0;
                while ((len = is.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, len);
                    downloadedSize += len;
                    Log.i("Progress:", "downloadedSize:" + downloadedSize + "totalSize:" + totalSize);
                }

                fileOutputStream.close();
                is.close();
                // Dismissing a dialog that is not showing has no effect, so this is harmless when
                // the share button started the task.
                ImageDisplay.progressDialog.dismiss();
                Intent share = new Intent(Intent.ACTION_SEND);
                Uri uri = Uri.fromFile(downloadedFile);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/gif");
                share.putExtra(Intent.EXTRA_TEXT, "Blackpink Call You \n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, "Share via"));
                Log.d("test", "Image Saved in sdcard..");
            } catch (IOException e) {
                e.printStackTrace();
                ImageDisplay.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                ImageDisplay.progressDialog.dismiss();
            }
        }
    }

    /**
     * Builds an ACTION_VIEW intent for downloadedFile with a read grant and posts it as a tappable
     * notification on channel "Blackpink_saved". It uses notification id 0, so each new save
     * replaces the previous notification, and auto-cancel removes it once tapped.
     */
    private void generateNotification() {
        Log.d("TAG", "Generate Notrification");
        // On API 24 and later a content Uri comes from FileProvider with authority packageName +
        // ".provider"; the provider's paths must cover the external files folder or getUriForFile
        // throws IllegalArgumentException, which reaches downloadAndSave's catch. Older versions
        // use a plain file Uri.
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".provider", downloadedFile) : Uri.fromFile(downloadedFile), "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Creating a channel whose id already exists is allowed, so this can run on every save.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("Blackpink_saved", "Saved images", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "Blackpink_saved")
                .setSmallIcon(R.drawable.ic_downlode)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_logo))
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Image Saved SuccesFully");
        notification.setSound(RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and swaps in the
        // newest file's data.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setContentIntent(pendingIntent);
        notification.setAutoCancel(true);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(0, notification.build());
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE. When it is not granted, this starts a request with code 4
     * and returns false, so false means the answer is still pending, not that it was refused; true
     * means it was already granted.
     */
    private boolean hasStoragePermission() {
        int readExternalStorage = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> permission = new ArrayList<>();
        if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
            permission.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!permission.isEmpty()) {
            ActivityCompat.requestPermissions(this, permission.toArray(new String[permission.size()]), 4);
            return false;
        }
        return true;
    }

    /**
     * Writes the drawable's own bitmap rather than the rendered view, as JPEG at quality 100, to a
     * file named by the current millisecond count plus ".jpg". It shows no dialog or notification,
     * and an IOException is dropped. The cast requires the shown drawable to be a BitmapDrawable.
     */
    private void saveStickerImage() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        BitmapDrawable drawable = (BitmapDrawable) ivImage.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        try {
            String fileName = String.format("%d.jpg", System.currentTimeMillis());
            File file = new File(getExternalFilesDir("Blackpink Call You"), fileName);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
        }
    }

}
