// Stand-in for a FastAdapter-style item click hook (renamed package), for compilation only.
package s5;

import android.view.View;

import p5.ItemInfo;
import p5.ItemMeta;

public interface ItemClickHandler {
    void handleClick(View view, int position, ItemInfo info, ItemMeta meta);
}
