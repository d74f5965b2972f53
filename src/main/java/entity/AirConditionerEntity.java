package entity;

/**
 * A saved air conditioner, one row of AirConditionerTable: its name, the colour of its icon and its
 * IR code set (conf, 1 to 3). id is given by the database on insert.
 */
public final class AirConditionerEntity {
    public String name;
    public int color;
    public int conf;
    /**
     * Zero on a new object, because the constructor leaves it for the database.
     */
    public int id;

    public AirConditionerEntity(String name, int color, int conf) {
        this.name = name;
        this.color = color;
        this.conf = conf;
    }
}
