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

/**
 * One Callable type covering three tasks; kind picks the task and decides what owner and argument
 * must be cast to.
 */
public final class d_2 implements Callable {
  public final int kind;
  public final Object owner;
  public final Object argument;

  @Override
  public final Object call() throws Exception {
    switch (this.kind) {
      case 0:
        // Kind 0 needs a DataSourceBitmapLoader owner and a byte[] argument; any other types throw
        // ClassCastException.
        return ((DataSourceBitmapLoader) this.owner).decodeBitmap((byte[]) this.argument).get();
      case 1:
        // Kind 1 needs a Uri argument instead.
        return ((DataSourceBitmapLoader) this.owner).loadBitmap((Uri) this.argument).get();
      // Every kind other than 0 and 1 lands here, so owner must be a MediaHelper and argument an
      // AppDatabase.
      default:
        // Loads all stored video metadata ordered by record date
        MediaHelper helper = (MediaHelper) this.owner;
        // getClass() is called only to throw NullPointerException early when owner or the DAO is
        // null.
        helper.getClass();
        VideoMetadataDao videoMetadata = ((AppDatabase) this.argument).metadataDao();
        videoMetadata.getClass();
        RoomSQLiteQuery roomStatement = RoomSQLiteQuery.acquire("SELECT * FROM video_metadata ORDER BY recordDate ASC", 0);
        RoomDatabase roomDatabase = (RoomDatabase) videoMetadata.database;
        // Throws if called inside a suspending transaction, so run this on a plain background
        // thread.
        roomDatabase.assertNotSuspendingTransaction();
        // The returned cursor must be closed and the statement released in the finally block
        // below, even if reading fails.
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomStatement, false, null);
        ArrayList arrayList;
        try {
          // Each lookup throws if the column is missing, and the finally block still runs to
          // release the statement.
          int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "path");
          int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "thumbnailPath");
          int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "fileSize");
          int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "recordDate");
          int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "duration");
          int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "resolution");
          // Sized from the row count; an empty table yields an empty list, not null.
          arrayList = new ArrayList(cursorQuery.getCount());
          while (cursorQuery.moveToNext()) {
            String thumbnailPath;
            // Any SQL NULL column becomes a null field rather than an empty string or zero.
            String path = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
            if (cursorQuery.isNull(columnIndexOrThrow2)) {
              thumbnailPath = null;
            } else {
              thumbnailPath = cursorQuery.getString(columnIndexOrThrow2);
            }
            String fileSize = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
            // recordDate is read as a nullable Long before it is converted to a Date.
            Long recordTime = cursorQuery.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow4));
            Date date = com.bumptech.glide.e_2.toDate(recordTime);
            String duration = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
            String resolution = cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6);
            arrayList.add(new VideoMetadata(path, thumbnailPath, fileSize, date, duration, resolution));
          }
        } finally {
          cursorQuery.close();
          roomStatement.release();
        }
        // Rows stay in ascending recordDate order, as the query sorts them.
        return arrayList;
    }
  }

  public d_2(int kind, Object owner, Object argument) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }
}
