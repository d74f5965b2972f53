// Stand-in for a myTarget ad event handler (renamed package), for compilation only.
package adhandlers;

import com.my.target.o3;

public interface AdEventHandler {
    void onAdEvent(o3 item, String event);
}
