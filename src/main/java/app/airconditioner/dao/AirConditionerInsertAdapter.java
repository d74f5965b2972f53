/*
 * Supplies the insert-or-replace statement for an air-conditioner entity and binds its four fields
 * in column order.
 */
package app.airconditioner.dao;

import airconditioner.acremote.control.db.AirCondDataBase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AirConditionerEntity;

public final class AirConditionerInsertAdapter extends EntityInsertionAdapter<AirConditionerEntity> {
  public AirConditionerInsertAdapter(AirCondDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new one. Any other id overwrites
    // the row with that id.
    return "INSERT OR REPLACE INTO `AirConditionerTable` (`name`,`color`,`conf`,`id`) VALUES (?,?,?,nullif(?, 0))";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, AirConditionerEntity value) {
    if (value.name == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.name);
    }
    stmt.bindLong(2, value.color);
    stmt.bindLong(3, value.conf);
    // Binding positions 1 to 4 must follow the column list name, color, conf, id.
    stmt.bindLong(4, value.id);
  }
}
