// Stand-in for FastAdapter's item ViewHolder host (renamed package), for compilation only.
package listing;

import android.view.View;

public class ItemAdapter {
    public abstract static class ViewHolder {
        public ViewHolder(View view) {
        }

        public abstract void bindView(ListItem item);

        public abstract void unbindView(ListItem item);
    }
}
