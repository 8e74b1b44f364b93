/*
 * Runs one of three jobs chosen by kind when call() is invoked. Kinds 0 and 1 hand the argument,
 * raw bytes or a Uri, to the owning DataSourceBitmapLoader and block until its future yields the
 * bitmap. Any other kind treats owner as a MediaHelper and argument as an AppDatabase, reads every
 * video_metadata row oldest first, and maps each row to a VideoMetadata. All three fields are set
 * once in the constructor.
 */
package androidx.media3.datasource;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import media.MediaHelper;
import media.VideoMetadata;

import com.welrorel.apps.calverel.videomanager.AppDatabase;
import com.welrorel.apps.calverel.videomanager.VideoMetadataDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class d_2 implements Callable {
  public final int kind;
  public final Object owner;
  public final Object argument;

  @Override
  public final Object call() throws Exception {
    switch (this.kind) {
      case 0:
        // get() blocks this thread until decoding finishes; a failure leaves call() as an
        // ExecutionException.
        return ((DataSourceBitmapLoader) this.owner).decodeBitmap((byte[]) this.argument).get();
      case 1:
        return ((DataSourceBitmapLoader) this.owner).loadBitmap((Uri) this.argument).get();
      default:
        // Loads all stored video metadata ordered by record date
        MediaHelper helper = (MediaHelper) this.owner;
        // getClass() here only forces a NullPointerException when the owner is null.
        helper.getClass();
        VideoMetadataDao dao = ((AppDatabase) this.argument).metadataDao();
        dao.getClass();
        // The SQL has no placeholders, so there are zero bind arguments; ascending order puts the
        // oldest recordDate first.
        RoomSQLiteQuery roomStatement = RoomSQLiteQuery.acquire("SELECT * FROM video_metadata ORDER BY recordDate ASC", 0);
        RoomDatabase roomDatabase = (RoomDatabase) dao.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomStatement, false, null);
        ArrayList arrayList;
        try {
          // Each lookup throws IllegalArgumentException if the table lacks that column, before any
          // row is read.
          int pathColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "path");
          int thumbnailPathColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "thumbnailPath");
          int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "fileSize");
          int recordDateColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "recordDate");
          int durationColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "duration");
          int resolutionColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "resolution");
          arrayList = new ArrayList(cursorQuery.getCount());
          while (cursorQuery.moveToNext()) {
            String thumbnailPath;
            String path = cursorQuery.isNull(pathColumn) ? null : cursorQuery.getString(pathColumn);
            if (cursorQuery.isNull(thumbnailPathColumn)) {
              thumbnailPath = null;
            } else {
              thumbnailPath = cursorQuery.getString(thumbnailPathColumn);
            }
            String fileSize = cursorQuery.isNull(fileSizeColumn) ? null : cursorQuery.getString(fileSizeColumn);
            // Checking isNull first keeps a missing date as null instead of the 0 that getLong
            // would return.
            Long recordTime = cursorQuery.isNull(recordDateColumn) ? null : Long.valueOf(cursorQuery.getLong(recordDateColumn));
            Date date = com.bumptech.glide.e_2.toDate(recordTime);
            String duration = cursorQuery.isNull(durationColumn) ? null : cursorQuery.getString(durationColumn);
            String resolution = cursorQuery.isNull(resolutionColumn) ? null : cursorQuery.getString(resolutionColumn);
            arrayList.add(new VideoMetadata(path, thumbnailPath, fileSize, date, duration, resolution));
          }
        } finally {
          // Runs even when a row read throws, so the cursor is always closed and the pooled
          // statement handed back; an empty table still returns an empty list.
          cursorQuery.close();
          roomStatement.release();
        }
        return arrayList;
    }
  }

  public d_2(int kind, Object owner, Object argument) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }
}
