/*
 * Runnable that, when run, passes its stored holder to ViewBindingDelegate.onCleanup, so the
 * cleanup can be handed over as a plain task.
 */
package com.velvera.focusapp.shared.extension;

public final class LifecycleCleanupRunnable implements Runnable {
    private final ViewBindingHolder holder;

    public LifecycleCleanupRunnable(ViewBindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ViewBindingDelegate.onCleanup(this.holder);
    }
}
