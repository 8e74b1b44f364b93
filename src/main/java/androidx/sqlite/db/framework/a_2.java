package androidx.sqlite.db.framework;

import kotlin.jvm.functions.Function4;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * The kind picks how argument is read. With 0, argument is a SupportSQLiteQuery bound to the new
 * cursor. Any other value is a Function4 that makes the cursor. An argument that does not
 * match its kind fails the cast.
 */
public final class a_2 implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object argument;

    public a_2(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        switch (this.kind) {
            case 0:
                ((SupportSQLiteQuery) this.argument).bindTo(new FrameworkSQLiteProgram(sQLiteQuery));
                return new android.database.sqlite.SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return (Cursor) ((Function4) this.argument).invoke(sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
