/*
 * Stores and reads the app's chunk, image and API-status records in three SQLite tables through
 * Room. Writes go through three insertion adapters and a set of shared UPDATE/DELETE statements,
 * all built once in the constructor and reused. Each write runs inside its own transaction on the
 * one shared RoomDatabase. Reads acquire a pooled query, bind the arguments, walk the cursor and
 * copy each row into a fresh model object. Three of the reads return LiveData that re-run their
 * query whenever Room reports a change to the watched table. Every statement and query is
 * acquired, used and then released, and that order must be kept when a method is changed.
 */
package com.dk.safetyeye.Database.dbInterface;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dk.safetyeye.Database.Model.ApiStatusModel;
import com.dk.safetyeye.Database.Model.ChunkModel;
import com.dk.safetyeye.Database.Model.ImageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements the ChunkDaoAccess interface with hand-written binding and cursor mapping, so each
 * column name and placeholder position here must match the table schema exactly.
 */
public final class ChunkDaoAccess_Impl implements ChunkDaoAccess {
  /**
   * The database every statement, cursor and transaction in this class uses. It also supplies the
   * query executor and invalidation tracker that the LiveData reads rely on.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for ChunkModel rows; insertTask(ChunkModel) uses it inside a
   * transaction.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChunkModel;

  /**
   * Builds and binds the INSERT for ApiStatusModel rows; used only by insertApiStatus.
   */
  private final EntityInsertionAdapter __insertionAdapterOfApiStatusModel;

  /**
   * Builds and binds the INSERT for ImageModel rows; used by the insertTask overload that takes an
   * ImageModel.
   */
  private final EntityInsertionAdapter __insertionAdapterOfImageModel;

  /**
   * Holds one reusable UPDATE statement. Callers must acquire it, bind it, execute it and release
   * it in that order. Each field below it follows the same pattern for its own fixed SQL text.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadCsv;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadVideo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadVideotoServer;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCountImageModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImageStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChunkRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChunkRecordFromChunkid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCountApiStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateApiStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAPiStatusModelFromChunkid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadImage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadImagetoServer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImageRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImageRecordChunkid;

  /**
   * Only wires up the adapters and statement holders and runs no SQL. Each one supplies its SQL
   * text through createQuery, and the library compiles that text when the statement is first
   * needed.
   */
  public ChunkDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChunkModel = new EntityInsertionAdapter<ChunkModel>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif(?, 0), so a model whose id is 0 is sent as NULL and the table
        // picks the key. With id 12 the value 12 is used as given. If that insert breaks a
        // constraint, OR IGNORE skips the row instead of throwing.
        return "INSERT OR IGNORE INTO `ChunkModel`(`id`,`chunk_id`,`csvurl`,`date`,`position`,`isUploadVideo`,`isUploadCsv`,`video_id`,`updated_video_id`,`csv_id`,`videourl`,`start_time`,`end_time`,`total_image`,`image_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChunkModel value) {
        // Slot 1 feeds the nullif in the SQL, so binding the raw id here is enough to get the
        // 0-to-NULL rule.
        stmt.bindLong(1, value.id);
        // String fields are checked for null and bound with bindNull, because the platform's
        // bindString rejects a null value. The same pattern repeats for every nullable text column
        // below.
        if (value.chunk_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.chunk_id);
        }
        if (value.csvurl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.csvurl);
        }
        if (value.date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.date);
        }
        // position is a primitive and has no null case, so it is bound directly.
        stmt.bindLong(5, value.position);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers below turn any
        // non-zero value back into true.
        _tmp = value.isUploadVideo ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUploadCsv ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.video_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.video_id);
        }
        if (value.updated_video_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.updated_video_id);
        }
        if (value.csv_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.csv_id);
        }
        if (value.videourl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.videourl);
        }
        // start_time and end_time are bound as 64-bit integers, and the readers take them back
        // with getLong, so no value is cut short on the way through.
        stmt.bindLong(12, value.start_time);
        stmt.bindLong(13, value.end_time);
        // total_image is stored as text. updateCountImageModel later overwrites it with whatever
        // string it is given.
        if (value.total_image == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.total_image);
        }
        if (value.image_status == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.image_status);
        }
      }
    };
    this.__insertionAdapterOfApiStatusModel = new EntityInsertionAdapter<ApiStatusModel>(__db) {
      @Override
      public String createQuery() {
        // The ApiStatusModel columns have spaces in their names, so each must be quoted in
        // backticks in this SQL and in any query that names them. The model field isApiCall is
        // stored in the `Api Status` column.
        return "INSERT OR IGNORE INTO `ApiStatusModel`(`Id`,`Chunk Id`,`Total Video`,`Api Status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiStatusModel value) {
        // Slot 1 is the id that nullif turns to NULL when it is 0, as in the other two inserts.
        stmt.bindLong(1, value.id);
        if (value.chunk_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.chunk_id);
        }
        if (value.total_video == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.total_video);
        }
        if (value.isApiCall == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.isApiCall);
        }
      }
    };
    this.__insertionAdapterOfImageModel = new EntityInsertionAdapter<ImageModel>(__db) {
      @Override
      public String createQuery() {
        // Same insert shape as ChunkModel: id 0 becomes NULL, and a conflicting row is skipped
        // rather than raising an error.
        return "INSERT OR IGNORE INTO `ImageModel`(`id`,`imageurl`,`chunk_id`,`chunk_model_id`,`date`,`position`,`isUploadImage`,`image_id`,`video_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageModel value) {
        stmt.bindLong(1, value.id);
        if (value.imageurl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imageurl);
        }
        if (value.chunk_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.chunk_id);
        }
        // chunk_model_id is a primitive int and is bound as a long. It can never be NULL from this
        // path.
        stmt.bindLong(4, value.chunk_model_id);
        if (value.date == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.date);
        }
        stmt.bindLong(6, value.position);
        final int _tmp;
        // isUploadImage is stored as 1 or 0. The image queries below filter on exactly these two
        // values.
        _tmp = value.isUploadImage ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.image_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image_id);
        }
        if (value.video_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.video_id);
        }
      }
    };
    this.__preparedStmtOfUpdateUploadCsv = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // id is matched with LIKE against a bound integer. SQLite compares the text forms, so
        // binding 7 matches id 7 but not 17.
        final String _query = "UPDATE ChunkModel SET isUploadCsv = ? WHERE id LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the CSV flag update, but it writes isUploadVideo.
        final String _query = "UPDATE ChunkModel SET isUploadVideo = ? WHERE id LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadVideotoServer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two placeholders set isUploadVideo and isUploadCsv in one statement. Rows are picked
        // by chunk_id with LIKE, so % and _ in the argument act as wildcards and ASCII letters
        // match without regard to case.
        final String _query = "UPDATE ChunkModel SET isUploadVideo = ?,isUploadCsv = ?  WHERE chunk_id LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCountImageModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are picked by video_id, not by id. Every row whose video_id matches the LIKE
        // pattern gets the new total_image text.
        final String _query = "UPDATE ChunkModel SET `total_image` = ? WHERE `video_id` LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImageStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is changed only when both its id and its chunk_id match. The values are bound as
        // strings and compared with LIKE.
        final String _query = "UPDATE ChunkModel SET `image_status` = ? WHERE `id` LIKE ?  AND `chunk_id` LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChunkRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses = rather than LIKE, so only the row whose id equals the bound value is removed.
        final String _query = "DELETE FROM ChunkModel WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChunkRecordFromChunkid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every ChunkModel row with exactly this chunk_id. A NULL argument never equals
        // anything in SQL, so it removes nothing.
        final String _query = "DELETE FROM ChunkModel WHERE chunk_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCountApiStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The column names are backtick-quoted because they contain spaces. Every ApiStatusModel
        // row whose `Chunk Id` matches the pattern gets the new count.
        final String _query = "UPDATE ApiStatusModel SET `Total Video` = ? WHERE `Chunk Id` LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateApiStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the status text to every row whose `Chunk Id` matches the LIKE pattern.
        final String _query = "UPDATE ApiStatusModel SET `Api Status` = ? WHERE `Chunk Id` LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAPiStatusModelFromChunkid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses = on `Chunk Id`, so wildcards in the argument are treated as plain characters here.
        final String _query = "DELETE FROM ApiStatusModel WHERE `Chunk Id` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes the upload flag of a single image row, picked by the text form of its id.
        final String _query = "UPDATE ImageModel SET isUploadImage = ? WHERE id LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadImagetoServer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the upload flag on every image row whose chunk_id matches the LIKE pattern.
        final String _query = "UPDATE ImageModel SET isUploadImage = ? WHERE chunk_id LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImageRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by exact id equality.
        final String _query = "DELETE FROM ImageModel WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImageRecordChunkid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every image row with exactly this chunk_id.
        final String _query = "DELETE FROM ImageModel WHERE chunk_id = ?";
        return _query;
      }
    };
  }

  /**
   * Wraps the insert in a transaction and returns the new row id. Under INSERT OR IGNORE a skipped
   * row gives -1 instead of an exception, so callers must check for that value.
   */
  @Override
  public Long insertTask(ChunkModel chunkModel) {
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the adapter's bind step and then executes the compiled INSERT.
      long _result = __insertionAdapterOfChunkModel.insertAndReturnId(chunkModel);
      // Only reached when the insert did not throw. Without this mark, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even on failure, so the transaction is always closed. It commits only if it was
      // marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertTask. It returns the ApiStatusModel row id, or -1 when OR
   * IGNORE skipped the row.
   */
  @Override
  public Long insertApiStatus(ApiStatusModel apiStatusModel) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfApiStatusModel.insertAndReturnId(apiStatusModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overload of insertTask chosen at compile time by the argument type. This one writes to
   * ImageModel, not ChunkModel.
   */
  @Override
  public Long insertTask(ImageModel imageModel) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfImageModel.insertAndReturnId(imageModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Example: updateUploadCsv(7, true) binds 1 and then 7 and runs SET isUploadCsv = 1 WHERE id
   * LIKE 7. It returns 1 if row 7 exists and 0 if it does not.
   */
  @Override
  public int updateUploadCsv(int id, boolean isUploadCsv) {
    // The shared statement is acquired before the transaction starts, so the finally block can
    // release it after the transaction ends, whether the update succeeds or fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadCsv.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isUploadCsv ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // Slot 2 is the WHERE argument. It must come after the SET value because placeholders are
      // numbered left to right in the SQL.
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns how many rows the UPDATE changed. The method passes that count
      // to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction. The holder can then hand the same compiled statement
      // to the next caller, which is why each method rebinds every slot.
      __preparedStmtOfUpdateUploadCsv.release(_stmt);
    }
  }

  /**
   * Example: updateUploadVideo(3, false) runs SET isUploadVideo = 0 WHERE id LIKE 3 and returns
   * the number of rows changed, 0 or 1.
   */
  @Override
  public int updateUploadVideo(int id, boolean isUploadVideo) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadVideo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isUploadVideo ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadVideo.release(_stmt);
    }
  }

  /**
   * The single boolean is bound into both SET slots, so isUploadVideo and isUploadCsv always end
   * up with the same value. Example: ("c1", true) sets both to 1 on every row whose chunk_id
   * matches c1.
   */
  @Override
  public int updateUploadVideotoServer(String chunk_id, boolean isUploadVideo) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadVideotoServer.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isUploadVideo ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      final int _tmp_1;
      // Slot 2 takes the isUploadVideo argument again, so the CSV flag follows the video flag.
      _tmp_1 = isUploadVideo ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_1);
      _argIndex = 3;
      // A null chunk_id is bound as NULL. LIKE NULL matches no row, so the method then returns 0.
      if (chunk_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chunk_id);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadVideotoServer.release(_stmt);
    }
  }

  /**
   * The parameters come in as (video_id, count), but the SQL needs count first. Slot 1 is the new
   * text and slot 2 is the video_id pattern.
   */
  @Override
  public int updateCountImageModel(String video_id, String count) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountImageModel.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (count == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, count);
      }
      _argIndex = 2;
      if (video_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, video_id);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCountImageModel.release(_stmt);
    }
  }

  /**
   * Returns nothing, so a caller cannot tell whether any row matched. The argument order (id,
   * chunk_id, status) is bound as status, id, chunk_id to follow the placeholders.
   */
  @Override
  public void updateImageStatus(String id, String chunk_id, String status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _argIndex = 3;
      if (chunk_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chunk_id);
      }
      // The row count is discarded, because the method's return type is void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageStatus.release(_stmt);
    }
  }

  /**
   * Deletes at most one ChunkModel row, since the WHERE tests id for equality. It does not touch
   * ImageModel or ApiStatusModel rows that carry the same chunk id.
   */
  @Override
  public void deleteChunkRecord(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChunkRecord.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChunkRecord.release(_stmt);
    }
  }

  /**
   * Removes the chunk rows for one chunk_id. Related image and API-status rows have their own
   * delete methods, which the caller must run separately if those rows should go too.
   */
  @Override
  public void deleteChunkRecordFromChunkid(String chunk_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChunkRecordFromChunkid.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (chunk_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chunk_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChunkRecordFromChunkid.release(_stmt);
    }
  }

  /**
   * Same (key, value) parameter order as updateCountImageModel, bound value first. It returns how
   * many ApiStatusModel rows had their `Total Video` replaced.
   */
  @Override
  public int updateCountApiStatus(String chunk_id, String count) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountApiStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (count == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, count);
      }
      _argIndex = 2;
      if (chunk_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chunk_id);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCountApiStatus.release(_stmt);
    }
  }

  /**
   * Sets the `Api Status` text for the matching chunk. pendingApiCall reads rows back by comparing
   * this same column for equality.
   */
  @Override
  public void updateApiStatus(String chunk_id, String status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateApiStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 2;
      if (chunk_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chunk_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateApiStatus.release(_stmt);
    }
  }

  /**
   * Deletes every ApiStatusModel row whose `Chunk Id` equals the argument. A null argument deletes
   * nothing.
   */
  @Override
  public void deleteAPiStatusModelFromChunkid(String chunk_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAPiStatusModelFromChunkid.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (chunk_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chunk_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAPiStatusModelFromChunkid.release(_stmt);
    }
  }

  /**
   * Example: updateUploadImage(5, true) runs SET isUploadImage = 1 WHERE id LIKE 5 and returns 1
   * if image row 5 exists.
   */
  @Override
  public int updateUploadImage(int id, boolean isUploadImage) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadImage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isUploadImage ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadImage.release(_stmt);
    }
  }

  /**
   * Flags every image row of one chunk at once and returns how many rows changed. Rows whose
   * chunk_id is NULL never match.
   */
  @Override
  public int updateUploadImagetoServer(String chunk_id, boolean isUploadImage) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadImagetoServer.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isUploadImage ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      if (chunk_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chunk_id);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadImagetoServer.release(_stmt);
    }
  }

  /**
   * Exact-id delete for one image row. Like the other deletes, it runs in its own transaction.
   */
  @Override
  public void deleteImageRecord(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageRecord.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImageRecord.release(_stmt);
    }
  }

  /**
   * Deletes all image rows of a chunk by exact chunk_id equality.
   */
  @Override
  public void deleteImageRecordChunkid(String chunk_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageRecordChunkid.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (chunk_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chunk_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImageRecordChunkid.release(_stmt);
    }
  }

  /**
   * Returns every ChunkModel row whose isUploadVideo equals the argument, as 1 or 0. The list is
   * empty, not null, when no row matches, and its order is whatever SQLite returns, since the
   * query has no ORDER BY.
   */
  @Override
  public List<ChunkModel> CHUNK_MODEL_VIDEO_LIST(boolean isUploadVideo) {
    final String _sql = "SELECT * FROM ChunkModel WHERE isUploadVideo =?";
    // The query comes from Room's pool, sized for one argument. It must be released once the
    // cursor is done, and not before.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isUploadVideo ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Reads run outside any transaction. Room checks that this call is not on the main thread
    // unless the database allows it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once per query, before the loop. getColumnIndexOrThrow
      // fails fast if the table lacks a named column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfCsvurl = _cursor.getColumnIndexOrThrow("csvurl");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadVideo = _cursor.getColumnIndexOrThrow("isUploadVideo");
      final int _cursorIndexOfIsUploadCsv = _cursor.getColumnIndexOrThrow("isUploadCsv");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final int _cursorIndexOfUpdatedVideoId = _cursor.getColumnIndexOrThrow("updated_video_id");
      final int _cursorIndexOfCsvId = _cursor.getColumnIndexOrThrow("csv_id");
      final int _cursorIndexOfVideourl = _cursor.getColumnIndexOrThrow("videourl");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfTotalImage = _cursor.getColumnIndexOrThrow("total_image");
      final int _cursorIndexOfImageStatus = _cursor.getColumnIndexOrThrow("image_status");
      // The list is sized to the row count up front, so adding rows does not grow it again.
      final List<ChunkModel> _result = new ArrayList<ChunkModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChunkModel _item;
        _item = new ChunkModel();
        // A NULL in an integer column reads back as 0 through Android's SQLite cursor, so id and
        // position are never null here.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _item.csvurl = _cursor.getString(_cursorIndexOfCsvurl);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadVideo);
        // Any non-zero stored value maps to true, so a row holding 2 would also read as uploaded.
        _item.isUploadVideo = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadCsv);
        _item.isUploadCsv = _tmp_2 != 0;
        _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _item.updated_video_id = _cursor.getString(_cursorIndexOfUpdatedVideoId);
        _item.csv_id = _cursor.getString(_cursorIndexOfCsvId);
        _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
        _item.start_time = _cursor.getLong(_cursorIndexOfStartTime);
        _item.end_time = _cursor.getLong(_cursorIndexOfEndTime);
        _item.total_image = _cursor.getString(_cursorIndexOfTotalImage);
        _item.image_status = _cursor.getString(_cursorIndexOfImageStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool. This runs even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds an exact chunk_id match to the video-flag filter. If chunkid is null, chunk_id = NULL is
   * never true and the list comes back empty.
   */
  @Override
  public List<ChunkModel> CHUNK_MODEL_VIDEO_LIST(boolean isUploadVideo, String chunkid) {
    final String _sql = "SELECT * FROM ChunkModel WHERE isUploadVideo =? AND chunk_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isUploadVideo ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (chunkid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chunkid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfCsvurl = _cursor.getColumnIndexOrThrow("csvurl");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadVideo = _cursor.getColumnIndexOrThrow("isUploadVideo");
      final int _cursorIndexOfIsUploadCsv = _cursor.getColumnIndexOrThrow("isUploadCsv");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final int _cursorIndexOfUpdatedVideoId = _cursor.getColumnIndexOrThrow("updated_video_id");
      final int _cursorIndexOfCsvId = _cursor.getColumnIndexOrThrow("csv_id");
      final int _cursorIndexOfVideourl = _cursor.getColumnIndexOrThrow("videourl");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfTotalImage = _cursor.getColumnIndexOrThrow("total_image");
      final int _cursorIndexOfImageStatus = _cursor.getColumnIndexOrThrow("image_status");
      final List<ChunkModel> _result = new ArrayList<ChunkModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChunkModel _item;
        _item = new ChunkModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _item.csvurl = _cursor.getString(_cursorIndexOfCsvurl);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadVideo);
        _item.isUploadVideo = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadCsv);
        _item.isUploadCsv = _tmp_2 != 0;
        _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _item.updated_video_id = _cursor.getString(_cursorIndexOfUpdatedVideoId);
        _item.csv_id = _cursor.getString(_cursorIndexOfCsvId);
        _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
        _item.start_time = _cursor.getLong(_cursorIndexOfStartTime);
        _item.end_time = _cursor.getLong(_cursorIndexOfEndTime);
        _item.total_image = _cursor.getString(_cursorIndexOfTotalImage);
        _item.image_status = _cursor.getString(_cursorIndexOfImageStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on the isUploadCsv column, unlike the other two overloads of this name.
   */
  @Override
  public List<ChunkModel> CHUNK_MODEL_CSV_LIST(boolean isuploadcsv) {
    final String _sql = "SELECT * FROM ChunkModel WHERE isUploadCsv =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isuploadcsv ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfCsvurl = _cursor.getColumnIndexOrThrow("csvurl");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadVideo = _cursor.getColumnIndexOrThrow("isUploadVideo");
      final int _cursorIndexOfIsUploadCsv = _cursor.getColumnIndexOrThrow("isUploadCsv");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final int _cursorIndexOfUpdatedVideoId = _cursor.getColumnIndexOrThrow("updated_video_id");
      final int _cursorIndexOfCsvId = _cursor.getColumnIndexOrThrow("csv_id");
      final int _cursorIndexOfVideourl = _cursor.getColumnIndexOrThrow("videourl");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfTotalImage = _cursor.getColumnIndexOrThrow("total_image");
      final int _cursorIndexOfImageStatus = _cursor.getColumnIndexOrThrow("image_status");
      final List<ChunkModel> _result = new ArrayList<ChunkModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChunkModel _item;
        _item = new ChunkModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _item.csvurl = _cursor.getString(_cursorIndexOfCsvurl);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadVideo);
        _item.isUploadVideo = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadCsv);
        _item.isUploadCsv = _tmp_2 != 0;
        _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _item.updated_video_id = _cursor.getString(_cursorIndexOfUpdatedVideoId);
        _item.csv_id = _cursor.getString(_cursorIndexOfCsvId);
        _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
        _item.start_time = _cursor.getLong(_cursorIndexOfStartTime);
        _item.end_time = _cursor.getLong(_cursorIndexOfEndTime);
        _item.total_image = _cursor.getString(_cursorIndexOfTotalImage);
        _item.image_status = _cursor.getString(_cursorIndexOfImageStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The boolean argument is compared against the isUploadVideo column, and chunk_id and video_id
   * must both be equal. Only one model is returned.
   */
  @Override
  public ChunkModel CHUNK_MODEL_CSV_LIST(boolean isuploadcsv, String chunkid, String videoId) {
    final String _sql = "SELECT * FROM ChunkModel WHERE isUploadVideo =? AND chunk_id=? AND video_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isuploadcsv ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (chunkid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chunkid);
    }
    _argIndex = 3;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfCsvurl = _cursor.getColumnIndexOrThrow("csvurl");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadVideo = _cursor.getColumnIndexOrThrow("isUploadVideo");
      final int _cursorIndexOfIsUploadCsv = _cursor.getColumnIndexOrThrow("isUploadCsv");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final int _cursorIndexOfUpdatedVideoId = _cursor.getColumnIndexOrThrow("updated_video_id");
      final int _cursorIndexOfCsvId = _cursor.getColumnIndexOrThrow("csv_id");
      final int _cursorIndexOfVideourl = _cursor.getColumnIndexOrThrow("videourl");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfTotalImage = _cursor.getColumnIndexOrThrow("total_image");
      final int _cursorIndexOfImageStatus = _cursor.getColumnIndexOrThrow("image_status");
      final ChunkModel _result;
      // moveToFirst yields only the first matching row, and which row comes first is not fixed
      // without ORDER BY. When nothing matches the method returns null, so callers must check for
      // it.
      if(_cursor.moveToFirst()) {
        _result = new ChunkModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _result.csvurl = _cursor.getString(_cursorIndexOfCsvurl);
        _result.date = _cursor.getString(_cursorIndexOfDate);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadVideo);
        _result.isUploadVideo = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadCsv);
        _result.isUploadCsv = _tmp_2 != 0;
        _result.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _result.updated_video_id = _cursor.getString(_cursorIndexOfUpdatedVideoId);
        _result.csv_id = _cursor.getString(_cursorIndexOfCsvId);
        _result.videourl = _cursor.getString(_cursorIndexOfVideourl);
        _result.start_time = _cursor.getLong(_cursorIndexOfStartTime);
        _result.end_time = _cursor.getLong(_cursorIndexOfEndTime);
        _result.total_image = _cursor.getString(_cursorIndexOfTotalImage);
        _result.image_status = _cursor.getString(_cursorIndexOfImageStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as the two-argument CHUNK_MODEL_VIDEO_LIST: the flag is compared with isUploadVideo
   * and chunk_id must be equal.
   */
  @Override
  public List<ChunkModel> CHUNK_MODEL_CSV_LIST(boolean isuploadcsv, String chunkid) {
    final String _sql = "SELECT * FROM ChunkModel WHERE isUploadVideo =? AND chunk_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isuploadcsv ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (chunkid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chunkid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfCsvurl = _cursor.getColumnIndexOrThrow("csvurl");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadVideo = _cursor.getColumnIndexOrThrow("isUploadVideo");
      final int _cursorIndexOfIsUploadCsv = _cursor.getColumnIndexOrThrow("isUploadCsv");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final int _cursorIndexOfUpdatedVideoId = _cursor.getColumnIndexOrThrow("updated_video_id");
      final int _cursorIndexOfCsvId = _cursor.getColumnIndexOrThrow("csv_id");
      final int _cursorIndexOfVideourl = _cursor.getColumnIndexOrThrow("videourl");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfTotalImage = _cursor.getColumnIndexOrThrow("total_image");
      final int _cursorIndexOfImageStatus = _cursor.getColumnIndexOrThrow("image_status");
      final List<ChunkModel> _result = new ArrayList<ChunkModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChunkModel _item;
        _item = new ChunkModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _item.csvurl = _cursor.getString(_cursorIndexOfCsvurl);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadVideo);
        _item.isUploadVideo = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadCsv);
        _item.isUploadCsv = _tmp_2 != 0;
        _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _item.updated_video_id = _cursor.getString(_cursorIndexOfUpdatedVideoId);
        _item.csv_id = _cursor.getString(_cursorIndexOfCsvId);
        _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
        _item.start_time = _cursor.getLong(_cursorIndexOfStartTime);
        _item.end_time = _cursor.getLong(_cursorIndexOfEndTime);
        _item.total_image = _cursor.getString(_cursorIndexOfTotalImage);
        _item.image_status = _cursor.getString(_cursorIndexOfImageStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same filter as CHUNK_MODEL_VIDEO_LIST(boolean). Example: false returns the rows whose
   * isUploadVideo is 0.
   */
  @Override
  public List<ChunkModel> CHUNK_MODEL_VIDEO_CSV_LIST(boolean isuploadcsv) {
    final String _sql = "SELECT * FROM ChunkModel WHERE isUploadVideo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isuploadcsv ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfCsvurl = _cursor.getColumnIndexOrThrow("csvurl");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadVideo = _cursor.getColumnIndexOrThrow("isUploadVideo");
      final int _cursorIndexOfIsUploadCsv = _cursor.getColumnIndexOrThrow("isUploadCsv");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final int _cursorIndexOfUpdatedVideoId = _cursor.getColumnIndexOrThrow("updated_video_id");
      final int _cursorIndexOfCsvId = _cursor.getColumnIndexOrThrow("csv_id");
      final int _cursorIndexOfVideourl = _cursor.getColumnIndexOrThrow("videourl");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfTotalImage = _cursor.getColumnIndexOrThrow("total_image");
      final int _cursorIndexOfImageStatus = _cursor.getColumnIndexOrThrow("image_status");
      final List<ChunkModel> _result = new ArrayList<ChunkModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChunkModel _item;
        _item = new ChunkModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _item.csvurl = _cursor.getString(_cursorIndexOfCsvurl);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadVideo);
        _item.isUploadVideo = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadCsv);
        _item.isUploadCsv = _tmp_2 != 0;
        _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _item.updated_video_id = _cursor.getString(_cursorIndexOfUpdatedVideoId);
        _item.csv_id = _cursor.getString(_cursorIndexOfCsvId);
        _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
        _item.start_time = _cursor.getLong(_cursorIndexOfStartTime);
        _item.end_time = _cursor.getLong(_cursorIndexOfEndTime);
        _item.total_image = _cursor.getString(_cursorIndexOfTotalImage);
        _item.image_status = _cursor.getString(_cursorIndexOfImageStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches video_id with LIKE, so wildcards in the argument can select several rows. Only the
   * first is returned, and null comes back when none match.
   */
  @Override
  public ChunkModel getChunk(boolean isuploadcsv, String video_id) {
    final String _sql = "SELECT * FROM ChunkModel WHERE isUploadVideo=? AND video_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isuploadcsv ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (video_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, video_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfCsvurl = _cursor.getColumnIndexOrThrow("csvurl");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadVideo = _cursor.getColumnIndexOrThrow("isUploadVideo");
      final int _cursorIndexOfIsUploadCsv = _cursor.getColumnIndexOrThrow("isUploadCsv");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final int _cursorIndexOfUpdatedVideoId = _cursor.getColumnIndexOrThrow("updated_video_id");
      final int _cursorIndexOfCsvId = _cursor.getColumnIndexOrThrow("csv_id");
      final int _cursorIndexOfVideourl = _cursor.getColumnIndexOrThrow("videourl");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfTotalImage = _cursor.getColumnIndexOrThrow("total_image");
      final int _cursorIndexOfImageStatus = _cursor.getColumnIndexOrThrow("image_status");
      final ChunkModel _result;
      if(_cursor.moveToFirst()) {
        _result = new ChunkModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _result.csvurl = _cursor.getString(_cursorIndexOfCsvurl);
        _result.date = _cursor.getString(_cursorIndexOfDate);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadVideo);
        _result.isUploadVideo = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadCsv);
        _result.isUploadCsv = _tmp_2 != 0;
        _result.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _result.updated_video_id = _cursor.getString(_cursorIndexOfUpdatedVideoId);
        _result.csv_id = _cursor.getString(_cursorIndexOfCsvId);
        _result.videourl = _cursor.getString(_cursorIndexOfVideourl);
        _result.start_time = _cursor.getLong(_cursorIndexOfStartTime);
        _result.end_time = _cursor.getLong(_cursorIndexOfEndTime);
        _result.total_image = _cursor.getString(_cursorIndexOfTotalImage);
        _result.image_status = _cursor.getString(_cursorIndexOfImageStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all chunk rows whose chunk_id matches the LIKE pattern, whatever their upload flags. A
   * null argument gives an empty list.
   */
  @Override
  public List<ChunkModel> getAllChunkList(String chunk_id) {
    final String _sql = "SELECT * FROM ChunkModel WHERE chunk_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chunk_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chunk_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfCsvurl = _cursor.getColumnIndexOrThrow("csvurl");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadVideo = _cursor.getColumnIndexOrThrow("isUploadVideo");
      final int _cursorIndexOfIsUploadCsv = _cursor.getColumnIndexOrThrow("isUploadCsv");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final int _cursorIndexOfUpdatedVideoId = _cursor.getColumnIndexOrThrow("updated_video_id");
      final int _cursorIndexOfCsvId = _cursor.getColumnIndexOrThrow("csv_id");
      final int _cursorIndexOfVideourl = _cursor.getColumnIndexOrThrow("videourl");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfTotalImage = _cursor.getColumnIndexOrThrow("total_image");
      final int _cursorIndexOfImageStatus = _cursor.getColumnIndexOrThrow("image_status");
      final List<ChunkModel> _result = new ArrayList<ChunkModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChunkModel _item;
        _item = new ChunkModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _item.csvurl = _cursor.getString(_cursorIndexOfCsvurl);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadVideo);
        _item.isUploadVideo = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadCsv);
        _item.isUploadCsv = _tmp_1 != 0;
        _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _item.updated_video_id = _cursor.getString(_cursorIndexOfUpdatedVideoId);
        _item.csv_id = _cursor.getString(_cursorIndexOfCsvId);
        _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
        _item.start_time = _cursor.getLong(_cursorIndexOfStartTime);
        _item.end_time = _cursor.getLong(_cursorIndexOfEndTime);
        _item.total_image = _cursor.getString(_cursorIndexOfTotalImage);
        _item.image_status = _cursor.getString(_cursorIndexOfImageStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the same query as getAllChunkList but returns LiveData. The query is bound once here
   * and re-run on the query executor each time the data is recomputed.
   */
  @Override
  public LiveData<List<ChunkModel>> getAllChunkLiveDataList(String chunk_id) {
    final String _sql = "SELECT * FROM ChunkModel WHERE chunk_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chunk_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chunk_id);
    }
    // The ComputableLiveData runs compute on Room's query executor, not on the caller's thread,
    // and publishes the result to the returned LiveData.
    return new ComputableLiveData<List<ChunkModel>>(__db.getQueryExecutor()) {
      // Created on the first compute and kept, so the table is watched only once for the life of
      // this LiveData.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ChunkModel> compute() {
        // Registering lazily means no tracker work happens until the LiveData is first computed.
        if (_observer == null) {
          // Watches the ChunkModel table by name. Any insert, update or delete on it through this
          // database marks the result as stale.
          _observer = new InvalidationTracker.Observer("ChunkModel") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate asks the ComputableLiveData to run compute again and push the fresh
              // list.
              invalidate();
            }
          };
          // A weak observer does not keep this LiveData alive. Once nothing references it, the
          // registration can be dropped along with it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound query is reused on each recompute, which is why it is not released in
        // this finally block.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
          final int _cursorIndexOfCsvurl = _cursor.getColumnIndexOrThrow("csvurl");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfIsUploadVideo = _cursor.getColumnIndexOrThrow("isUploadVideo");
          final int _cursorIndexOfIsUploadCsv = _cursor.getColumnIndexOrThrow("isUploadCsv");
          final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
          final int _cursorIndexOfUpdatedVideoId = _cursor.getColumnIndexOrThrow("updated_video_id");
          final int _cursorIndexOfCsvId = _cursor.getColumnIndexOrThrow("csv_id");
          final int _cursorIndexOfVideourl = _cursor.getColumnIndexOrThrow("videourl");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
          final int _cursorIndexOfTotalImage = _cursor.getColumnIndexOrThrow("total_image");
          final int _cursorIndexOfImageStatus = _cursor.getColumnIndexOrThrow("image_status");
          final List<ChunkModel> _result = new ArrayList<ChunkModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChunkModel _item;
            _item = new ChunkModel();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
            _item.csvurl = _cursor.getString(_cursorIndexOfCsvurl);
            _item.date = _cursor.getString(_cursorIndexOfDate);
            _item.position = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploadVideo);
            _item.isUploadVideo = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadCsv);
            _item.isUploadCsv = _tmp_1 != 0;
            _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
            _item.updated_video_id = _cursor.getString(_cursorIndexOfUpdatedVideoId);
            _item.csv_id = _cursor.getString(_cursorIndexOfCsvId);
            _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
            _item.start_time = _cursor.getLong(_cursorIndexOfStartTime);
            _item.end_time = _cursor.getLong(_cursorIndexOfEndTime);
            _item.total_image = _cursor.getString(_cursorIndexOfTotalImage);
            _item.image_status = _cursor.getString(_cursorIndexOfImageStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this object is finalized, because every recompute
      // still needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Looks up one chunk by id using LIKE on the integer's text form. Example: 7 matches id 7 but
   * not 70. It returns null when no row has that id.
   */
  @Override
  public ChunkModel getChunkModel(int id) {
    final String _sql = "SELECT * FROM ChunkModel WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfCsvurl = _cursor.getColumnIndexOrThrow("csvurl");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadVideo = _cursor.getColumnIndexOrThrow("isUploadVideo");
      final int _cursorIndexOfIsUploadCsv = _cursor.getColumnIndexOrThrow("isUploadCsv");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final int _cursorIndexOfUpdatedVideoId = _cursor.getColumnIndexOrThrow("updated_video_id");
      final int _cursorIndexOfCsvId = _cursor.getColumnIndexOrThrow("csv_id");
      final int _cursorIndexOfVideourl = _cursor.getColumnIndexOrThrow("videourl");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfTotalImage = _cursor.getColumnIndexOrThrow("total_image");
      final int _cursorIndexOfImageStatus = _cursor.getColumnIndexOrThrow("image_status");
      final ChunkModel _result;
      if(_cursor.moveToFirst()) {
        _result = new ChunkModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _result.csvurl = _cursor.getString(_cursorIndexOfCsvurl);
        _result.date = _cursor.getString(_cursorIndexOfDate);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadVideo);
        _result.isUploadVideo = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadCsv);
        _result.isUploadCsv = _tmp_1 != 0;
        _result.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _result.updated_video_id = _cursor.getString(_cursorIndexOfUpdatedVideoId);
        _result.csv_id = _cursor.getString(_cursorIndexOfCsvId);
        _result.videourl = _cursor.getString(_cursorIndexOfVideourl);
        _result.start_time = _cursor.getLong(_cursorIndexOfStartTime);
        _result.end_time = _cursor.getLong(_cursorIndexOfEndTime);
        _result.total_image = _cursor.getString(_cursorIndexOfTotalImage);
        _result.image_status = _cursor.getString(_cursorIndexOfImageStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Watches and returns the whole ChunkModel table, with no arguments, and recomputes on every
   * change to it.
   */
  @Override
  public LiveData<List<ChunkModel>> LIST_LIVE_DATA() {
    final String _sql = "SELECT * FROM ChunkModel";
    // Acquired with zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ChunkModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ChunkModel> compute() {
        if (_observer == null) {
          // Watches the same table the query reads, so edits from any write method in this class
          // refresh this list.
          _observer = new InvalidationTracker.Observer("ChunkModel") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
          final int _cursorIndexOfCsvurl = _cursor.getColumnIndexOrThrow("csvurl");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfIsUploadVideo = _cursor.getColumnIndexOrThrow("isUploadVideo");
          final int _cursorIndexOfIsUploadCsv = _cursor.getColumnIndexOrThrow("isUploadCsv");
          final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
          final int _cursorIndexOfUpdatedVideoId = _cursor.getColumnIndexOrThrow("updated_video_id");
          final int _cursorIndexOfCsvId = _cursor.getColumnIndexOrThrow("csv_id");
          final int _cursorIndexOfVideourl = _cursor.getColumnIndexOrThrow("videourl");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
          final int _cursorIndexOfTotalImage = _cursor.getColumnIndexOrThrow("total_image");
          final int _cursorIndexOfImageStatus = _cursor.getColumnIndexOrThrow("image_status");
          final List<ChunkModel> _result = new ArrayList<ChunkModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChunkModel _item;
            _item = new ChunkModel();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
            _item.csvurl = _cursor.getString(_cursorIndexOfCsvurl);
            _item.date = _cursor.getString(_cursorIndexOfDate);
            _item.position = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploadVideo);
            _item.isUploadVideo = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadCsv);
            _item.isUploadCsv = _tmp_1 != 0;
            _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
            _item.updated_video_id = _cursor.getString(_cursorIndexOfUpdatedVideoId);
            _item.csv_id = _cursor.getString(_cursorIndexOfCsvId);
            _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
            _item.start_time = _cursor.getLong(_cursorIndexOfStartTime);
            _item.end_time = _cursor.getLong(_cursorIndexOfEndTime);
            _item.total_image = _cursor.getString(_cursorIndexOfTotalImage);
            _item.image_status = _cursor.getString(_cursorIndexOfImageStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As with the other LiveData reads, the statement stays held until this object is
        // finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns the API-status rows whose `Api Status` text equals the argument exactly. = is
   * case-sensitive, unlike the LIKE used by the status update.
   */
  @Override
  public List<ApiStatusModel> pendingApiCall(String status) {
    final String _sql = "SELECT * FROM ApiStatusModel WHERE `Api Status` =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // These lookups must use the quoted column names with spaces, not the model's field names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("Chunk Id");
      final int _cursorIndexOfTotalVideo = _cursor.getColumnIndexOrThrow("Total Video");
      final int _cursorIndexOfIsApiCall = _cursor.getColumnIndexOrThrow("Api Status");
      final List<ApiStatusModel> _result = new ArrayList<ApiStatusModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ApiStatusModel _item;
        _item = new ApiStatusModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _item.total_video = _cursor.getString(_cursorIndexOfTotalVideo);
        // The model's isApiCall field holds the `Api Status` text, so the value used to filter
        // here is the same one written by updateApiStatus.
        _item.isApiCall = _cursor.getString(_cursorIndexOfIsApiCall);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData form of pendingApiCall. Its list refreshes whenever the ApiStatusModel table changes.
   */
  @Override
  public LiveData<List<ApiStatusModel>> pendingApiCallLiveDataList(String status) {
    final String _sql = "SELECT * FROM ApiStatusModel WHERE `Api Status` =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    return new ComputableLiveData<List<ApiStatusModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ApiStatusModel> compute() {
        if (_observer == null) {
          // Watches ApiStatusModel, not ChunkModel, so chunk edits do not trigger a recompute
          // here.
          _observer = new InvalidationTracker.Observer("ApiStatusModel") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly, as in the chunk LiveData, so this observer does not keep the
          // LiveData alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
          final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("Chunk Id");
          final int _cursorIndexOfTotalVideo = _cursor.getColumnIndexOrThrow("Total Video");
          final int _cursorIndexOfIsApiCall = _cursor.getColumnIndexOrThrow("Api Status");
          final List<ApiStatusModel> _result = new ArrayList<ApiStatusModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ApiStatusModel _item;
            _item = new ApiStatusModel();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
            _item.total_video = _cursor.getString(_cursorIndexOfTotalVideo);
            _item.isApiCall = _cursor.getString(_cursorIndexOfIsApiCall);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the status query to Room's pool once this LiveData object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns every image row whose upload flag equals the argument. Example: false gives the rows
   * stored with isUploadImage 0.
   */
  @Override
  public List<ImageModel> IMAGE_MODEL_LIST(boolean isUploadImage) {
    // The parentheses around the condition do not change the result.
    final String _sql = "SELECT * FROM ImageModel WHERE (isUploadImage =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isUploadImage ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageurl = _cursor.getColumnIndexOrThrow("imageurl");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfChunkModelId = _cursor.getColumnIndexOrThrow("chunk_model_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadImage = _cursor.getColumnIndexOrThrow("isUploadImage");
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("image_id");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageModel _item;
        _item = new ImageModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.imageurl = _cursor.getString(_cursorIndexOfImageurl);
        _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        // chunk_model_id is read as an int, so a NULL stored value comes back as 0.
        _item.chunk_model_id = _cursor.getInt(_cursorIndexOfChunkModelId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadImage);
        _item.isUploadImage = _tmp_1 != 0;
        _item.image_id = _cursor.getString(_cursorIndexOfImageId);
        _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All three conditions use =, so chunkid and video_id must match exactly. A null for either one
   * gives an empty list.
   */
  @Override
  public List<ImageModel> IMAGE_MODEL_LIST(boolean isUploadImage, String chunkid, String video_id) {
    final String _sql = "SELECT * FROM ImageModel WHERE (isUploadImage =?) AND (chunk_id =?) AND (video_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isUploadImage ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (chunkid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chunkid);
    }
    _argIndex = 3;
    if (video_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, video_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageurl = _cursor.getColumnIndexOrThrow("imageurl");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfChunkModelId = _cursor.getColumnIndexOrThrow("chunk_model_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadImage = _cursor.getColumnIndexOrThrow("isUploadImage");
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("image_id");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageModel _item;
        _item = new ImageModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.imageurl = _cursor.getString(_cursorIndexOfImageurl);
        _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _item.chunk_model_id = _cursor.getInt(_cursorIndexOfChunkModelId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadImage);
        _item.isUploadImage = _tmp_1 != 0;
        _item.image_id = _cursor.getString(_cursorIndexOfImageId);
        _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the upload-flag filter to one chunk by exact chunk_id.
   */
  @Override
  public List<ImageModel> IMAGE_MODEL_LIST(boolean isUploadImage, String chunkid) {
    final String _sql = "SELECT * FROM ImageModel WHERE (isUploadImage =?) AND (chunk_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isUploadImage ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (chunkid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chunkid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageurl = _cursor.getColumnIndexOrThrow("imageurl");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfChunkModelId = _cursor.getColumnIndexOrThrow("chunk_model_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadImage = _cursor.getColumnIndexOrThrow("isUploadImage");
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("image_id");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageModel _item;
        _item = new ImageModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.imageurl = _cursor.getString(_cursorIndexOfImageurl);
        _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _item.chunk_model_id = _cursor.getInt(_cursorIndexOfChunkModelId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadImage);
        _item.isUploadImage = _tmp_1 != 0;
        _item.image_id = _cursor.getString(_cursorIndexOfImageId);
        _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the upload-flag filter to one video by exact video_id, whatever chunk the images
   * belong to.
   */
  @Override
  public List<ImageModel> IMAGE_LIST(boolean isUploadImage, String video_id) {
    final String _sql = "SELECT * FROM ImageModel WHERE (isUploadImage =?) AND (video_id =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isUploadImage ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (video_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, video_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageurl = _cursor.getColumnIndexOrThrow("imageurl");
      final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
      final int _cursorIndexOfChunkModelId = _cursor.getColumnIndexOrThrow("chunk_model_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsUploadImage = _cursor.getColumnIndexOrThrow("isUploadImage");
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("image_id");
      final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
      final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageModel _item;
        _item = new ImageModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.imageurl = _cursor.getString(_cursorIndexOfImageurl);
        _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
        _item.chunk_model_id = _cursor.getInt(_cursorIndexOfChunkModelId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploadImage);
        _item.isUploadImage = _tmp_1 != 0;
        _item.image_id = _cursor.getString(_cursorIndexOfImageId);
        _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Watches and returns the whole ImageModel table as LiveData.
   */
  @Override
  public LiveData<List<ImageModel>> LIST_LIVE_DATA_IMAGE() {
    final String _sql = "SELECT * FROM ImageModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ImageModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ImageModel> compute() {
        if (_observer == null) {
          // Observes ImageModel, so inserts, flag updates and deletes on images refresh this list.
          _observer = new InvalidationTracker.Observer("ImageModel") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfImageurl = _cursor.getColumnIndexOrThrow("imageurl");
          final int _cursorIndexOfChunkId = _cursor.getColumnIndexOrThrow("chunk_id");
          final int _cursorIndexOfChunkModelId = _cursor.getColumnIndexOrThrow("chunk_model_id");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfIsUploadImage = _cursor.getColumnIndexOrThrow("isUploadImage");
          final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("image_id");
          final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("video_id");
          final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageModel _item;
            _item = new ImageModel();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.imageurl = _cursor.getString(_cursorIndexOfImageurl);
            _item.chunk_id = _cursor.getString(_cursorIndexOfChunkId);
            _item.chunk_model_id = _cursor.getInt(_cursorIndexOfChunkModelId);
            _item.date = _cursor.getString(_cursorIndexOfDate);
            _item.position = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploadImage);
            _item.isUploadImage = _tmp != 0;
            _item.image_id = _cursor.getString(_cursorIndexOfImageId);
            _item.video_id = _cursor.getString(_cursorIndexOfVideoId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this LiveData holder is finalized, since each
      // recompute reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
