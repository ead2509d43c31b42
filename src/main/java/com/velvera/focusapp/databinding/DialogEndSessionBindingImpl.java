/*
 * Concrete binding for the end-session dialog layout, which binds no variables. The public
 * constructor has mapBindings fill a seventeen-slot array from the inflated tree. The private
 * constructor casts the slots into the base fields, tags the root and marks the binding dirty. The
 * only mutable state is the dirty flag, guarded by synchronizing on this: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it and executeBindings clears it without
 * changing any view.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.focusapp.R;

public class DialogEndSessionBindingImpl extends DialogEndSessionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 16 of the bindings array; slot 0 is the root, which needs no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.n0, 1);
        sViewsWithIds.put(R.id.l0, 2);
        sViewsWithIds.put(R.id.k0, 3);
        sViewsWithIds.put(R.id.g0, 4);
        sViewsWithIds.put(R.id.q0, 5);
        sViewsWithIds.put(R.id.y, 6);
        sViewsWithIds.put(R.id.s0, 7);
        sViewsWithIds.put(R.id.S1, 8);
        sViewsWithIds.put(R.id.h, 9);
        sViewsWithIds.put(R.id.U2, 10);
        sViewsWithIds.put(R.id.T2, 11);
        sViewsWithIds.put(R.id.N0, 12);
        sViewsWithIds.put(R.id.Z2, 13);
        sViewsWithIds.put(R.id.Q2, 14);
        sViewsWithIds.put(R.id.z, 15);
        sViewsWithIds.put(R.id.A, 16);
    }

    public DialogEndSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers the root plus the sixteen mapped views, and it must exceed the highest slot
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogEndSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, R.id.n0 maps to
        // slot 1, which becomes guidelineTop, and slot 0 becomes mainLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // mainLayout is the root from slot 0, so the root's tag is cleared before setRootTag
        // stores this binding on it.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pending rebind runs executeBindings.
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
        // No variable is stored, since this layout declares none; the call reports true for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Stays all ones until the constructor body runs invalidateAll, because field initializers run
     * after the base constructor. From then on it is 0x1 or 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
