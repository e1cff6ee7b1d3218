package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Cache of the app list: one row a package, with the fields fillAppInfo sets and the icon as PNG.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE = "apps";

    public DatabaseHelper(final Context context) {
        // Version 1. Raising it runs onUpgrade, which throws the whole cache away.
        super(context, "apps.db", null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (package_name TEXT PRIMARY KEY, label TEXT,"
                + " version_name TEXT, version_code INTEGER, size TEXT, date TEXT, icon BLOB)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Every upgrade drops the table with all its rows and recreates it empty. Nothing is
        // migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
