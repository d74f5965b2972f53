/*
 * Base type for serializable ad payloads, carrying placements, a type code and an ad id.
 */
package app.adpayload;

import java.io.Serializable;

public abstract class AdPayload implements Serializable {
    public String[] placements = new String[0];

    public abstract int getType();

    public abstract String getAdId();
}
