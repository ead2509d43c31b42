/*
 * Observer that forwards each new value, cast to LifecycleOwner, together with its stored holder
 * to ViewBindingDelegate.onViewLifecycleOwnerChanged.
 */
package com.velvera.focusapp.shared.extension;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class ViewLifecycleObserver implements Observer {
    private final ViewBindingHolder holder;

    public ViewLifecycleObserver(ViewBindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object viewLifecycleOwner) {
        // A value that is not a LifecycleOwner throws ClassCastException here; null passes the
        // cast.
        ViewBindingDelegate.onViewLifecycleOwnerChanged(holder, (LifecycleOwner) viewLifecycleOwner);
    }
}
