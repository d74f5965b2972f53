/*
 * Stores and reads air-conditioner entities in a Room database. Insert, delete and update each
 * pass the entity to their matching statement adapter inside a transaction of its own. The reads
 * run SQL directly and turn cursor rows into entities. getAll returns an RxJava Observable that
 * runs its query on subscription and again whenever Room reports a change to airconditionertable.
 * findById and getCount run once, blocking the calling thread.
 */
package app.airconditioner.dao;

import airconditioner.acremote.control.db.AirCondDataBase;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Observable;

import entity.AirConditionerEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AirConditionerDaoImpl implements AirConditionerDao {
  public final RoomDatabase database;

  /**
   * All three adapters are built on the same database, so their statements join the transactions
   * this class opens.
   */
  public final AirConditionerInsertAdapter insertAdapter;

  public final AirConditionerDeleteAdapter deleteAdapter;

  public final AirConditionerUpdateAdapter updateAdapter;

  public AirConditionerDaoImpl(AirCondDataBase database) {
    this.database = database;
    this.insertAdapter = new AirConditionerInsertAdapter(database);
    this.deleteAdapter = new AirConditionerDeleteAdapter(database);
    this.updateAdapter = new AirConditionerUpdateAdapter(database);
  }

  @Override
  public long insert(final AirConditionerEntity item) {
    database.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is never reached and endTransaction in the
    // finally block rolls the write back.
    database.beginTransaction();
    try {
      // Because the insert SQL maps an id of 0 to NULL, an entity with id 0 gets a fresh row id,
      // which is returned here. An entity with id 5 replaces row 5, and 5 is returned.
      final long _result = insertAdapter.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final AirConditionerEntity item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The match is on id alone; if no row has that id, nothing is deleted and no error is
      // raised.
      deleteAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final AirConditionerEntity item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // An id with no matching row updates zero rows without failing, so no new row is created.
      updateAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Observable<List<AirConditionerEntity>> getAll() {
    final String _sql = "SELECT * FROM airconditionertable";
    // This one statement is reused on every re-run of the query, so it is released only in
    // finalize below and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name given here is what Room watches for changes; the false flag means the query
    // is not run inside a transaction.
    return RxRoom.createObservable(database, false, new String[] {"airconditionertable"}, new Callable<List<AirConditionerEntity>>() {
      @Override
      public List<AirConditionerEntity> call() throws Exception {
        // Each emission queries again and builds a new list, so subscribers get a full snapshot,
        // not a diff.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfConf = CursorUtil.getColumnIndexOrThrow(_cursor, "conf");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized from the row count so it does not have to grow while rows are added.
          final List<AirConditionerEntity> _result = new ArrayList<AirConditionerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirConditionerEntity _item;
            final String _tmpName;
            // Only name is checked for NULL. Color and conf are read straight as ints, so a NULL
            // there reads as 0.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpConf;
            _tmpConf = _cursor.getInt(_cursorIndexOfConf);
            _item = new AirConditionerEntity(_tmpName,_tmpColor,_tmpConf);
            // Id is not a constructor argument, so it is set after the entity is built.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs when the callable is garbage-collected, which returns the shared statement to
        // Room's pool.
        _statement.release();
      }
    });
  }

  @Override
  public AirConditionerEntity findById(final int id) {
    final String _sql = "SELECT * FROM airconditionertable WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indices start at 1, matching the single ? in the SQL.
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfConf = CursorUtil.getColumnIndexOrThrow(_cursor, "conf");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final AirConditionerEntity _result;
      // Only the first row is read; no match returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final int _tmpConf;
        _tmpConf = _cursor.getInt(_cursorIndexOfConf);
        _result = new AirConditionerEntity(_tmpName,_tmpColor,_tmpConf);
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, so it stays valid for the whole
      // read.
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM airconditionertable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 branch covers a cursor that is empty anyway.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
