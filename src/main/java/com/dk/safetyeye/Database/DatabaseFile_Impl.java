/*
 * Builds the SQLite open helper behind DatabaseFile, defining three tables (ChunkModel,
 * ApiStatusModel, ImageModel) plus Room's master table at schema version 8. When the file opens,
 * the delegate records the connection, starts the invalidation tracker over the same three tables
 * and forwards create and open events to any registered callbacks. After a migration,
 * validateMigration compares each table on disk with the expected columns and fails fast on any
 * difference. clearAllTables empties the three tables in one transaction and then checkpoints and
 * compacts the file, while chunkDaoAccess lazily creates one DAO shared by all callers.
 */
package com.dk.safetyeye.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dk.safetyeye.Database.dbInterface.ChunkDaoAccess;
import com.dk.safetyeye.Database.dbInterface.ChunkDaoAccess_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseFile_Impl extends DatabaseFile {
    // Set lazily by chunkDaoAccess; volatile so a thread that sees it non-null outside the lock
    // also sees a fully built DAO.
    private volatile ChunkDaoAccess _chunkDaoAccess;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash passed after this delegate matches the one written to room_master_table
        // in createAllTables, and RoomOpenHelper checks the stored value on open to notice a
        // schema that differs from this one.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The upload flags are stored as INTEGER NOT NULL (0 or 1), and only id and the
                // INTEGER columns are NOT NULL, so every TEXT column here may hold null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChunkModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chunk_id` TEXT, `csvurl` TEXT, `date` TEXT, `position` INTEGER NOT NULL, `isUploadVideo` INTEGER NOT NULL, `isUploadCsv` INTEGER NOT NULL, `video_id` TEXT, `updated_video_id` TEXT, `csv_id` TEXT, `videourl` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `total_image` TEXT, `image_status` TEXT)");
                // These column names contain spaces, so every statement that touches them must
                // quote them with backticks, as done here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ApiStatusModel` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Chunk Id` TEXT, `Total Video` TEXT, `Api Status` TEXT)");
                // chunk_model_id is a plain INTEGER with no foreign key, so deleting a ChunkModel
                // row leaves its images in place unless they are removed separately, as
                // RepositoryChunk.deleteChunkRecordChunkId does by chunk_id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageurl` TEXT, `chunk_id` TEXT, `chunk_model_id` INTEGER NOT NULL, `date` TEXT, `position` INTEGER NOT NULL, `isUploadImage` INTEGER NOT NULL, `image_id` TEXT, `video_id` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id 42 keeps a single identity row, so running
                // creation again overwrites it rather than adding another.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"06b47da2cc3f39fcf1ee62dda377b1e3\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the three entity tables; the master table stays, and the next
                // createAllTables overwrites its row.
                _db.execSQL("DROP TABLE IF EXISTS `ChunkModel`");
                _db.execSQL("DROP TABLE IF EXISTS `ApiStatusModel`");
                _db.execSQL("DROP TABLE IF EXISTS `ImageModel`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // The null check covers a database built without any registered callbacks.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Storing the connection first lets the tracker and the callbacks below work with
                // the open database.
                mDatabase = _db;
                // Sets up the InvalidationTracker for this connection so that writes to the three
                // tables are noticed, which is what lets LiveData queries refresh.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs after migrations. TableInfo.equals compares column names, types, not-null flags
            // and primary-key positions, and any mismatch throws with both the expected and the
            // found layout in the message.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsChunkModel = new HashMap<String, TableInfo.Column>(15);
                // The third argument is the not-null flag; the last is the column's position in
                // the primary key, 1 for id and 0 for every other column.
                _columnsChunkModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChunkModel.put("chunk_id", new TableInfo.Column("chunk_id", "TEXT", false, 0));
                _columnsChunkModel.put("csvurl", new TableInfo.Column("csvurl", "TEXT", false, 0));
                _columnsChunkModel.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsChunkModel.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsChunkModel.put("isUploadVideo", new TableInfo.Column("isUploadVideo", "INTEGER", true, 0));
                _columnsChunkModel.put("isUploadCsv", new TableInfo.Column("isUploadCsv", "INTEGER", true, 0));
                _columnsChunkModel.put("video_id", new TableInfo.Column("video_id", "TEXT", false, 0));
                _columnsChunkModel.put("updated_video_id", new TableInfo.Column("updated_video_id", "TEXT", false, 0));
                _columnsChunkModel.put("csv_id", new TableInfo.Column("csv_id", "TEXT", false, 0));
                _columnsChunkModel.put("videourl", new TableInfo.Column("videourl", "TEXT", false, 0));
                _columnsChunkModel.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0));
                _columnsChunkModel.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0));
                _columnsChunkModel.put("total_image", new TableInfo.Column("total_image", "TEXT", false, 0));
                _columnsChunkModel.put("image_status", new TableInfo.Column("image_status", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChunkModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChunkModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChunkModel = new TableInfo("ChunkModel", _columnsChunkModel, _foreignKeysChunkModel, _indicesChunkModel);
                // Reads the table as it exists in the migrated file, so the check catches missing
                // columns as well as changed types or null rules.
                final TableInfo _existingChunkModel = TableInfo.read(_db, "ChunkModel");
                if (!_infoChunkModel.equals(_existingChunkModel)) {
                    throw new IllegalStateException("Migration didn't properly handle ChunkModel(com.dk.safetyeye.Database.Model.ChunkModel).\n"
                            + " Expected:\n" + _infoChunkModel + "\n"
                            + " Found:\n" + _existingChunkModel);
                }
                final HashMap<String, TableInfo.Column> _columnsApiStatusModel = new HashMap<String, TableInfo.Column>(4);
                _columnsApiStatusModel.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
                // Map keys must match the on-disk names exactly, spaces included.
                _columnsApiStatusModel.put("Chunk Id", new TableInfo.Column("Chunk Id", "TEXT", false, 0));
                _columnsApiStatusModel.put("Total Video", new TableInfo.Column("Total Video", "TEXT", false, 0));
                _columnsApiStatusModel.put("Api Status", new TableInfo.Column("Api Status", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysApiStatusModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesApiStatusModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoApiStatusModel = new TableInfo("ApiStatusModel", _columnsApiStatusModel, _foreignKeysApiStatusModel, _indicesApiStatusModel);
                final TableInfo _existingApiStatusModel = TableInfo.read(_db, "ApiStatusModel");
                if (!_infoApiStatusModel.equals(_existingApiStatusModel)) {
                    throw new IllegalStateException("Migration didn't properly handle ApiStatusModel(com.dk.safetyeye.Database.Model.ApiStatusModel).\n"
                            + " Expected:\n" + _infoApiStatusModel + "\n"
                            + " Found:\n" + _existingApiStatusModel);
                }
                final HashMap<String, TableInfo.Column> _columnsImageModel = new HashMap<String, TableInfo.Column>(9);
                _columnsImageModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsImageModel.put("imageurl", new TableInfo.Column("imageurl", "TEXT", false, 0));
                _columnsImageModel.put("chunk_id", new TableInfo.Column("chunk_id", "TEXT", false, 0));
                _columnsImageModel.put("chunk_model_id", new TableInfo.Column("chunk_model_id", "INTEGER", true, 0));
                _columnsImageModel.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsImageModel.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsImageModel.put("isUploadImage", new TableInfo.Column("isUploadImage", "INTEGER", true, 0));
                _columnsImageModel.put("image_id", new TableInfo.Column("image_id", "TEXT", false, 0));
                _columnsImageModel.put("video_id", new TableInfo.Column("video_id", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImageModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageModel = new TableInfo("ImageModel", _columnsImageModel, _foreignKeysImageModel, _indicesImageModel);
                final TableInfo _existingImageModel = TableInfo.read(_db, "ImageModel");
                if (!_infoImageModel.equals(_existingImageModel)) {
                    throw new IllegalStateException("Migration didn't properly handle ImageModel(com.dk.safetyeye.Database.Model.ImageModel).\n"
                            + " Expected:\n" + _infoImageModel + "\n"
                            + " Found:\n" + _existingImageModel);
                }
            }
        }, "06b47da2cc3f39fcf1ee62dda377b1e3", "99a9b4acec06739c67217e554073c98b");
        // The helper gets the file name and the callback above; the factory carried in the
        // configuration decides which SQLite implementation opens it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the tables created above; a write to any of them notifies
        // observers of queries that read that table.
        return new InvalidationTracker(this, "ChunkModel", "ApiStatusModel", "ImageModel");
    }

    @Override
    public void clearAllTables() {
        // Guards against running the blocking deletes and VACUUM on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three DELETEs commit together; if any one throws, endTransaction in the finally
            // block rolls all of them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ChunkModel`");
            _db.execSQL("DELETE FROM `ApiStatusModel`");
            _db.execSQL("DELETE FROM `ImageModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes pending pages back to the main file before compaction;
            // the cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ChunkDaoAccess chunkDaoAccess() {
        // Fast path with no locking once the DAO exists.
        if (_chunkDaoAccess != null) {
            return _chunkDaoAccess;
        } else {
            synchronized(this) {
                // Checked again under the lock so that two threads racing past the first check
                // still create only one DAO.
                if(_chunkDaoAccess == null) {
                    _chunkDaoAccess = new ChunkDaoAccess_Impl(this);
                }
                return _chunkDaoAccess;
            }
        }
    }
}
