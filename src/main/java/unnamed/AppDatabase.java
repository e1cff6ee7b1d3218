/*
 * Maps AppEntry objects to rows of the DatabaseHelper table, keyed by package name, with the icon
 * kept as a PNG blob. loadAll reads every column except the icon into a map by package name, and
 * getIcon fetches one icon on demand, so loading the list decodes no images. insert and update
 * both build their row through toValues, which renders the icon with toPng; delete removes a row
 * by package name. Each call opens the helper's database itself, and no state is kept here beyond
 * the helper.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes the cached app entries and their icons.
 */
public class AppDatabase {
    public final DatabaseHelper helper;

    public AppDatabase(final DatabaseHelper helper) {
        this.helper = helper;
    }

    public Map<String, AppEntry> loadAll() {
        final Map<String, AppEntry> map = new HashMap<String, AppEntry>();
        // The getString and getInt indexes below rely on the order of this projection: 0 is
        // package_name, 5 is date.
        final Cursor c = helper.getReadableDatabase().query(DatabaseHelper.TABLE, new String[]{
                "package_name", "label", "version_name", "version_code", "size", "date"},
                null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                final AppEntry entry = new AppEntry();
                entry.packageName = c.getString(0);
                entry.label = c.getString(1);
                entry.versionName = c.getString(2);
                entry.versionCode = c.getInt(3);
                entry.size = c.getString(4);
                entry.date = c.getString(5);
                // package_name is the table's primary key, so no key repeats; callers can look up
                // the cached entry of an installed package here.
                map.put(entry.packageName, entry);
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            c.close();
        }
        return map;
    }

    public void insert(final AppEntry entry, final Drawable icon) {
        // CONFLICT_REPLACE turns an insert of a package that is already cached into a replacement
        // of its whole row, icon included, instead of a constraint failure.
        helper.getWritableDatabase().insertWithOnConflict(DatabaseHelper.TABLE, null,
                toValues(entry, icon), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void update(final AppEntry entry, final Drawable icon) {
        // Changes only the row whose package_name matches; unlike insert, it creates no row when
        // the package is not cached.
        helper.getWritableDatabase().update(DatabaseHelper.TABLE, toValues(entry, icon),
                "package_name = ?", new String[]{entry.packageName});
    }

    public void delete(final AppEntry entry) {
        helper.getWritableDatabase().delete(DatabaseHelper.TABLE, "package_name = ?",
                new String[]{entry.packageName});
    }

    /**
     * The cached icon, or null when none was stored.
     */
    public Drawable getIcon(final Context context, final AppEntry entry) {
        final Cursor c = helper.getReadableDatabase().query(DatabaseHelper.TABLE,
                new String[]{"icon"}, "package_name = ?", new String[]{entry.packageName},
                null, null, null);
        try {
            // A missing row and a row stored with a null icon both end in null.
            if (c.moveToFirst() && !c.isNull(0)) {
                final byte[] png = c.getBlob(0);
                final Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                // decodeByteArray returns null for bytes it cannot decode, and that case also
                // yields null rather than an empty drawable.
                if (bitmap != null) {
                    return new BitmapDrawable(context.getResources(), bitmap);
                }
            }
            return null;
        } finally {
            c.close();
        }
    }

    public final ContentValues toValues(final AppEntry entry, final Drawable icon) {
        final ContentValues values = new ContentValues();
        values.put("package_name", entry.packageName);
        values.put("label", entry.label);
        values.put("version_name", entry.versionName);
        values.put("version_code", entry.versionCode);
        values.put("size", entry.size);
        values.put("date", entry.date);
        // A null icon is stored as SQL NULL, which getIcon reads back as no icon.
        values.put("icon", toPng(icon));
        return values;
    }

    public static byte[] toPng(final Drawable icon) {
        if (icon == null) {
            return null;
        }
        // Drawables without an intrinsic size report -1, so each side is clamped to at least 1
        // pixel: a 48x48 icon stays 48x48, and a ColorDrawable becomes a 1x1 image.
        final int w = Math.max(1, icon.getIntrinsicWidth());
        final int h = Math.max(1, icon.getIntrinsicHeight());
        final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // draw paints inside the drawable's bounds, so the bounds are set to the full bitmap
        // first.
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
