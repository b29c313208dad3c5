package com.dk.safetyeye.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.dk.safetyeye.Database.Model.ApiStatusModel;
import com.dk.safetyeye.Database.Model.ChunkModel;
import com.dk.safetyeye.Database.Model.ImageModel;
import com.dk.safetyeye.Database.dbInterface.ChunkDaoAccess;

/**
 * The app's Room database; DatabaseFile_Impl is its implementation. One instance per process, and
 * queries run on the caller's thread, as RepositoryChunk makes them.
 */
@Database(entities = {ChunkModel.class, ApiStatusModel.class, ImageModel.class}, version = 8, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class DatabaseFile extends RoomDatabase {

    private static DatabaseFile instance;

    public abstract ChunkDaoAccess chunkDaoAccess();

    public static synchronized DatabaseFile getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseFile.class, "SafetyEye")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
