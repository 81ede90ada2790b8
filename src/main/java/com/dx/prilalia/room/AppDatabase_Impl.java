package com.dx.prilalia.room;

import android.content.Context;

import androidx.room.l_2;
import androidx.room.v;

import b5.a_2;
import b5.c_2;

import c.d_2;

import database.AppDatabaseOpenDelegate;

import java.util.HashMap;
import java.util.Set;

/**
 * The invalidation tracker and clearAllTables both name event_t and nothing else, so a new table
 * must be added to both.
 */
public final class AppDatabase_Impl extends AppDatabase {
  @Override
  public final c_2 createOpenHelper(androidx.room.c_2 config) {
    final v _openCallback =
        new v(config, new AppDatabaseOpenDelegate(this), "c641cf11e347e476fac9e8d70378043e", "57c97f736d822370f35b977b11049758");
    final Context _context = config.b;
    // Fails before any helper is built when the configuration has no context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final d_2 _configuration = new d_2(_context, config.c, _openCallback, false);
    return config.a.a(_configuration);
  }

  @Override
  public final l_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new l_2(this, _shadowTablesMap, _viewTables, "event_t");
  }

  @Override
  public final void clearAllTables() {
    // Clearing does a blocking delete, checkpoint and vacuum, so calls from the main thread are
    // refused.
    super.assertNotMainThread();
    final a_2 _db = super.getOpenHelper().Y();
    try {
      super.beginTransaction();
      _db.l("DELETE FROM `event_t`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These run in finally, after endTransaction, because SQLite cannot VACUUM inside a
      // transaction; the i0 check decides whether VACUUM runs.
      _db.Z("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.i0()) {
        _db.l("VACUUM");
      }
    }
  }
}
