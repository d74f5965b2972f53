/*
 * Result type for ad lists. Its nested payload pairs a required item list with an optional list of
 * extra details.
 */
package app.adresult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import details.ResultDetail;
import results.BaseResult;

import java.util.ArrayList;
import java.util.List;

public final class AdListResult extends BaseResult {

    protected AdListResult() {
        super(0, null);
    }

    public static final class AdListItem {
    }

    public static final class AdListPayload {
        public @NonNull
        final List<AdListItem> items;
        public @Nullable
        final List<ResultDetail> extras;

        /**
         * Both lists are stored as passed, not copied, so later changes to the caller's lists show
         * through.
         */
        public AdListPayload(@NonNull ArrayList<AdListItem> items,
                             @Nullable List<ResultDetail> extras) {
            this.items = items;
            this.extras = extras;
        }
    }
}
