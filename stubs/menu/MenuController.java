// Stand-in for an SDK popup-menu controller (renamed package), for compilation only.
package menu;

import androidx.appcompat.widget.PopupMenu;

public class MenuController {
    public MenuListener listener;

    public interface MenuListener {
        void populate(PopupMenu menu);

        void onShown();
    }
}
