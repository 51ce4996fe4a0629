/*
 * Implements the Room database for a single PuzzleModel table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, validates and opens the schema, then hands that helper to
 * the configured SQLite factory. onOpen stores the opened database and starts the invalidation
 * tracker, which watches only PuzzleModel. The CREATE statements, the validation map and the index
 * set must describe the same columns and index, or opening an existing file fails validation. The
 * DAO is built lazily, once per database instance.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import app.puzzle.data.PuzzleDao;
import app.puzzle.data.PuzzleModelDao;

import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO; volatile so the unlocked null check in getPuzzleDao sees a fully built instance
     * published by another thread.
     */
    public volatile PuzzleDao _puzzleDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1, which Room compares with the version stored in the database file.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `PuzzleModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `folder` TEXT, `spellingFirst` TEXT, `spellingSecond` TEXT, `coinreward` INTEGER NOT NULL, `hardlevel` TEXT, `levelComplete` INTEGER NOT NULL, `levelAdShow` INTEGER NOT NULL)");
                // The unique index on word means two rows with the same word cannot coexist;
                // onValidateSchema expects this same index.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PuzzleModel_word` ON `PuzzleModel` (`word`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the same hash string that is passed to RoomOpenHelper below; Room
                // compares the two on open to detect a schema that no longer matches.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '519b297486a9c0c5415c74bc7276a146')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `PuzzleModel`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The database reference and invalidation tracker are set before callbacks run, so
                // a callback's onOpen already sees a usable database.
                AppDatabase_Impl.this.mDatabase = database;
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
                // Runs after any migration and removes full-text-search sync triggers through
                // Room's utility.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Expected columns, keyed by name; the arguments are name, SQL type, not-null
                // flag, primary-key position (1 only for id, 0 otherwise), default value and
                // origin. TEXT columns are nullable and every INTEGER column is NOT NULL, matching
                // the CREATE TABLE statement.
                HashMap hashMap = new HashMap(9);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, 1));
                hashMap.put("folder", new TableInfo.Column("folder", "TEXT", false, 0, null, 1));
                hashMap.put("spellingFirst", new TableInfo.Column("spellingFirst", "TEXT", false, 0, null, 1));
                hashMap.put("spellingSecond", new TableInfo.Column("spellingSecond", "TEXT", false, 0, null, 1));
                hashMap.put("coinreward", new TableInfo.Column("coinreward", "INTEGER", true, 0, null, 1));
                hashMap.put("hardlevel", new TableInfo.Column("hardlevel", "TEXT", false, 0, null, 1));
                hashMap.put("levelComplete", new TableInfo.Column("levelComplete", "INTEGER", true, 0, null, 1));
                hashMap.put("levelAdShow", new TableInfo.Column("levelAdShow", "INTEGER", true, 0, null, 1));
                // No foreign keys are expected; the one expected index is the unique index on
                // word.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_PuzzleModel_word", true, Arrays.asList(new String[]{"word"})));
                TableInfo expected = new TableInfo("PuzzleModel", hashMap, hashSet, hashSet2);
                TableInfo existing = TableInfo.read(database, "PuzzleModel");
                // Any difference in columns, foreign keys or indices yields a failed result
                // carrying both descriptions, and Room then refuses to open the database.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "PuzzleModel(crazy.twopicsonewordguess.pictwoword.game.studios.room.PuzzleModel).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "519b297486a9c0c5415c74bc7276a146", "8602c2422877e85e8aa4266fa60dfb36");
        // The context is checked only here, after the delegate is built but before the factory is
        // asked to create the helper.
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper is the SQLite callback, so create, open and migrate events from the
        // platform helper reach the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public void clearAllTables() {
        // Rejects main-thread calls unless Room was configured to allow them, since the delete
        // runs synchronously.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            super.beginTransaction();
            database.execSQL("DELETE FROM `PuzzleModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so observers are notified only about changes to
        // PuzzleModel.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "PuzzleModel");
    }

    @Override
    public PuzzleDao getPuzzleDao() {
        PuzzleDao dao;
        // Double-checked locking: once set, the fast path returns without locking, and the
        // synchronized recheck makes concurrent first calls build only one PuzzleModelDao.
        if (this._puzzleDao != null) {
            return this._puzzleDao;
        }
        synchronized (this) {
            if (this._puzzleDao == null) {
                this._puzzleDao = new PuzzleModelDao(this);
            }
            dao = this._puzzleDao;
        }
        return dao;
    }
}
