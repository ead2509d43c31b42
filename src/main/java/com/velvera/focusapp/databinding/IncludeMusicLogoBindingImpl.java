/*
 * Concrete binding for the music logo layout. It finds all five views by their binding tags. On
 * the first bind pass it starts a shake effect on the music icon and star animations on the three
 * stars through ViewBindingAdapters. With no variables or observables, the animations are applied
 * again only after another invalidateAll.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeMusicLogoBindingImpl extends IncludeMusicLogoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No untagged ids, so every view, the root included, is found by tag into a five-slot
        // array.
        sViewsWithIds = null;
    }

    public IncludeMusicLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeMusicLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 2 is the music icon; 4, 3 and 1 are the first, second and third star; 0 is
        // the layoutAnim container, which is also the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivMusic.setTag(null);
        this.ivStar1.setTag(null);
        this.ivStar2.setTag(null);
        this.ivStar3.setTag(null);
        this.layoutAnim.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is set only by invalidateAll or by the all-ones starting value. These calls
        // therefore run on the first pass and after each full invalidation, and not on a pass that
        // finds the flags already clear.
        if ((dirtyFlags & 0x1L) != 0) {
                com.velvera.focusapp.utility.ViewBindingAdapters.setShakeEffect(this.ivMusic, true);
                com.velvera.focusapp.utility.ViewBindingAdapters.setStarAnim(this.ivStar1, 2000L);
                com.velvera.focusapp.utility.ViewBindingAdapters.setStarAnim(this.ivStar2, 2300L);
                com.velvera.focusapp.utility.ViewBindingAdapters.setStarAnim(this.ivStar3, 2500L);
        }
    }
    /**
     * All bits are set at construction. invalidateAll then narrows the value to 0x1, the bit that
     * executeBindings tests.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
