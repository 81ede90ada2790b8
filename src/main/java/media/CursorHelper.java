package media;

import android.database.Cursor;

/** Column reads from a query's cursor. */
public class CursorHelper {

    /** The column's index; a missing column fails with IllegalArgumentException naming it. */
    public static int getColumnIndexOrThrow(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index < 0) {
            throw new IllegalArgumentException("column '" + column + "' does not exist");
        }
        return index;
    }

    /** The first row's value of the column, or null without a cursor or rows; closes the cursor. */
    public static String getColumnString(Cursor cursor, String column) {
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(getColumnIndexOrThrow(cursor, column)) : null;
        } finally {
            cursor.close();
        }
    }
}
