/*
 * Collects an entry of name, phone number, picture and video, copies the picked media into the
 * app's external files directory and inserts the entry through DatabaseAccess. onCreate inflates
 * the layout, binds the banner container, and adds and loads an adaptive banner. Then initViews
 * looks up the views before setListener attaches the click handlers, so those two must run in that
 * order. Tapping the picture opens a document picker with request code 77, and tapping the video
 * view opens a content chooser with code 7. onActivityResult copies each result to a timestamped
 * file and records it in imagePath or mediaFile, which the submit handler checks before writing
 * one row and starting MainActivity.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.PathUtil;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.database.DatabaseAccess;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class Add_Person_Activity extends Activity {
    ImageView userPicView;
    ImageView videoView;
    EditText nameEdit, phoneEdit;
    ImageView backButton, doneButton;

    /**
     * Starts as the bundled user drawable decoded in initViews, and is replaced by the picked
     * bitmap once a picture result arrives.
     */
    Bitmap userBitmap;
    private Bitmap selectedBitmap;
    /**
     * The pickers pass their own literal codes, 77 and 7, and the parameter of the same name in
     * onActivityResult hides this field there.
     */
    final int requestCode = 11;
    private Uri selectedUri;
    /**
     * The image branch of onActivityResult runs only while this is true, and nothing in this class
     * sets it to false.
     */
    private boolean imagePickEnabled = true;
    /**
     * Null until a picture is copied, and Submit refuses to save while it is null.
     */
    private String imagePath;
    /**
     * Points at the copied video inside the app's external files directory. It is null until a
     * copy succeeds and is set back to null when resolving or copying fails, which makes Submit
     * ask for a video.
     */
    File mediaFile;
    DatabaseAccess databaseAccess;
    ProgressDialog progressDialog;
    com.google.android.gms.ads.AdView bannerAdView;
    public static AdView mAdView;
    /**
     * ButterKnife.bind fills this field through Add_Person_Activity_ViewBinding, so it stays null
     * until ButterKnife.bind has run in onCreate.
     */
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_person_activity);
        // Must come after setContentView, because the binding looks up banner_container in the
        // inflated layout. It must also come before addView below, which puts the ad view into that
        // container.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(Add_Person_Activity.this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(false);
        // The banner is created in code, given its unit id from resources and placed in the bound
        // container, and only after that is a request loaded.
        bannerAdView = new com.google.android.gms.ads.AdView(this);
        bannerAdView.setAdUnitId(getResources().getString(R.string.banner));
        bannerContainer.addView(bannerAdView);
        loadBannerAd();
        initViews();

        setListener();

    }
    /**
     * The ad size is set before loadAd, because the Mobile Ads AdView needs a size before its
     * first load.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        AdSize adSize = getBannerAdSize();
        // Set the ad size for the AdView.
        bannerAdView.setAdSize(adSize);

        // Load the AdRequest into the banner
        bannerAdView.loadAd(adRequest);
    }
    private AdSize getBannerAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, since the adaptive size takes dp. For
        // example, 1080 px at density 2.75 gives 392.7, which is truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every view that setListener uses is looked up here, so calling setListener first would throw
     * a NullPointerException.
     */
    private void initViews() {
        userPicView = (ImageView) findViewById(R.id.userPic);

        videoView = findViewById(R.id.videoImageView);

        backButton = (ImageView) findViewById(R.id.back);
        doneButton = (ImageView) findViewById(R.id.done);
        userBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.user);
        nameEdit = (EditText) findViewById(R.id.nameEdit);
        phoneEdit = (EditText) findViewById(R.id.phoneEdit);
        databaseAccess = DatabaseAccess.getInstance(this);
    }

    private void openImagePicker(){
        Intent mIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setType clears the data URI given to the constructor, so the request carries only the
        // MIME type, the action and the openable category.
        mIntent.setType("image/*");
        mIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        mIntent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(mIntent, 77);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        File file = null;

        // Both branches need RESULT_OK, so a cancelled picker leaves imagePath and mediaFile as
        // they were.
        if (resultCode == RESULT_OK && requestCode == 77) {
            if (this.imagePickEnabled) {
                this.selectedUri = data.getData();
                try {

                    // If decoding throws an IOException, the outer catch takes it before imagePath
                    // is touched, so the previous pick stays in effect.
                    this.selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.selectedUri);
                    userPicView.setImageBitmap(toCircularBitmap(this.selectedBitmap));

                    // This first holds the content URI. Below it is replaced with the path of the
                    // copy target, and that path is what Submit stores; it is null when the picked
                    // file cannot be found or copied.
                    this.imagePath = this.selectedUri.toString();
                    this.userBitmap = this.selectedBitmap;
                    Log.e("TAG", "on Result values of imagepath" + this.imagePath);


                    Log.e("TAG", "get path " + data.getData());
                    String pickedPath = null;
                    try {
                        // A URISyntaxException is only logged and leaves pickedPath null, which
                        // the check below turns into a null imagePath.
                        pickedPath = PathUtil.getPath(getApplicationContext(), selectedUri);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    // With no file path there is nothing to copy, so no image is kept.
                    if (pickedPath == null) {
                        this.imagePath = null;
                        return;
                    }
                    file = new File(pickedPath);

                    // The name has one-second resolution. FileUtils.copyFile overwrites an
                    // existing destination, so two picks within the same second write to the same
                    // file.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(new Date().getTime()));

                    String imageFileName = "IMG_" + timeStamp + ".jpg";

                    File imageFile = new File(getExternalFilesDir("Blackpink Call You"), imageFileName);
                    imagePath = imageFile.getAbsolutePath();
                    System.out.println("image===" + imagePath);

                    try {
                        // The copy is a byte copy of the source file. On an IOException imagePath
                        // is cleared so that Submit rejects the entry.
                        FileUtils.copyFile(file, imageFile);
                        Toast.makeText(Add_Person_Activity.this, "New Image Added..", 2000).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        imagePath = null;
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        else if (resultCode == RESULT_OK && requestCode == 7) {

            Log.e("TAG", "get path " + data.getData());
            Uri uri = data.getData();
            Log.e("TAG", " value get path " + getVideoFilePath(uri));

            // getVideoFilePath resolves the picked URI to a file-system path through the
            // MediaStore DATA column. With no path there is nothing to copy, so no video is kept.
            String videoFilePath = getVideoFilePath(uri);
            if (videoFilePath == null) {
                mediaFile = null;
                return;
            }
            file = new File(videoFilePath);

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(new Date().getTime()));

            String videoFileName = "VID_" + timeStamp + ".mp4";
            // Uses the same timestamp scheme with a VID_ prefix. The same File object is what
            // Submit later stores as a string.
            mediaFile = new File(getExternalFilesDir("Blackpink Call You"), videoFileName);
            try {
                FileUtils.copyFile(file, mediaFile);
                Toast.makeText(Add_Person_Activity.this, "New Video Added..", 2000).show();
            } catch (IOException e) {
                e.printStackTrace();
                mediaFile = null;
            }
        }
    }


    /**
     * Attached to the picture view in setListener.
     */
    class ImagePickClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            openImagePicker();
        }
    }

    class VideoPickClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {

            // ACTION_GET_CONTENT goes through a chooser titled "Select Video", and its result
            // comes back with request code 7.
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Video"),7);
        }
    }

    /**
     * Reads the DATA column of the first row of the query result. It returns null only when the
     * resolver gives no cursor.
     */
    public String getPath1(Uri uri) {
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {

            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }


    /**
     * Like getPath1, but it uses the given context's resolver and closes the cursor in finally,
     * after the string has been read.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Video.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Above API 23 a media document URI is read through its id. The id has the form "type:number",
     * for example "video:1234", and the part after the colon, here "1234", is matched against _ID
     * in the external video table. Any other URI, and every URI on older levels, is queried itself.
     */
    @SuppressLint("NewApi")
    private String getVideoFilePath(Uri uri) {
        if (uri == null)
            return null;

        String[] projection = {MediaStore.Video.VideoColumns.DATA};
        Cursor cursor;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            String wholeID = DocumentsContract.getDocumentId(uri);

            // Split at colon, use second item in the array
            String id = wholeID.split(":")[1];
            String sel = MediaStore.Video.Media._ID + "=?";
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, sel, new String[]{id}, null);
        } else {
            cursor = getContentResolver().query(uri, projection, null, null, null);
        }
        // Stays null for a null URI, and also when there is no cursor, no row, no DATA column or
        // no value, because the exception is swallowed.
        String path = null;
        try {
            int column_index = cursor
                    .getColumnIndex(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index).toString();
        } catch (RuntimeException e) {
            // no cursor or no path: return what was found so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    class BackClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            finish();
        }
    }

    /**
     * The checks run in a fixed order: name, number, video, then image. The first one that is
     * missing shows its toast and nothing is saved. The text checks reject only an exactly empty
     * string, so input made only of spaces passes.
     */
    class SubmitClickListener implements View.OnClickListener{

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {
            String pName = nameEdit.getText().toString();
            String pNumber = phoneEdit.getText().toString();
            if(pName.equalsIgnoreCase("")){
                Toast.makeText(Add_Person_Activity.this,"Please Add Name!",2000).show();
            }
            else if(pNumber.equalsIgnoreCase("")){
                Toast.makeText(Add_Person_Activity.this,"Please Add Number!",2000).show();
            }
            else if(mediaFile == null){
                Toast.makeText(Add_Person_Activity.this,"Please Add Video!",2000).show();
            }
            else if(imagePath == null){
                Toast.makeText(Add_Person_Activity.this,"Please Add Image!",2000).show();
            }
            else if(videoView == null){
                Toast.makeText(Add_Person_Activity.this,"Please Add Video!",2000).show();
            }
            else {
                Log.e("TAG","on Result values of db insert data name "+ nameEdit +" number "+ phoneEdit +" image "+ imagePath +" video "+ mediaFile);
                // RowItems gets its arguments in the order name, number, image path, video path,
                // and the video path is the File's path string. This activity is not finished
                // before MainActivity starts.
                databaseAccess.insertData(new RowItems(nameEdit.getText().toString(), phoneEdit.getText().toString(), imagePath, String.valueOf(mediaFile)));
                Intent backintent = new Intent(Add_Person_Activity.this, MainActivity.class);
                startActivity(backintent);
            }
        }
    }

    /**
     * PNG is lossless, so compress ignores the quality argument of 0.
     */
    public byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Draws an opaque oval that fills the bitmap's bounds, then draws the source with SRC_IN so
     * its pixels survive only inside the oval. The red colour serves only as a mask. A square
     * input gives a circle, while a 400×300 input gives an ellipse 400 wide and 300 tall.
     */
    private Bitmap toCircularBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = Color.RED;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // The input bitmap is recycled, so a caller must not draw the bitmap it passed in after
        // this returns.
        bitmap.recycle();

        return output;
    }

    /**
     * Requires initViews to have run, because it dereferences all four views.
     */
    private void setListener() {

        videoView.setOnClickListener(new VideoPickClickListener());
        backButton.setOnClickListener(new BackClickListener());
        doneButton.setOnClickListener(new SubmitClickListener());
        userPicView.setOnClickListener(new ImagePickClickListener());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
