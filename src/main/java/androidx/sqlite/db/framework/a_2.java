package androidx.sqlite.db.framework;

import callbacks.CursorCallback;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * The kind picks how b is read. With 0, b is passed as a SupportSQLiteQuery to
 * FrameworkSQLiteDatabase.a. Any other value passes it as a CursorCallback to l. A b that does not
 * match its kind fails the cast.
 */
public final class a_2 implements SQLiteDatabase.CursorFactory {
    public final int a;
    public final Object b;

    public a_2(int kind, Object obj) {
        this.a = kind;
        this.b = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        switch (this.a) {
            case 0:
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery) this.b, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return FrameworkSQLiteDatabase.l((CursorCallback) this.b, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
