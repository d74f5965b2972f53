/*
 * Handles a tap on a brand list item by navigating with the chosen brand's name as the "name"
 * argument; only the item argument is read.
 */
package app.ui.listeners;

import airconditioner.acremote.control.ui.brand.BrandFragment;

import android.os.Bundle;

import kotlin.jvm.functions.Function4;

public final class BrandNavigationCallback implements Function4<Object, Object, Object, Object, Object> {
    public final BrandFragment fragment;

    public BrandNavigationCallback(BrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view, Object owner, Object item, Object position) {
        // The item argument must be a BrandListItem.
        BrandListItem brandItem = (BrandListItem) item;
        Bundle navArgs = new Bundle();
        navArgs.putString("name", brandItem.model.name);
        fragment.getNavController().navigate(2131361858, navArgs);
        // Returns Boolean true once navigate has been called; an item of any other type fails at
        // the cast before navigation.
        return true;
    }
}
