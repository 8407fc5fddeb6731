/*
 * Robolectric tests that drive the contact and fake-call screens end to end. setUp starts the
 * network stub, clears the DatabaseAccess singleton, sets an external storage root and registers a
 * fake media store. open moves between screens: it idles the main looper and builds the activity
 * named by the next started Intent. answer fakes gallery picks by returning a chosen Uri as the
 * result of the activity's pending request. MediaRows maps a row id to a cache file holding "v"
 * plus that id, so the tests can tell which video was copied.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.StubNetwork;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.database.DatabaseAccess;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;

/**
 * Contacts and the fake call, plus their slips: minutes as 60 s, photo and video kept apart,
 * edit saves the row opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsCallTest {
    /**
     * Every helper uses this application as the context for files, permissions, alarms and started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The home screen registers the push token, so the stub answers from the first test on
        // (a failed name lookup would be cached for later tests).
        StubNetwork.start();
        // DatabaseAccess keeps the first context for the process; each test has a new one.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        // The field is private, so reflection has to open it before it can be set.
        instance.setAccessible(true);
        // The target object is null because the field is static.
        instance.set(null, null);
        // External storage under .../storage/... as on a device (CameraActivity looks for it).
        ShadowEnvironment.setExternalStoragePublicDirectory(
                new File(app.getCacheDir(), "storage/emulated/0").toPath());
        Robolectric.setupContentProvider(MediaRows.class, "media");
    }

    @Test
    public void addShowEditAndDeleteContacts() throws Exception {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Drops the activities started during setup, so the next open sees the one that the start
        // click launches.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.startlayout).performClick();
        MainActivity grid = open(MainActivity.class);

        grid.addButton.performClick();
        Add_Person_Activity add = open(Add_Person_Activity.class);
        // Done with no name must be refused with a toast and must write no row.
        add.doneButton.performClick();
        assertEquals("Please Add Name!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseAccess.getInstance(app).getContactsCount());
        type(add, "Ann", "111");
        // Ann gets video 1 and Bob gets video 2, each picked before the photo. The bytes of the
        // remaining row later show whose file was copied.
        pickVideo(add, 1);
        pickPhoto(add);
        add.doneButton.performClick();
        grid = open(MainActivity.class);
        grid.addButton.performClick();
        add = open(Add_Person_Activity.class);
        type(add, "Bob", "222");
        pickVideo(add, 2);
        pickPhoto(add);
        add.doneButton.performClick();

        grid = open(MainActivity.class);
        assertEquals("Ann", name(grid, 0));
        assertEquals("Bob", name(grid, 1));
        // Both cells show a picture, so the saved photo paths load.
        assertNotNull(((ImageView) cell(grid, 0).findViewById(R.id.pic)).getDrawable());
        assertNotNull(((ImageView) cell(grid, 1).findViewById(R.id.pic)).getDrawable());

        // Opening Bob in cell 1 and changing only the name checks that the edit reaches his row;
        // the reopened detail screen must show Bobby.
        cell(grid, 1).performClick();
        Seconds_Activity seconds = open(Seconds_Activity.class);
        assertEquals("Bob", seconds.nameView.getText().toString());
        seconds.editButton.performClick();
        EditActivity edit = open(EditActivity.class);
        edit.nameEdit.setText("Bobby");
        edit.doneButton.performClick();
        assertEquals("Bobby", open(Seconds_Activity.class).nameView.getText().toString());

        // Deleting Ann from cell 0 must leave only Bobby, whose copied video under the Blackpink
        // Call You folder holds v2, Bob's pick.
        cell(grid, 0).performClick();
        open(Seconds_Activity.class).deleteButton.performClick();
        grid = open(MainActivity.class);
        assertEquals(1, grid.listView1.getAdapter().getItemCount());
        assertEquals("Bobby", name(grid, 0));
        List<RowItems> rows = DatabaseAccess.getInstance(app).loadAll();
        assertTrue(rows.get(0).getVideoPath().contains("Blackpink Call You/VID_"));
        assertEquals("v2", new String(Files.readAllBytes(new File(rows.get(0).getVideoPath()).toPath())));
    }

    @Test
    public void delayRingsCallAnswerPlaysVideoRejectReturns() throws Exception {
        // Writes the video straight into the app folder and inserts the row, so the call path is
        // tested without the add screen.
        File video = new File(app.getExternalFilesDir("Blackpink Call You"), "VID_1.mp4");
        Files.write(video.toPath(), "v1".getBytes());
        DatabaseAccess.getInstance(app).insertData(new RowItems("Cat", "333", photo().getPath(), video.getPath()));
        // Camera 0 faces back and camera 1 faces front; the call screen must open id 1 later.
        Camera.CameraInfo back = new Camera.CameraInfo();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // ShadowMediaPlayer needs media info for any source it is given; here every source lasts
        // 3000 ms and has no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));

        MainActivity grid = Robolectric.buildActivity(MainActivity.class).setup().get();
        cell(grid, 0).performClick();
        Seconds_Activity seconds = open(Seconds_Activity.class);
        // The ten-second option must show a toast, send the user to the home screen and schedule
        // an alarm.
        seconds.tensecs.performClick();
        assertEquals("Call set in 10 seconds", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm must fall 10000 ms from now; the 2000 ms tolerance covers the time the test
        // itself takes.
        assertEquals(10000, alarm.triggerAtTime - System.currentTimeMillis(), 2000);
        // Firing the alarm by hand stands in for waiting; its PendingIntent must start
        // CallActivity.
        alarms.fireAlarm(alarm);

        CallActivity call = open(CallActivity.class);
        // The intent is kept so a second call screen can be built later for the reject path.
        Intent callIntent = call.getIntent();
        assertEquals("Cat", call.callerName.getText().toString());
        // The caller image is set later, so the test waits on StubNetwork.await instead of
        // asserting at once.
        StubNetwork.await(() -> call.callerImage.getDrawable() != null);
        assertTrue(call.mp.isPlaying());
        SurfaceHolder holder = call.preview.getHolder();
        // Robolectric makes no real surface, so the holder callbacks are called by hand to make
        // the screen open a camera and preview.
        for (SurfaceHolder.Callback callback : shadowOf(call.preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 480, 640);
        }
        // Camera id 1 shows that the front camera was chosen.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(call.camera).isPreviewing());

        // Answering must open CameraActivity on the contact's own video file. The prepared
        // callback is fired by hand, because the shadow VideoView does not prepare by itself.
        call.findViewById(R.id.gif_answer).performClick();
        CameraActivity camera = open(CameraActivity.class);
        ShadowVideoView player = shadowOf(camera.videoView);
        assertEquals(video.getPath(), player.getVideoURIString());
        player.getOnPreparedListener().onPrepared(null);
        assertTrue(camera.videoView.isPlaying());
        // Ending the video call must return to the contact grid.
        camera.findViewById(R.id.end).performClick();
        open(MainActivity.class);

        // A second call screen built from the same intent checks reject: it must go back to the
        // grid and finish.
        CallActivity again = Robolectric.buildActivity(CallActivity.class, callIntent).setup().get();
        again.findViewById(R.id.gif_reject).performClick();
        open(MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void minuteOptionsScheduleSixtySecondsPerMinute() {
        // Built directly with extras, so no database row is needed.
        Seconds_Activity seconds = Robolectric.buildActivity(Seconds_Activity.class, new Intent()
                .putExtra("name", "Dan").putExtra("path", "/none.jpg").putExtra("videoPath", "/none.mp4"))
                .setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        seconds.onemins.performClick();
        assertEquals("Call set in 1 minutes", ShadowToast.getTextOfLatestToast());
        // Example: one minute is 1 × 60 × 1000 = 60000 ms, within 2000 ms.
        assertEquals(60000, alarms.getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis(), 2000);
        // getNextScheduledAlarm also removes the alarm it returns, so the next check sees the
        // fifteen-minute one, 15 × 60000 = 900000 ms.
        seconds.fifteenmins.performClick();
        assertEquals("Call set in 15 minutes", ShadowToast.getTextOfLatestToast());
        assertEquals(900000, alarms.getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis(), 2000);
    }

    @Test
    public void photoAloneIsRefusedAndPhotoAfterVideoKeepsTheVideo() throws Exception {
        Add_Person_Activity add = Robolectric.buildActivity(Add_Person_Activity.class).setup().get();
        type(add, "Eve", "555");
        // A photo with no video must be refused with the video toast and must write no row.
        pickPhoto(add);
        add.doneButton.performClick();
        assertEquals("Please Add Video!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseAccess.getInstance(app).getContactsCount());

        // Picking the photo after video 3 must not drop the video: the saved file holds v3, and
        // the photo copy is named IMG_ followed by the rest of its name.
        pickVideo(add, 3);
        pickPhoto(add);
        add.doneButton.performClick();
        RowItems row = DatabaseAccess.getInstance(app).loadAll().get(0);
        assertEquals("v3", new String(Files.readAllBytes(new File(row.getVideoPath()).toPath())));
        assertTrue(new File(row.getPath()).getName().startsWith("IMG_"));
    }

    @Test
    public void editAfterDeleteSavesTheRowOpened() {
        DatabaseAccess db = DatabaseAccess.getInstance(app);
        // After Fay is deleted, Gus is in cell 0. Editing him must rename his row and keep his
        // video, leaving exactly one row.
        db.insertData(new RowItems("Fay", "666", "/f.jpg", "/f.mp4"));
        db.insertData(new RowItems("Gus", "777", "/g.jpg", "/g.mp4"));
        cell(Robolectric.buildActivity(MainActivity.class).setup().get(), 0).performClick();
        open(Seconds_Activity.class).deleteButton.performClick();
        cell(open(MainActivity.class), 0).performClick();
        open(Seconds_Activity.class).editButton.performClick();
        EditActivity edit = open(EditActivity.class);
        edit.nameEdit.setText("Gust");
        edit.doneButton.performClick();

        List<RowItems> rows = db.loadAll();
        assertEquals(1, rows.size());
        assertEquals("Gust", rows.get(0).getName());
        assertEquals("/g.mp4", rows.get(0).getVideoPath());
    }

    @Test
    public void addKeepsOnlyPicksThatWereCopied() throws Exception {
        Add_Person_Activity add = Robolectric.buildActivity(Add_Person_Activity.class).setup().get();
        type(add, "Hal", "888");
        // A video pick whose file is missing must not count as picked, so Done still asks for a
        // video.
        add.videoView.performClick();
        answer(add, DocumentsContract.buildDocumentUri(MEDIA_DOCUMENTS, "video:9")); // no file: copy fails
        pickPhoto(add);
        add.doneButton.performClick();
        assertEquals("Please Add Video!", ShadowToast.getTextOfLatestToast());

        // Video 4 then comes as a plain media Uri, which MediaRows answers from the last path
        // segment. The photo is one whose row points at v5.mp4, a file that is never written.
        Files.write(MediaRows.file(app, "4").toPath(), "v4".getBytes());
        add.videoView.performClick();
        answer(add, Uri.parse("content://media/external/video/media/4")); // not a document Uri
        add.userPicView.performClick();
        answer(add, unreadablePhoto());
        add.doneButton.performClick();
        // The unreadable photo must not count, so Done asks for an image; a real pick then saves
        // the row with video 4.
        assertEquals("Please Add Image!", ShadowToast.getTextOfLatestToast());
        pickPhoto(add);
        add.doneButton.performClick();
        RowItems row = DatabaseAccess.getInstance(app).loadAll().get(0);
        assertEquals("v4", new String(Files.readAllBytes(new File(row.getVideoPath()).toPath())));
    }

    @Test
    public void editKeepsTheOldVideoWhenACopyFailsAndKeepsAccessToThePhoto() throws Exception {
        DatabaseAccess db = DatabaseAccess.getInstance(app);
        db.insertData(new RowItems("Jo", "999", "/j.jpg", "/j.mp4"));
        // Opened directly, with Jo's values as extras.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("name", "Jo")
                .putExtra("number", "999").putExtra("path", "/j.jpg").putExtra("videoPath", "/j.mp4")).setup().get();
        edit.videoButton.performClick();
        answer(edit, DocumentsContract.buildDocumentUri(MEDIA_DOCUMENTS, "video:9")); // no file: copy fails
        edit.doneButton.performClick();
        // A failed copy must leave the stored video path as it was.
        assertEquals("/j.mp4", db.loadAll().get(0).getVideoPath());

        Files.write(MediaRows.file(app, "4").toPath(), "v4".getBytes());
        edit.videoButton.performClick();
        answer(edit, Uri.parse("content://media/external/video/media/4")); // not a document Uri
        Uri photo = unreadablePhoto();
        edit.imageView.performClick();
        answer(edit, photo);
        edit.doneButton.performClick();
        RowItems row = db.loadAll().get(0);
        assertEquals("v4", new String(Files.readAllBytes(new File(row.getVideoPath()).toPath())));
        // A photo with no file is stored as its content Uri, and the app must hold a persisted
        // read permission for that Uri.
        assertEquals(photo.toString(), row.getPath());
        assertEquals(photo, app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    @Test
    public void withoutAFrontCameraTheCallScreensOpenAndClose() {
        // Only a back camera exists. Both screens must go through the whole surface lifecycle and
        // leave camera null.
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Constants.videopath is a static shared field; this test points it at a missing file.
        Constants.videopath = "/storage/none.mp4";
        CallActivity call = Robolectric.buildActivity(CallActivity.class, new Intent()
                .putExtra("name", "Ivy").putExtra("imagePath", "/none.jpg")).setup().get();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        for (SurfaceView view : new SurfaceView[]{call.preview, camera.surfaceView}) {
            for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(view.getHolder());
                callback.surfaceChanged(view.getHolder(), 0, 480, 640);
                // Created, changed and destroyed in that order, as a real surface reports them.
                callback.surfaceDestroyed(view.getHolder());
            }
        }
        assertNull(call.camera);
        assertNull(camera.camera);
    }

    @Test
    public void theSecondsOptionTakesTheSeekBarValue() {
        Seconds_Activity seconds = Robolectric.buildActivity(Seconds_Activity.class, new Intent()
                .putExtra("name", "Dan").putExtra("path", "/none.jpg").putExtra("videoPath", "/none.mp4"))
                .setup().get();
        ((SeekBar) seconds.findViewById(R.id.seekBar1)).setProgress(8);
        // Progress 8 must give a 10-second call, checked both in the toast and in the alarm time.
        seconds.twosecs.performClick();
        assertEquals("Call set in 10 seconds", ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(10000, alarms.getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis(), 2000);
    }

    @Test
    public void aNullEntryIsShownAsAnAdSlot() {
        MainActivity grid = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<RowItems> rows = new ArrayList<>();
        // A null row stands for an ad: its cell must hold a native ad container instead of a
        // contact.
        rows.add(null);
        grid.listView1.setAdapter(new ContactAdapter(grid, rows));
        assertNotNull(cell(grid, 0).findViewById(R.id.native_ad_container));
    }

    @Test
    public void handlerDeletesAndUpdatesAfterAnInsert() {
        // The update targets primary key 1, the key this test expects the first insert into an
        // empty table to get. The delete then names the row by its number and its new name.
        DatabaseHandler handler = new DatabaseHandler(app);
        handler.insertData(new RowItems("Kim", "123", "/k.jpg", "/k.mp4"));
        handler.updateByPrimaryKey(1, "Kit", "123", "/k.jpg", "/k.mp4");
        assertEquals("Kit", handler.loadAll().get(0).getName());
        handler.deleteEntry("123", "Kit");
        assertEquals(0, handler.getContactsCount());
    }

    /** Opens the next started activity, which must be of the given class. */
    private <T extends Activity> T open(Class<T> type) {
        // Idling the main looper first runs any posted work that starts the next activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Fails the test when another screen was started.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building with the started intent gives the new activity its extras.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View cell(MainActivity grid, int index) {
        // Idling lets the RecyclerView lay out its cells before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return grid.listView1.getChildAt(index);
    }

    private static String name(MainActivity grid, int index) {
        return ((TextView) cell(grid, index).findViewById(R.id.name)).getText().toString();
    }

    private static void type(Add_Person_Activity add, String name, String number) {
        add.nameEdit.setText(name);
        add.phoneEdit.setText(number);
    }

    /** A new small JPEG in the gallery. */
    private File photo() throws Exception {
        // An 8 by 8 JPEG in the cache folder: a real image the screens can decode.
        File file = File.createTempFile("photo", ".jpg", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A media store photo that the picker reads but whose file (the DATA column) is not there. */
    private Uri unreadablePhoto() throws Exception {
        // Row 5 resolves through MediaRows to v5.mp4, which no test writes, so only the registered
        // input stream makes the Uri readable.
        Uri uri = Uri.parse("content://media/external/images/media/5");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(photo()));
        return uri;
    }

    /** Picks a new photo from the gallery (a file Uri). */
    private void pickPhoto(Add_Person_Activity add) throws Exception {
        add.userPicView.performClick();
        // Uri.fromFile gives a file Uri that points straight at the new JPEG.
        answer(add, Uri.fromFile(photo()));
    }

    /** Picks video row id of the media store (a media document Uri); its file holds "v" + id. */
    private void pickVideo(Add_Person_Activity add, int id) throws Exception {
        // The file is written before the pick, so the copy the screen makes can later be told
        // apart by its bytes.
        Files.write(MediaRows.file(app, String.valueOf(id)).toPath(), ("v" + id).getBytes());
        add.videoView.performClick();
        // The document id video:<id> names the media store row of that id.
        answer(add, DocumentsContract.buildDocumentUri(MEDIA_DOCUMENTS, "video:" + id));
    }

    /**
     * The media documents authority, the same one PathUtil checks.
     */
    private static final String MEDIA_DOCUMENTS = "com.android.providers.media.documents";

    private static void answer(Activity activity, Uri picked) {
        // Takes the next recorded startActivityForResult of this activity and answers it with
        // RESULT_OK and the Uri as data.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /**
     * The media store: row id n (the selection argument, or the Uri's last segment) has the file
     * v<n>.mp4 in the cache folder.
     */
    public static class MediaRows extends ContentProvider {
        /**
         * Example: id 4 maps to v4.mp4 in the cache folder.
         */
        static File file(Context context, String id) {
            return new File(context.getCacheDir(), "v" + id + ".mp4");
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A single _data column, MediaStore's DATA column. Every query yields exactly one row,
            // even for an id with no file.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            // A document pick passes the id as the selection argument; a plain media Uri carries
            // it as its last segment.
            cursor.addRow(new Object[]{file(getContext(), args != null ? args[0] : uri.getLastPathSegment()).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The other operations answer as empty: no type, no insert, and nothing deleted or
            // updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
