// Stand-in for Firebase's Component, for compilation only.
package com.google.firebase.components;

public final class Component<T> {
}
