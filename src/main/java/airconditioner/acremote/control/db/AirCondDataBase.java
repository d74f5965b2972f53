package airconditioner.acremote.control.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.airconditioner.dao.AirConditionerDao;

/**
 * The app's database; Room builds AirCondDataBase_Impl. The screens read and write it on the main
 * thread, so main-thread queries are allowed.
 */
public abstract class AirCondDataBase extends RoomDatabase {
    public static final Companion Companion = new Companion();

    public abstract AirConditionerDao airConditionerDao();

    public static final class Companion {
        private static AirCondDataBase instance;

        /**
         * Synchronized so that two threads calling at once cannot each build a database. The
         * application context is stored so that the singleton holds no activity.
         */
        public synchronized AirCondDataBase getInstance(Context context) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), AirCondDataBase.class,
                        "air_conditioners.db").allowMainThreadQueries().build();
            }
            return instance;
        }
    }
}
