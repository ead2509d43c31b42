package com.velvera.focusapp.shared.extension;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches each new view lifecycle of a fragment and clears the held binding when that view is
 * destroyed.
 */
final class ViewBindingDelegate {
    private ViewBindingDelegate() {
    }

    static void onViewLifecycleOwnerChanged(final ViewBindingHolder holder, final LifecycleOwner viewLifecycleOwner) {
        if (holder == null || viewLifecycleOwner == null) return;
        viewLifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull final LifecycleOwner owner) {
                onCleanup(holder);
            }
        });
    }

    /**
     * Drops the binding a holder keeps, once its view is gone.
     */
    static void onCleanup(final ViewBindingHolder holder) {
        if (holder != null) holder.binding = null;
    }
}
