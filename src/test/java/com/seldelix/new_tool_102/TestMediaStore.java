package com.seldelix.new_tool_102;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

/**
 * The device's media store for tests: a provider for the "media" authority over an in-memory
 * database, with a table for each collection the app reads (images, video, audio, file) and the
 * columns it reads or sorts by.
 * Deleting a row deletes its file.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Table names, which collection() must reproduce from the URI. Any other second path segment
     * gives an SQLite "no such table" error.
     */
    private static final String[] COLLECTIONS = {"images", "video", "audio", "file"};
    private SQLiteDatabase db;

    /**
     * Returns the instance that ContentResolver calls on media URIs now reach, so the test can
     * seed it through add.
     */
    public static TestMediaStore register() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Adds a file to a collection, with its size from the file and any further columns.
     */
    public void add(String collection, File file, long dateAdded, ContentValues columns) {
        // Works on a copy, so the caller's ContentValues are left unchanged. With null, the row
        // gets only the three columns set below.
        ContentValues values = columns == null ? new ContentValues() : new ContentValues(columns);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // The size is read once, here, so later writes to the file are not reflected in the row.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        // The collection must be a table name such as "audio", not a URI.
        db.insert(collection, null, values);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String collection : COLLECTIONS) {
            // Every collection gets the same columns, even those only audio uses. The table name
            // is concatenated into the SQL, and it only ever comes from COLLECTIONS.
            db.execSQL("CREATE TABLE " + collection + " (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER,"
                    + " date_added INTEGER, duration INTEGER, artist TEXT, title TEXT, title_key TEXT,"
                    + " bucket_display_name TEXT)");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection returns every column. A null sortOrder leaves the order to SQLite.
        return db.query(collection(uri), projection, byId(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = byId(uri, selection);
        // Reads the paths with the same where clause and arguments as the delete below, and before
        // it runs, because the paths are gone once the rows are.
        try (Cursor cursor = db.query(collection(uri), new String[]{"_data"}, where, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete(collection(uri), where, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the collection URI, so inserting row 3 into
        // .../images/media returns .../images/media/3.
        return ContentUris.withAppendedId(uri, db.insert(collection(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(collection(uri), values, byId(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * content://media/external/images/media[/id] reads "images"; content://media/external/file, "file".
     */
    private static String collection(Uri uri) {
        // Segment 0 is the volume, so index 1 names the collection. A URI with fewer than two
        // segments throws here.
        return uri.getPathSegments().get(1);
    }

    /**
     * For .../images/media/7 and selection "_size>?", this gives "(_size>?) AND _id=7". The
     * brackets keep an OR in the caller's selection from dropping the id condition. A non-numeric
     * last segment returns the selection unchanged, and a null selection then matches every row.
     */
    private static String byId(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        String last = segments.get(segments.size() - 1);
        if (!last.matches("\\d+")) {
            return selection;
        }
        return selection == null ? "_id=" + last : "(" + selection + ") AND _id=" + last;
    }
}
