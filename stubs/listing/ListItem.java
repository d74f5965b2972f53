// Stand-in for FastAdapter's IItem (renamed package), for compilation only.
package listing;

public interface ListItem {
}
