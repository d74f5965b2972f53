/*
 * Supplies the DELETE statement Room runs for an air-conditioner entity, removing the row whose id
 * equals the entity's id.
 */
package app.airconditioner.dao;

import airconditioner.acremote.control.db.AirCondDataBase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AirConditionerEntity;

public final class AirConditionerDeleteAdapter extends EntityDeletionOrUpdateAdapter<AirConditionerEntity> {
  public AirConditionerDeleteAdapter(AirCondDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `AirConditionerTable` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, AirConditionerEntity value) {
    // Only the id is bound, so the entity's other fields have no effect on which row goes.
    stmt.bindLong(1, value.id);
  }
}
