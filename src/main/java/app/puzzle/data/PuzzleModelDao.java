/*
 * Room data access for PuzzleModel rows. The constructor prepares an insertion adapter and a
 * shared update statement. insert and updateLevelComplete bind values to these and run them, each
 * inside its own transaction, while getAll maps every row from a cursor into a new PuzzleModel.
 * Booleans are written as 1 or 0 and read back as true for any nonzero value. Each of the three
 * methods asserts it is not inside a suspending transaction before touching the database.
 */
package app.puzzle.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PuzzleModelDao implements PuzzleDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<PuzzleModel> __insertionAdapterOfPuzzleModel;

    public final SharedSQLiteStatement __preparedStmtOfUpdateLevelComplete;

    public PuzzleModelDao(RoomDatabase __db) {
      this.database = __db;
      // Compiles the INSERT text once and calls bind for each entity it writes.
      this.__insertionAdapterOfPuzzleModel = new EntityInsertionAdapter<PuzzleModel>(__db) {
        @Override
        public String createQuery() {
          // OR IGNORE turns an insert that hits a constraint conflict into a silent no-op;
          // nullif(?, 0) sends NULL when id is 0, while any other id, for example 5, is stored as
          // given.
          return "INSERT OR IGNORE INTO `PuzzleModel` (`id`,`word`,`folder`,`spellingFirst`,`spellingSecond`,`coinreward`,`hardlevel`,`levelComplete`,`levelAdShow`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, PuzzleModel value) {
          // Parameter indexes are 1-based and follow the column order in createQuery, so changing
          // one without the other puts values in the wrong columns.
          stmt.bindLong(1, value.id);
          // Null strings go through bindNull because bindString rejects null.
          if (value.word == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.word);
          }
          if (value.folder == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.folder);
          }
          if (value.spellingFirst == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.spellingFirst);
          }
          if (value.spellingSecond == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.spellingSecond);
          }
          stmt.bindLong(6, value.coinReward);
          if (value.hardLevel == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.hardLevel);
          }
          // SQLite has no boolean type, so flags are stored as 1 or 0.
          final int _tmp = value.levelComplete ? 1 : 0;
          stmt.bindLong(8, _tmp);
          final int _tmp_1 = value.levelAdShow ? 1 : 0;
          stmt.bindLong(9, _tmp_1);
        }
      };
      // The update is compiled once and reused through acquire and release.
      this.__preparedStmtOfUpdateLevelComplete = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "UPDATE PuzzleModel SET levelComplete = ? WHERE id = ?";
          return _query;
        }
      };
    }

    @Override
    public void insert(PuzzleModel puzzle) {
      database.assertNotSuspendingTransaction();
      // If the insert throws before setTransactionSuccessful, endTransaction in finally rolls the
      // transaction back.
      database.beginTransaction();
      try {
        __insertionAdapterOfPuzzleModel.insert(puzzle);
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    }

    @Override
    public List<PuzzleModel> getAll() {
      final String _sql = "SELECT * FROM PuzzleModel";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop; a missing column throws
        // instead of reading the wrong data. The reward and difficulty columns are spelled
        // coinreward and hardlevel.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
        final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
        final int _cursorIndexOfSpellingFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "spellingFirst");
        final int _cursorIndexOfSpellingSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "spellingSecond");
        final int _cursorIndexOfCoinReward = CursorUtil.getColumnIndexOrThrow(_cursor, "coinreward");
        final int _cursorIndexOfHardLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardlevel");
        final int _cursorIndexOfLevelComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "levelComplete");
        final int _cursorIndexOfLevelAdShow = CursorUtil.getColumnIndexOrThrow(_cursor, "levelAdShow");
        // Presized to the row count; an empty table gives an empty list, not null.
        final List<PuzzleModel> _result = new ArrayList<PuzzleModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PuzzleModel _item;
          _item = new PuzzleModel();
          _item.id = _cursor.getInt(_cursorIndexOfId);
          _item.word = _cursor.getString(_cursorIndexOfWord);
          _item.folder = _cursor.getString(_cursorIndexOfFolder);
          _item.spellingFirst = _cursor.getString(_cursorIndexOfSpellingFirst);
          _item.spellingSecond = _cursor.getString(_cursorIndexOfSpellingSecond);
          _item.coinReward = _cursor.getInt(_cursorIndexOfCoinReward);
          _item.hardLevel = _cursor.getString(_cursorIndexOfHardLevel);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfLevelComplete);
          // Any nonzero stored value, not only 1, reads back as true.
          _item.levelComplete = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfLevelAdShow);
          _item.levelAdShow = _tmp_1 != 0;
          _result.add(_item);
        }
        return _result;
      } finally {
        // The cursor and the pooled query are released even when mapping a row throws.
        _cursor.close();
        _statement.release();
      }
    }

    @Override
    public int updateLevelComplete(int id, boolean levelComplete) {
      this.database.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateLevelComplete.acquire();
      // Arguments are bound before the transaction starts: the flag as 1 or 0 in slot 1, then the
      // id for the WHERE clause in slot 2.
      int _argIndex = 1;
      final int _tmp = levelComplete ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      this.database.beginTransaction();
      try {
        // Returns the number of rows changed, so 0 means no row has that id.
        final int _result = _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        this.database.endTransaction();
        // Hand the shared statement back so it can be reused
        this.__preparedStmtOfUpdateLevelComplete.release(_stmt);
      }
    }
}
