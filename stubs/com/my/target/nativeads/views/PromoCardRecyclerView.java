// Stand-in for the myTarget native-ad card list, for compilation only.
package com.my.target.nativeads.views;

public class PromoCardRecyclerView implements PromoCardSnapHelper.SnapHost {
    public boolean snapToFirst;
    public boolean snapToLast;
}
