/*
 * Room database implementation for one table, AirConditionerTable, with columns for a name, a
 * color, a conf integer and an auto-incremented id. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, validates and opens this schema at version 1, then wraps it in the
 * configured SQLite open helper factory. The invalidation tracker watches the same table.
 * clearAllTables empties the table and reclaims its space. airConditionerDao lazily creates one
 * DAO that the whole database instance shares.
 */
package airconditioner.acremote.control.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.airconditioner.dao.AirConditionerDao;
import app.airconditioner.dao.AirConditionerDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AirCondDataBase_Impl extends AirCondDataBase {
    /**
     * Volatile so that the unlocked fast-path read in airConditionerDao sees a DAO fully built
     * under the lock by another thread.
     */
    public volatile AirConditionerDaoImpl daoInstance;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 is the schema version; the open helper calls this delegate when the database file
        // is created, upgraded or opened.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AirConditionerTable` (`name` TEXT NOT NULL, `color` INTEGER NOT NULL, `conf` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in the fixed row 42; on later opens Room compares it
                // with the hash passed to RoomOpenHelper below, which detects a schema change made
                // without a migration.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '156a5cb849836480b10a876036732cc2')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs on a destructive migration: the table is dropped, then each registered
                // callback gets onDestructiveMigration in list order.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AirConditionerTable`");
                if (AirCondDataBase_Impl.this.mCallbacks != null) {
                    int size = AirCondDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AirCondDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AirCondDataBase_Impl.this.mCallbacks != null) {
                    int size = AirCondDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AirCondDataBase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database reference and the invalidation tracker are set up before the
                // callbacks run, so callbacks that go through Room find them ready.
                AirCondDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                AirCondDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AirCondDataBase_Impl.this.mCallbacks != null) {
                    int size = AirCondDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AirCondDataBase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes Room's full-text-search sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected schema: every column is NOT NULL, only id has primary key
                // position 1, and there are no foreign keys or indices; the table read from the
                // file must equal it exactly.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                hashMap.put("conf", new TableInfo.Column("conf", "INTEGER", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("AirConditionerTable", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "AirConditionerTable");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch the message lists the expected and the found table info, and Room
                // reports the result as a failed validation.
                StringBuilder sb = new StringBuilder("AirConditionerTable(airconditioner.acremote.control.db.entity.AirConEntity).\n Expected:\n");
                sb.append(tableInfo);
                sb.append("\n Found:\n");
                sb.append(read);
                return new RoomOpenHelper.ValidationResult(false, sb.toString());
            }
        }, "156a5cb849836480b10a876036732cc2", "0d1b10ec9ff2815edfe3beccccf96ce1");
        // The callback handed on is the RoomOpenHelper, so the factory's helper routes create,
        // upgrade and open events into the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(openHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No view mappings and no shadow tables; only AirConditionerTable is observed for
        // invalidation.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "AirConditionerTable");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the work below is blocking database I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `AirConditionerTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deleted pages back to
            // the main file and VACUUM shrinks it; VACUUM is skipped while an outer transaction is
            // still open, since SQLite refuses it inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final AirConditionerDao airConditionerDao() {
        AirConditionerDaoImpl airConditionerDaoImpl;
        // Double-checked locking: the common path returns the cached DAO without locking, and the
        // check is repeated under the lock so two threads cannot each create a DAO.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            if (this.daoInstance == null) {
                this.daoInstance = new AirConditionerDaoImpl(this);
            }
            airConditionerDaoImpl = this.daoInstance;
        }
        return airConditionerDaoImpl;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Maps the DAO to an empty list, meaning it needs no type converters.
        hashMap.put(AirConditionerDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared for this database.
        return Arrays.asList(new Migration[0]);
    }
}
