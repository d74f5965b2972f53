/*
 * insert returns a long and the other writes return nothing. The full table comes back as an
 * Observable that emits lists.
 */
package app.airconditioner.dao;

import entity.AirConditionerEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * The queries on AirConditionerTable; AirConditionerDaoImpl runs them.
 */
public interface AirConditionerDao {
    long insert(AirConditionerEntity item);

    void delete(AirConditionerEntity item);

    void update(AirConditionerEntity item);

    Observable<List<AirConditionerEntity>> getAll();

    AirConditionerEntity findById(int id);

    int getCount();
}
