// Stand-in for FastAdapter's ModelAbstractItem (renamed package), for compilation only.
package items;

public abstract class ModelItem<M, VH> implements listing.ListItem {
    public final M model;

    public ModelItem(M model) {
        this.model = model;
    }

    public abstract void getType();
}
