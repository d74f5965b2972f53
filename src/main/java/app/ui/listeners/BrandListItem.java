/*
 * Wraps a BrandItem model as a list row and supplies a view holder that shows the brand's name;
 * the holder finds its text view once when built and fills it on each bind.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import items.ModelItem;

import listing.ItemAdapter;
import listing.ListItem;

import model.BrandItem;

public final class BrandListItem extends ModelItem<BrandItem, BrandListItem.NameViewHolder> {
    public BrandListItem(BrandItem brand) {
        super(brand);
    }

    @Override
    @SuppressLint("ResourceType")
    public final void getType() {
    }

    public static final class NameViewHolder extends ItemAdapter.ViewHolder {
        public final TextView nameView;

        public NameViewHolder(View view) {
            super(view);
            // The lookup runs once per holder, so bindView only sets text; if the id is absent,
            // findViewById gives null and bindView then fails.
            this.nameView = view.findViewById(2131362000);
        }

        @Override
        @SuppressLint("UseCompatTextViewDrawableApis")
        public final void bindView(ListItem dataItem) {
            // dataItem must be a BrandListItem.
            String itemName = ((BrandListItem) dataItem).model.name;
            this.nameView.setText(itemName);
        }

        @Override
        public final void unbindView(ListItem dataItem) {
        }
    }
}
