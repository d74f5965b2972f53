// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package widget;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class AnimatedContextWrapper extends ContextThemeWrapper {
    public AnimatedContextWrapper(Context base, int theme) {
        super(base, theme);
    }
}
