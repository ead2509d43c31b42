package com.velvera.focusapp.shared.extension;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a fragment's view binding for as long as the fragment's view lives.
 */
public final class ViewBindingHolder {
    public ViewBinding binding;
}
