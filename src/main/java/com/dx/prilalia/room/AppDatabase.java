/*
 * Declares the abstract Room database type that AppDatabase_Impl extends and implements.
 */
package com.dx.prilalia.room;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
}
