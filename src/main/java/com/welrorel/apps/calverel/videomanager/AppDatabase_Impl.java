package com.welrorel.apps.calverel.videomanager;

/**
 * The implementation class Room.databaseBuilder looks up by name; AppDatabase holds the schema.
 */
public final class AppDatabase_Impl extends AppDatabase {
}
