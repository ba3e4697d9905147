/*
 * Opens identity.db at version 5 through SQLiteAssetHelper, which creates the database from a copy
 * bundled in the app's assets. Before each writable open it checks for an existing file with a
 * lower version. If one exists, it moves that file aside to a temporary name, lets the superclass
 * create a fresh database, and deletes the moved file. Data in those older versions is therefore
 * discarded rather than upgraded.
 */
package cn.valleria.random.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;

public class IdentityDatabaseHelper extends SQLiteAssetHelper {
    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "identity.db";

    private Context context;

    public IdentityDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {

        // Non-null only when the legacy step has just opened a fresh database; otherwise the
        // superclass opens it as usual.
        SQLiteDatabase db = copyDataFromLegacyIdentityDbIfNeeded();
        if (db == null) {
            db = super.getWritableDatabase();
        }
        return db;
    }

    /**
     * from old version(include:0, 1, 2, 3, 4)
     * to version 5 databases
     */
    @Nullable
    private SQLiteDatabase copyDataFromLegacyIdentityDbIfNeeded() {
        String path = context.getDatabasePath(IdentityDatabaseHelper.DATABASE_NAME).getPath();

        SQLiteDatabase legacyDb = null;
        File legacyFile = null;
        try {
            // Opened read-only only to read its user version; SQLiteCantOpenDatabaseException
            // means no file exists yet, so nothing is migrated.
            legacyDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            if (legacyDb.getVersion() < DATABASE_VERSION) {
                legacyFile = new File(path);
            }
        } catch (SQLiteCantOpenDatabaseException e) {
            // no existing database file
        } finally {
            // Closed in finally so the file is not held open during the rename below.
            if (legacyDb != null) {
                legacyDb.close();
            }
        }

        SQLiteDatabase db = null;
        if (legacyFile != null) {
            final String tempDbName = "identity_tmp.db";
            File tmpDbFile = new File(legacyFile.getParentFile(), tempDbName);
            // Moving the old file away leaves no file at the original path, so the superclass
            // creates a new one there.
            boolean success = legacyFile.renameTo(tmpDbFile);

            String dbName2Delete;
            // When the rename fails, the old file is still at the original name, so that name is
            // deleted instead and db stays null, leaving the caller to open it through the
            // superclass.
            if (success) {
                db = super.getWritableDatabase();
                dbName2Delete = tempDbName;
            } else {
                dbName2Delete = DATABASE_NAME;
            }

            Log.d("database", "rename to tmp db file=" + success);
            // deleteDatabase removes the named file together with its journal files and returns
            // whether the deletion succeeded.
            success = context.deleteDatabase(dbName2Delete);
            Log.d("database", "delete old version db file=" + success);
        }

        return db;
    }

}
