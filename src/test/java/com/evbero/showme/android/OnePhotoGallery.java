/*
 * Plays the media store and camera app for PictureSelector under Robolectric: install registers
 * this provider under the MediaStore authority, which runs onCreate to write a fixed PNG to PHOTO,
 * and makes a camera intent resolvable. pickThePhoto and takeThePhoto then tap the app's opener
 * and drive the screen or intent it starts. Queries describe either PHOTO (id 7) or the camera's
 * SHOT (id 8), and only on the first page, so paging ends after one item. insert always answers
 * SHOT and openFile maps SHOT to SHOT_FILE, so whatever the camera step writes lands there.
 */
package com.evbero.showme.android;

import static com.evbero.showme.android.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The phone's media store with one 300 x 200 photo in it, for PictureSelector's gallery (it pages through the
 * store with a SQL limit), a camera app that takes that photo again, and the user's taps that pick or take it.
 */
public class OnePhotoGallery extends ContentProvider {

    /** The photo, as its file on the phone. */
    public static final File PHOTO = new File("target/gallery/photo.png");
    /** Where the store puts a photo the camera takes. */
    private static final Uri SHOT = Uri.parse("content://media/external/images/media/8");
    /**
     * Backs SHOT: openFile opens it in the caller's mode so the camera step can write it, and
     * query reports its length as _size.
     */
    private static final File SHOT_FILE = new File("target/gallery/shot.png");

    /** Storage and camera allowed, as a user who allows them, and the store in place. */
    public static void install() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.MANAGE_EXTERNAL_STORAGE", Manifest.permission.READ_MEDIA_IMAGES);
        // create runs onCreate, so PHOTO exists before any screen asks the store for it.
        Robolectric.buildContentProvider(OnePhotoGallery.class).create(MediaStore.AUTHORITY);
        // Without this ResolveInfo, the package manager finds no activity for
        // ACTION_IMAGE_CAPTURE.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Taps opener, which opens PictureSelector's gallery, then the photo and "complete"; returns the gallery screen. */
    public static Activity pickThePhoto(Activity starter, View opener) {
        tap(opener);
        // Robolectric records the started intent instead of launching it; building the picker from
        // it hands over PictureSelector's extras.
        Intent next = shadowOf(starter).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, next).setup().get();
        RecyclerView photos = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        // The list fills from the store's query after setup returns, so the looper is run until
        // its single row appears.
        waitUntil(() -> photos.getChildCount() == 1);
        click(photos.getChildAt(0).findViewById(com.luck.picture.lib.R.id.btnCheck));
        click(picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        return picker;
    }

    /** Taps opener, which opens the camera through PictureSelector, and plays the camera app: it takes the photo. */
    public static void takeThePhoto(Activity starter, View opener) throws IOException {
        tap(opener);
        ShadowActivity.IntentForResult camera = shadowOf(starter).getNextStartedActivityForResult();
        // PictureSelector's save target; when it was made by insert on this provider it is SHOT,
        // so the copy below goes through openFile into SHOT_FILE.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = starter.getContentResolver().openOutputStream(output)) {
            Files.copy(PHOTO.toPath(), out);
        }
        // The empty data intent leaves the picture to be read from the output Uri, where the copy
        // above put it.
        shadowOf(starter).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    private static void tap(View opener) {
        try {
            // PictureSelector takes no tap within 600 ms of the last one it took (its clock is the test's).
            Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Moving the looper's clock by 1 s clears the 600 ms window and runs whatever the last tap
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(opener);
    }

    private static void click(View view) {
        view.performClick();
        // Runs what the click posted, so its effects are in place on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public boolean onCreate() {
        try {
            BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
            // Seed 1 gives the same pixels on every run, so PHOTO's bytes and size do not change
            // between runs.
            Random noise = new Random(1);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 200; y++) {
                    image.setRGB(x, y, noise.nextInt());
                }
            }
            PHOTO.getParentFile().mkdirs();
            // ImageIO.write returns false when no PNG writer is found, and that becomes onCreate's
            // result.
            return ImageIO.write(image, "png", PHOTO);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        // Chooses which record the row describes: SHOT gives id 8 and SHOT_FILE, any other Uri id
        // 7 and PHOTO.
        boolean shot = SHOT.equals(uri);
        // A null projection asks for every column; this list names each one the row fills.
        if (projection == null) {
            projection = new String[]{"_id", "_data", "mime_type", "width", "height", "_size", "bucket_id",
                    "bucket_display_name", "_display_name"};
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        String limit = queryArgs == null ? null : queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        // The regex takes an offset starting with a nonzero digit as a later page: "limit 60
        // offset 0" gets the row, "limit 60 offset 60" gets an empty cursor, so the gallery sees
        // one photo and stops.
        if (limit == null || !limit.matches(".* offset [1-9].*")) {
            Map<String, Object> row = new HashMap<>();
            row.put("_id", shot ? 8L : 7L);
            row.put("_data", (shot ? SHOT_FILE : PHOTO).getAbsolutePath());
            row.put("mime_type", "image/png");
            row.put("width", 300);
            row.put("height", 200);
            row.put("_size", (shot ? SHOT_FILE : PHOTO).length());
            row.put("bucket_id", 1L);
            row.put("bucket_display_name", "Camera");
            row.put("_display_name", "photo.png");
            // Values follow the caller's column order; a column the row does not fill gets null.
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // No Bundle means no limit, so this form always returns the row.
        return query(uri, projection, (Bundle) null, null);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (SHOT.equals(uri)) {
            // The caller's mode, e.g. "w" from openOutputStream, lets the camera step write the
            // shot; any other Uri gets PHOTO read-only.
            return ParcelFileDescriptor.open(SHOT_FILE, ParcelFileDescriptor.parseMode(mode));
        }
        return ParcelFileDescriptor.open(PHOTO, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri is reported as PNG, the format of both files.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The values are ignored: each inserted record becomes SHOT, the Uri that openFile and
        // query know.
        return SHOT;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Nothing is stored, so there is nothing to remove; 0 rows are reported.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Likewise nothing changes and 0 rows are reported.
        return 0;
    }
}
