/*
 * Result type for ad configuration. Its nested data class wraps a list of entries, and the result
 * itself is built with fixed base values 0 and null.
 */
package app.adresult;

import androidx.annotation.NonNull;

import results.BaseResult;

import java.util.ArrayList;
import java.util.List;

public final class AdConfigResult extends BaseResult {

    protected AdConfigResult() {
        super(0, null);
    }

    public static final class AdConfigEntry {
    }

    public final static class AdConfigData {
        public @NonNull
        final List<AdConfigEntry> entries;

        public AdConfigData(@NonNull ArrayList<AdConfigEntry> entries) {
            this.entries = entries;
        }
    }
}
