/*
 * Lets the user change one stored contact entry (its name, number, picture and video), all handed
 * in as intent extras together with the entry's grid position. Tapping the picture opens a
 * document picker and tapping the video label opens a content chooser; onActivityResult tells the
 * two apart by request code 77 or 7. A picked picture replaces path with its Uri string. A picked
 * video is resolved to a file path, copied into the app's external files folder and recorded in
 * savedVideo, and the old video file is deleted. The done button checks that name and number are
 * filled, writes the entry through DatabaseAccess and opens Seconds_Activity with matching extras.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.database.DatabaseAccess;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class EditActivity extends Activity {

    TextView videoButton;
    EditText nameEdit, numberEdit;
    ImageView imageView, doneButton, backButton;
    DatabaseAccess databaseAccess;

    /**
     * Starting values come from the intent; videoPath is the file path written back on save unless
     * a new video was copied.
     */
    String name, number, videoPath;
    final int maxLength = 11;
    int position;
    private boolean imagePickEnabled = true;
    /**
     * Picture location: first the path extra, and after a successful pick the picked Uri string,
     * saved to the row as given.
     */
    private String path;
    private Uri imageUri;
    private Bitmap bitmap;
    /**
     * The save branches split on whether this is null; when it is set, it is sent as the path
     * extra in place of the string.
     */
    byte[] imageBytes = null;
    boolean videoDeleted = false;
    private ProgressDialog progressDialog;
    /**
     * Set only after a picked video has been copied; while non-null, its path replaces videoPath
     * in the saved row.
     */
    File savedVideo = null;
    File pickedVideoFile;
    private int state = 0;
    private MediaController mediaController;
    //FACEBOOK ADS
    public AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity);
        ButterKnife.bind(this);
        databaseAccess = DatabaseAccess.getInstance(this);
        //BANNER ADS

        mAdView = new AdView(this, getResources().getString(R.string.adbanner_fb), AdSize.BANNER_HEIGHT_50);
        // The banner is placed in banner_container and its load started here; nothing else in the
        // screen waits on the ad.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(mAdView);
        mAdView.loadAd();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(false);
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        videoPath = getIntent().getStringExtra("videoPath");
        path = getIntent().getStringExtra("path");
        // A missing position extra falls back to 0, so the entry at the first index would be
        // edited.
        position = getIntent().getIntExtra("position",0);
        nameEdit = (EditText) findViewById(R.id.editNameEdit);
        numberEdit = (EditText) findViewById(R.id.editNumberEdit);
        imageView = (ImageView) findViewById(R.id.editImage);
        doneButton = (ImageView) findViewById(R.id.done);
        backButton = (ImageView) findViewById(R.id.back);
        videoButton = (TextView) findViewById(R.id.editVideo);
        // Fields are filled from the extras so that saving without changes writes the same values
        // back.
        imageView.setImageURI(Uri.parse(path));
        nameEdit.setText(name);
        numberEdit.setText(number);
        mediaController = new MediaController(this);
        // Each listener is a small inner class that calls back into the activity, so request codes
        // and fields are shared with onActivityResult.
        backButton.setOnClickListener(new BackClickListener());
        videoButton.setOnClickListener(new VideoPickListener());
        imageView.setOnClickListener(new EditActivity.ImagePickListener());
        doneButton.setOnClickListener(new EditActivity.SaveClickListener());
    }

    private void openImagePicker() {
        // ACTION_OPEN_DOCUMENT is used so the returned Uri can later be given a persistable read
        // grant; request code 77 is matched in onActivityResult.
        Intent pickImageIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImageIntent.setType("image/*");
        startActivityForResult(pickImageIntent, 77);
    }



    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 77 is handled; a cancelled pick leaves path and the
        // shown picture unchanged.
        if (requestCode == 77 && imagePickEnabled && resultCode == Activity.RESULT_OK) {

            imageUri = data.getData();
            try {
                // The full-size picture is decoded and handed to toCircularBitmap, which recycles
                // it, so bitmap must not be drawn again after this step.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                imageView.setImageBitmap(toCircularBitmap(bitmap));
                // path holds a Uri string from here on. onCreate reads it back with Uri.parse, and
                // it is stored in the row as is, so the read grant is kept past this process.
                path = imageUri.toString();
                getContentResolver().takePersistableUriPermission(imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageView.getDrawingCache(true);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // The two request codes differ, so at most one of the two blocks runs for a given result.
        if (resultCode == Activity.RESULT_OK && requestCode == 7) {
            Uri selectedVideoPath = data.getData();
            String pathOfSelectedVideo = getVideoPathFromUri(selectedVideoPath);
            // With no path there is nothing to copy; the video chosen so far stays.
            if (pathOfSelectedVideo == null) {
                return;
            }
            pickedVideoFile = new File(pathOfSelectedVideo);
            // The name carries the time down to the second, so picks made in different seconds get
            // different files.
            String myFileName = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date().getTime()) + ".mp4";
            // The stored path points at this copy in the app's own external folder, not at the
            // picked source.
            File videoCopy = new File(getExternalFilesDir("Blackpink Call You"), myFileName);
            System.out.println("media file==" + videoCopy.getAbsolutePath());
            // The old file at videoPath is deleted, and savedVideo set, only after the copy
            // returns; if the copy throws, the video chosen so far is left in place.
            try {
                FileUtils.copyFile(pickedVideoFile, videoCopy);
                savedVideo = videoCopy;
                File fdelete = new File(videoPath);
                // File.delete reports failure by returning false rather than throwing, so a
                // missing old file does not stop the update.
                videoDeleted = fdelete.delete();
                Toast.makeText(EditActivity.this, " Video Updated!", Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Decodes encoded bytes, such as the PNG from getBytes, back into a bitmap; BitmapFactory
     * returns null for bytes it cannot decode.
     */
    public static Bitmap getImage(byte[] image) {
        return BitmapFactory
                .decodeByteArray(image, 0, image.length);
    }
    /**
     * Masks the picture to the oval inscribed in its own bounds: the oval is drawn opaque, then
     * SRC_IN keeps source pixels only where that oval is. A 400x300 picture gives a 400x300 result
     * with an elliptical face and transparent corners, while a square one gives a circle. The
     * input bitmap is recycled before returning.
     */
    private Bitmap toCircularBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final int color = 0xffff0000;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears to fully transparent so pixels outside the oval stay transparent after SRC_IN.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        bitmap.recycle();
        return output;
    }

    /**
     * PNG is lossless, so the quality argument 0 is ignored and the transparency from
     * toCircularBitmap is kept.
     */
    public byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }
    @SuppressLint("NewApi")
    private String getVideoPathFromUri(Uri uri) {
        String wholeID;
        if (uri == null) {
            return null;
        }
        // Only the DATA column, which holds the file path, is requested.
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = null;
        // A media document uri, whose id has the form "type:id", is looked up by that id in the
        // video table. Any other uri is queried itself.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // Document id has the form "type:id"
            wholeID = DocumentsContract.getDocumentId(uri);
            // Split at colon, use second item in the array
            String id = wholeID.split(":")[1];
            // where id is equal to
            String sel = MediaStore.Video.Media._ID + "=?";
            // For a document id of video:42 the split yields 42, and the query selects the video
            // row whose _ID is 42.
            cursor = this.getContentResolver().
                    query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, sel, new String[]{id}, null);
        } else {
            cursor = this.getContentResolver().query(uri, projection, null, null, null);
        }
        String path = null;
        // A null cursor, no row, no DATA column or a null DATA value lands in the catch and the
        // method returns null. The cursor is closed on every path.
        try {
            int column_index = cursor
                    .getColumnIndex(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index).toString();
        } catch (RuntimeException e) {
            // no path available, return what was found so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returns the file path or null; onActivityResult stops on null without touching the
        // current video.
        return path;
    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Closes the screen without writing to the database, so unsaved text in the fields is
            // dropped.
            finish();
        }


    }

    class VideoPickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            // ACTION_GET_CONTENT through a chooser lets any video source answer; request code 7
            // routes the result, which is then resolved to a file path so it can be copied.
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Video"), 7);

        }
    }

    class ImagePickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            openImagePicker();
        }
    }

    class SaveClickListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {


            // Fields are read at click time, so whatever the user typed last is what gets saved.
            final String name = nameEdit.getText().toString();
            final String number = numberEdit.getText().toString();
            // equalsIgnoreCase against an empty string is a plain emptiness test, so a name of
            // only spaces passes. Only when both checks pass is an update branch below tried,
            // picked by whether a video was copied and whether imageBytes is set.
            if(name.equalsIgnoreCase("")){
                Toast.makeText(EditActivity.this,"Please Add Name!", Toast.LENGTH_SHORT).show();
            }else if(number.equalsIgnoreCase("")){
                Toast.makeText(EditActivity.this,"Please Add Number!", Toast.LENGTH_SHORT).show();
            }else if(savedVideo == null && imageBytes == null){

                // position is the grid index, so the row key is looked up at that index.
                databaseAccess.updateByPrimaryKey(databaseAccess.getIdAt(position),name,number,path, videoPath);
                // Extras mirror the values just saved, so Seconds_Activity opens with the edited
                // entry.
                Intent intentHome = new Intent(EditActivity.this, Seconds_Activity.class);
                intentHome.putExtra("name",name);
                intentHome.putExtra("number",number);
                intentHome.putExtra("path", path);
                intentHome.putExtra("position", position);
                intentHome.putExtra("videoPath", videoPath);

                startActivity(intentHome);
            }else if(savedVideo == null && imageBytes != null){

                databaseAccess.updateByPrimaryKey(databaseAccess.getIdAt(position),name,number,path,videoPath);
                Intent intentHome = new Intent(EditActivity.this, Seconds_Activity.class);
                intentHome.putExtra("name",name);
                intentHome.putExtra("number",number);
                // Here the path extra carries the byte array rather than a string, though the row
                // still receives path.
                intentHome.putExtra("path",imageBytes);
                intentHome.putExtra("position", position);
                intentHome.putExtra("videoPath", videoPath);
                startActivity(intentHome);

            }else if(savedVideo != null && imageBytes == null){

                // File.toString gives the copy's path, which is stored in the row and passed as
                // videoPath so the next screen uses the new video.
                databaseAccess.updateByPrimaryKey(databaseAccess.getIdAt(position),name,number,path,savedVideo.toString());
                Intent intentHome = new Intent(EditActivity.this, Seconds_Activity.class);
                intentHome.putExtra("name",name);
                intentHome.putExtra("number",number);
                intentHome.putExtra("path",path);
                intentHome.putExtra("position", position);
                intentHome.putExtra("videoPath",savedVideo.toString());
                startActivity(intentHome);
            }
        }
    }

}
