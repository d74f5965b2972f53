/*
 * Keeps the first entry of a parsed "ads" array as JSON text together with its placement reference
 * id, and rebuilds an ad model from that text whenever one is needed.
 */
package app.adpayload;

import androidx.annotation.NonNull;

import jsonmodel.Node;
import jsonmodel.NodeParser;
import jsonmodel.ObjectNode;

public final class VungleAdPayload extends AdPayload {

    public final String placementId;
    public final String json;

    public VungleAdPayload(ObjectNode root, String[] placements) {
        this.placements = placements;
        // Only index 0 of "ads" is read, so any later entries are dropped.
        final Node adJson = root.getArray("ads").get(0);
        final ObjectNode adEntry = adJson.asObject();
        placementId = adEntry.get("placement_reference_id").asString();
        json = adEntry.toString();
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final String getAdId() {
        // Parses the stored JSON again on every call, so each id lookup builds a new model.
        return this.toAdModel().getId();
    }

    @NonNull
    public final com.vungle.warren.model.c_2 toAdModel() {
        ObjectNode root = NodeParser.parse(json).asObject();
        com.vungle.warren.model.c_2 adModel = new com.vungle.warren.model.c_2(root);
        adModel.P = placementId;
        adModel.N = true;
        return adModel;
    }
}
