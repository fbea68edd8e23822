/*
 * Mutable holder for one Cursor, null until a caller assigns it.
 */
package app.ipc;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
