// Stand-in for Firebase's ComponentRegistrar, for compilation only.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
