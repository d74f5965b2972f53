/*
 * Supplies the UPDATE statement for an air-conditioner entity, writing all its fields to the row
 * found by the entity's id.
 */
package app.airconditioner.dao;

import airconditioner.acremote.control.db.AirCondDataBase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AirConditionerEntity;

public final class AirConditionerUpdateAdapter extends EntityDeletionOrUpdateAdapter<AirConditionerEntity> {
  public AirConditionerUpdateAdapter(AirCondDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation fail this statement and undo only its own changes.
    return "UPDATE OR ABORT `AirConditionerTable` SET `name` = ?,`color` = ?,`conf` = ?,`id` = ? WHERE `id` = ?";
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
    stmt.bindLong(4, value.id);
    // The same id fills the SET value and the WHERE key, so an update never changes a row's id.
    stmt.bindLong(5, value.id);
  }
}
