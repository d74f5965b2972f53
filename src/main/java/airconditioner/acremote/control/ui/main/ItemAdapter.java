/*
 * Feeds a RecyclerView with one row per AirConditionerEntity plus a trailing footer row, using two
 * holder types that share one bind method. The item count, the view type and the bind choice all
 * treat the last position as the footer, which keeps a null entity away from content rows. Each
 * bind attaches new click listeners that carry the adapter's ItemListener into the holder.
 */
package airconditioner.acremote.control.ui.main;

import airconditioner.acremote.control.R;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sdk.billinglibrary.SubscriptionManager;

import app.ui.listeners.ItemClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.PopupOpenListener;

import java.util.List;

import entity.AirConditionerEntity;

public final class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Declares no methods; holders only pass it on to the click listeners they create.
     */
    public interface ItemListener {}

    public ItemListener listener;
    /**
     * Read directly on every count, type and bind call; null is allowed and yields a list holding
     * only the footer.
     */
    public List<AirConditionerEntity> items;

    @Override
    public int getItemCount() {
        // One extra slot for the footer: three items give a count of 4, and null or empty items
        // give 1.
        return items == null ? 1 : 1 + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer type 1; with three items, position 3 is the footer
        // and positions 0 to 2 are content.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(2131558432, parent, false);
            if ((CardView) ViewBindings.findChildViewById(view, R.id.ads_container) == null) {
                final String resourceName = view.getResources().getResourceName(R.id.ads_container);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            final CardView cardView = (CardView) view;
            // The ads container is shown only when at least one item precedes the footer and the
            // subscription state is 2. This runs when the holder is created, not on bind, so a
            // reused footer keeps the visibility it got at creation.
            if (getItemCount() > 1 && SubscriptionManager.getSubscriptionState() == 2)
                cardView.findViewById(R.id.ads_container).setVisibility(View.VISIBLE);
            return new FooterViewHolder(cardView);
        }
        final View view = LayoutInflater.from(parent.getContext()).inflate(2131558434, parent, false);
        // missingId holds the child about to be checked, so the exception below names the first of
        // the three required views that is absent.
        int missingId = R.id.oth_icon;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.oth_icon) != null) {
            missingId = R.id.mst_icon;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.mst_icon) != null) {
                missingId = R.id.item_title;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.item_title) != null) {
                    return new ContentViewHolder((ConstraintLayout) view);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final BaseViewHolder holder = (BaseViewHolder) viewHolder;
        // Uses the same last-position test as getItemViewType, so the null entity only ever
        // reaches FooterViewHolder, whose bind ignores it.
        if (getItemCount() - 1 <= position)
            holder.bind(null, listener);
        else
            holder.bind(items.get(position), listener);
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull ViewGroup itemView) {
            super(itemView);
        }

        public abstract void bind(AirConditionerEntity item, ItemListener listener);

    }

    public static final class ContentViewHolder extends BaseViewHolder {

        public final TextView label;
        public final ImageView icon, moreButton;

        public ContentViewHolder(@NonNull ConstraintLayout itemView) {
            super(itemView);
            // Views are looked up once per holder here, so bind, which runs again each time the
            // holder is reused, only updates them.
            label = itemView.findViewById(R.id.item_title);
            icon = itemView.findViewById(R.id.oth_icon);
            moreButton = itemView.findViewById(R.id.mst_icon);
        }

        @Override
        public void bind(AirConditionerEntity item, ItemListener listener) {
            label.setText(item.name);
            // The entity's color field is used as a color int for the icon's tint.
            icon.setImageTintList(ColorStateList.valueOf(item.color));
            // A fresh listener is created on every bind, replacing the one left from the holder's
            // earlier row.
            itemView.findViewById(R.id.item_holder).setOnClickListener(
                    new ItemClickListener(this, listener, 0));
            final PopupOpenListener onClickListener = new PopupOpenListener(this, listener);
            moreButton.setOnClickListener(onClickListener);
        }

    }

    public static final class FooterViewHolder extends BaseViewHolder {

        public FooterViewHolder(@NonNull CardView itemView) {
            super(itemView);
        }

        @Override
        public void bind(AirConditionerEntity item, ItemListener listener) {
            itemView.findViewById(R.id.item_holder).setOnClickListener(
                    new MultiClickListener(listener, 0));
        }

    }

}
