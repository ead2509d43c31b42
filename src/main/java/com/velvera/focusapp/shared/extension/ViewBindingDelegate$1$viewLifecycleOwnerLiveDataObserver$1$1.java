package com.velvera.focusapp.shared.extension;

/**
 * Drops the binding a holder keeps, once its view is gone.
 */
final class ViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1 {
    private ViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1() {
    }

    static void onCleanup(final ViewBindingHolder holder) {
        if (holder != null) holder.binding = null;
    }
}
