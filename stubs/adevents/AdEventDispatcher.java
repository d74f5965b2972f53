// Stand-in for a myTarget ad event dispatcher (renamed package), for compilation only.
package adevents;

import com.my.target.a6_2;

public class AdEventDispatcher {
    public static void dispatch(AdEventDispatcher dispatcher, a6_2 item, String event) {
    }
}
