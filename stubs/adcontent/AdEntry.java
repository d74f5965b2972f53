// Stand-in for a myTarget ad content entry (renamed package), for compilation only.
package adcontent;

public class AdEntry {
}
