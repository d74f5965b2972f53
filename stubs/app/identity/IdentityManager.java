// Stand-in for the Vungle SDK's identity manager (renamed, missing from the tree), for compilation only.
package app.identity;

import android.content.Context;

public class IdentityManager {
    public String appSetId;
    public com.vungle.warren.persistence.h_2 repository;
    public Context context;
}
