/*
 * Room database implementation over a single table, event_t. Room calls createOpenHelper and
 * createInvalidationTracker while building the database: the first makes the SQLite open helper
 * from Room's configuration, and the second registers that table for change tracking.
 * clearAllTables empties the table and must run off the main thread. It reaches the database
 * through the helper made by createOpenHelper.
 */
package com.dx.prilalia.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.AppDatabaseOpenDelegate;

import java.util.HashMap;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The two strings are passed as the identity hashes Room compares against what an existing
    // database file has stored. The delegate receives this database so it can create and validate
    // the schema.
    final RoomOpenHelper _openCallback =
        new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), "c641cf11e347e476fac9e8d70378043e", "57c97f736d822370f35b977b11049758");
    final Context _context = config.context;
    // The context is checked before the factory is called, so a configuration without one fails
    // here with a clear message rather than later inside the helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _configuration = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    return config.sqliteOpenHelperFactory.create(_configuration);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow tables or views are declared, so only writes to
    // event_t trigger invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event_t");
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if the delete succeeds; otherwise endTransaction
      // rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event_t`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These run in finally, after endTransaction, because SQLite cannot VACUUM inside a
      // transaction; the inTransaction check decides whether VACUUM runs.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
