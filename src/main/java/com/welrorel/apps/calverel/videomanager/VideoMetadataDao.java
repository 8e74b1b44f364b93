/*
 * Reads and writes rows of the video_metadata table through the Room database's open helper, using
 * raw SQL and ContentValues. getAll and getBetween both go through query, which turns each cursor
 * row into a VideoMetadata and converts the stored epoch-millisecond recordDate back into a Date
 * or null. insert and deleteByPath write through the writable database, then ask Room's
 * invalidation tracker to re-check its tables so observers can see the change.
 */
package com.welrorel.apps.calverel.videomanager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import media.VideoMetadata;

/**
 * Queries of the video_metadata table; rows come back oldest recording first.
 */
public class VideoMetadataDao {
    public final AppDatabase database;

    public VideoMetadataDao(AppDatabase database) {
        this.database = database;
    }

    public List<VideoMetadata> getAll() {
        return query("SELECT * FROM " + AppDatabase.TABLE + " ORDER BY recordDate ASC", new Object[0]);
    }

    /**
     * The range is half-open, so a row at exactly toMillis is left out. Back-to-back ranges such
     * as [0, 86400000) and [86400000, 172800000) therefore never count a recording twice.
     */
    public List<VideoMetadata> getBetween(long fromMillis, long toMillis) {
        return query("SELECT * FROM " + AppDatabase.TABLE + " WHERE recordDate >= ? AND recordDate < ? ORDER BY recordDate ASC",
                new Object[]{fromMillis, toMillis});
    }

    /**
     * With CONFLICT_REPLACE, a row that breaks a table constraint replaces the existing row
     * instead of failing. recordDate is stored as epoch milliseconds, and a null date stays null.
     */
    public void insert(VideoMetadata metadata) {
        ContentValues values = new ContentValues();
        values.put("path", metadata.path);
        values.put("thumbnailPath", metadata.thumbnailPath);
        values.put("fileSize", metadata.fileSize);
        values.put("recordDate", metadata.recordDate == null ? null : metadata.recordDate.getTime());
        values.put("duration", metadata.duration);
        values.put("resolution", metadata.resolution);
        database.getOpenHelper().getWritableDatabase().insert(AppDatabase.TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
        database.getInvalidationTracker().refreshVersionsAsync();
    }

    public void deleteByPath(String path) {
        database.getOpenHelper().getWritableDatabase().delete(AppDatabase.TABLE, "path = ?", new Object[]{path});
        database.getInvalidationTracker().refreshVersionsAsync();
    }

    private List<VideoMetadata> query(String sql, Object[] args) {
        List<VideoMetadata> list = new ArrayList<>();
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws
        // IllegalArgumentException because a column is missing.
        try (Cursor c = database.getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (c.moveToNext()) {
                // The recordDate index serves both the null check and the read. A null column
                // becomes a null Date, not the epoch.
                int date = c.getColumnIndexOrThrow("recordDate");
                list.add(new VideoMetadata(c.getString(c.getColumnIndexOrThrow("path")),
                        c.getString(c.getColumnIndexOrThrow("thumbnailPath")),
                        c.getString(c.getColumnIndexOrThrow("fileSize")),
                        c.isNull(date) ? null : new Date(c.getLong(date)),
                        c.getString(c.getColumnIndexOrThrow("duration")),
                        c.getString(c.getColumnIndexOrThrow("resolution"))));
            }
        }
        return list;
    }
}
