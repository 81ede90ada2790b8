/*
 * Registers GroupCallExtensionModule with the IM library's extension module manager from a
 * ContentProvider's onCreate, which Android runs during app process startup, before
 * Application.onCreate. The provider serves no data: every query, insert, delete, update and
 * getType call returns null or 0.
 */
package cn.rongcloud.calllib.im;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import io.rong.common.rlog.RLog;
import io.rong.imlib.IMLibExtensionModuleManager;

import java.util.Collections;

public class GroupCallContentProvider extends ContentProvider {

  private static final String TAG = "GroupCallContentProvider";

  @Override
  public boolean onCreate() {
    RLog.i(TAG, "onCreate...");
    // The module is named through getName(), so the class can be renamed or moved without editing
    // a string here.
    IMLibExtensionModuleManager.getInstance()
        .registerModulesByName(Collections.singletonList(GroupCallExtensionModule.class.getName()));

    return false;
  }

  @Override
  public Cursor query(
      Uri uri, String[] strings, String selection, String[] strings1, String sortOrder) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues contentValues) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(
      Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }
}
