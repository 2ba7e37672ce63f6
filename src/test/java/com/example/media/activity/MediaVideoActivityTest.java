/*
 * Drives MediaVideoActivity under Robolectric against a media store held in an in-memory SQLite
 * table. The nested provider is registered under the "media" authority, so content-resolver calls
 * for MediaStore.Files URIs reach that table, and addMedia fills it, writing the file to disk when
 * asked. The first test opens the screen through MediaSelector, picks from the grid and reads the
 * result back. The second posts a sticky EventBus choice before the screen starts and removes it
 * afterwards, because the default bus outlives the test.
 */
package com.example.media.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.item.weight.TitleView;
import com.example.media.MediaSelector;
import com.example.media.R;
import com.example.media.bean.MediaSelectorFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MediaVideoActivityTest {

    /** The device's media store: one "files" table queried with the loader's own SQL. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Created in onCreate and shared by query and insert. Each buildContentProvider call makes
         * a new instance, so every test starts with an empty table.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The column names are the MediaStore names addMedia writes, so the loader's
            // projection, selection and sort order run on this table unchanged.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, width INTEGER, height INTEGER,"
                    + " _size INTEGER, media_type INTEGER, _display_name TEXT, duration INTEGER, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored. Every query reads the one files table, with the caller's
            // projection, selection, arguments and sort order passed straight to SQLite.
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the given uri.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Rows are never deleted or changed; both methods report zero rows.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picksAVideoTheMediaStoreHolds() throws Exception {
        // Registering under "media" makes MediaStore.Files.getContentUri("external") resolve to
        // this provider, both for addMedia and for the screen.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        File movies = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Movies");
        // Four rows: two videos on disk, one image, and one video whose file is never written. The
        // grid is expected to show only trip and party. Trip, modified at 300, comes ahead of
        // party at 200, and its 65000 ms show as "1:05".
        String trip = addMedia(movies, "trip.mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 65000, 300, true);
        addMedia(movies, "party.mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 9000, 200, true);
        addMedia(movies, "photo.jpg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 0, 250, true);
        addMedia(movies, "deleted.mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 5000, 400, false);
        // Granted before the screen is built, so the screen already holds the storage permission
        // when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Opened as SendCircleVideoActivity.openMediaSelector opens it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen receives these options through the intent that open() starts. With maxCount
        // 1, the second tap below ends in the max_choose_media toast.
        MediaSelector.MediaOptions option = new MediaSelector.MediaOptions();
        option.onlyVideo = true;
        option.onlyImage = true;
        option.enableCamera = true;
        option.maxCount = 1;
        option.enableCrop = true;
        MediaSelector.from(caller).setOptions(option).open();
        // The caller's shadow records the started intent, and that intent builds the screen, so
        // the screen reads exactly the extras open() put in.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<MediaVideoActivity> controller = Robolectric.buildActivity(MediaVideoActivity.class, intent).setup();
        // Runs the main-thread work queued during setup, so the grid is filled before it is read.
        ShadowLooper.idleMainLooper();
        MediaVideoActivity activity = controller.get();

        RecyclerView grid = activity.findViewById(R.id.ry_data);
        assertEquals(2, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        assertEquals("1:05", ((TextView) first.itemView.findViewById(R.id.tv_duration)).getText().toString());

        // Tapping trip picks it. Tapping party would go past maxCount 1, so the latest toast must
        // be max_choose_media with "1".
        first.itemView.performClick();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(activity.getString(R.string.max_choose_media, "1"), ShadowToast.getTextOfLatestToast());
        ((TitleView) activity.findViewById(R.id.ctv_top)).mTvSure.performClick();

        // The title's sure button ends the screen with result code 1012. parseResult must read
        // back exactly one file: the path addMedia returned for trip.
        assertEquals(1012, shadowOf(activity).getResultCode());
        List<MediaSelectorFile> picked = MediaSelector.parseResult(shadowOf(activity).getResultIntent());
        assertEquals(1, picked.size());
        assertEquals(trip, picked.get(0).path);
    }

    @Test
    public void takesAPreviewChoicePostedBeforeItOpens() {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This file is never written or inserted, so the store stays empty and only the sticky
        // event can make the count read one.
        MediaSelectorFile previewed = new MediaSelectorFile();
        previewed.path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "trip.mp4").getAbsolutePath();
        previewed.selected = true;
        // postSticky keeps the event on the default bus, so the screen receives it even though it
        // subscribes after the post.
        EventBus.getDefault().postSticky(previewed);
        try {
            MediaVideoActivity activity = Robolectric.buildActivity(MediaVideoActivity.class).setup().get();

            assertEquals(activity.getString(R.string.complete_count, "1", "9"),
                    ((TitleView) activity.findViewById(R.id.ctv_top)).mTvSure.getText().toString());
        } finally {
            // Removed in finally because the default bus is process-wide. Left in place, the
            // sticky choice would reach screens opened by later tests.
            EventBus.getDefault().removeStickyEvent(previewed);
        }
    }

    private static String addMedia(File dir, String name, int mediaType, long duration, long modified, boolean onDisk)
            throws Exception {
        File file = new File(dir, name);
        // The file is written only when onDisk, as 1024 zero bytes matching the SIZE column.
        // Otherwise the row points at a path that does not exist, but the path is returned either
        // way.
        if (onDisk) {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[1024]);
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, name);
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        // SIZE, WIDTH and HEIGHT are the same for every row; only name, type, duration and
        // modified time differ.
        values.put(MediaStore.Files.FileColumns.SIZE, 1024);
        values.put(MediaStore.MediaColumns.WIDTH, 640);
        values.put(MediaStore.MediaColumns.HEIGHT, 360);
        values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, modified);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Files.getContentUri("external"), values);
        return file.getAbsolutePath();
    }
}
