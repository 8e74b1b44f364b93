/*
 * Builds one shared Room database over a single table created by hand at schema version 1.
 * getInstance makes it once with double-checked locking, and createOpenHelper supplies the SQL
 * schema. onOpen starts Room's invalidation tracking, which createInvalidationTracker limits to
 * that table. metadataDao returns one VideoMetadataDao tied to this instance.
 */
package com.welrorel.apps.calverel.videomanager;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Room database of recorded video metadata (table video_metadata, keyed by path). The schema is
 * written here by hand, as no Room annotation processor runs in this build; Room finds
 * AppDatabase_Impl by name.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final String TABLE = "video_metadata";
    /**
     * Volatile so another thread never sees a half-built instance through the unlocked first
     * check.
     */
    private static volatile AppDatabase instance;
    private final VideoMetadataDao metadataDao = new VideoMetadataDao(this);

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Uses the application context, so the singleton holds no activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "video_metadata.db").build();
                }
            }
        }
        return instance;
    }

    public VideoMetadataDao metadataDao() {
        return metadataDao;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets the statement pass on a file that already has the table. path
                // is the primary key, so each path has at most one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (path TEXT NOT NULL PRIMARY KEY, thumbnailPath TEXT, "
                        + "fileSize TEXT, recordDate INTEGER, duration TEXT, resolution TEXT)");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Hands the opened database to the invalidation tracker so it can follow writes to
                // the table.
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Removes rows only; the table itself stays.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + TABLE);
    }
}
