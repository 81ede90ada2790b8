package com.dx.prilalia.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's local database (loc.db). Its contents ship with the app as assets/loc.db, which
 * copyDatabase writes over the installed file (DelayedInitTask 0, MyApplication.copyLocDb).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "loc.db";
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Copies the bundled assets/loc.db to path. */
    public void copyDatabase(String path) throws IOException {
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(path)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }
}
