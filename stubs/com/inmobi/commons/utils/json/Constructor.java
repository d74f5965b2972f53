// Stand-in for an InMobi SDK class, for compilation only.
package com.inmobi.commons.utils.json;

public interface Constructor<T> {
    T construct();
}
