/*
 * Fills the other-earning-apps bottom sheet. The config's title, message and list header go into
 * three text views, the adapter goes into the otherApps list, and the close button gets a
 * bounce-shadow effect once. The adapter and config setters store the value, set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits and updates just the views those
 * bits cover. Nothing is observed, so changes inside a config that is already set appear only
 * after setConfig or invalidateAll is called again.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;
import com.velvera.focusapp.utility.ViewBindingAdapters;

import reward.EarningAppConfig;

public class BottomSheetOtherEarningAppBindingImpl extends BottomSheetOtherEarningAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here take slots 6 to 14 of the 15-slot array that mapBindings fills.
        // They are guidelines and images whose fields the base class exposes but that no binding
        // here updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogBackgroundStart, 6);
        sViewsWithIds.put(R.id.dialogBackgroundEnd, 7);
        sViewsWithIds.put(R.id.guidelineTop, 8);
        sViewsWithIds.put(R.id.guidelineStart, 9);
        sViewsWithIds.put(R.id.guidelineEnd, 10);
        sViewsWithIds.put(R.id.guidelineBottom, 11);
        sViewsWithIds.put(R.id.dialogBackground, 12);
        sViewsWithIds.put(R.id.imageDialogHeader, 13);
        sViewsWithIds.put(R.id.listHeaderIcon, 14);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public BottomSheetOtherEarningAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomSheetOtherEarningAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, which is why onFieldChange always
        // returns false. Slot 0 is passed in as contentParent.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnClose.setTag(null);
        this.contentParent.setTag(null);
        this.otherApps.setTag(null);
        this.txtListHeader.setTag(null);
        this.txtMessage.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 forces every block in executeBindings, since the 0x8 block and both the
                // 0xc and 0xa masks include it.
                mDirtyFlags = 8L;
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
        // Maps variable ids 54, 2 and 36 to their typed setters. Any other id returns false, and a
        // value of the wrong type fails in the cast.
        if (54 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setAdapterApps((com.velvera.focusapp.ui.subscription.adapter.OtherAppAdapter) variable);
        }
        else if (36 == variableId) {
            setConfig((EarningAppConfig) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setAdapterApps(@Nullable com.velvera.focusapp.ui.subscription.adapter.OtherAppAdapter AdapterApps) {
        this.mAdapterApps = AdapterApps;
        synchronized(this) {
            // Bit 0x2 reaches executeBindings through the 0xa mask and leads only to
            // otherApps.setAdapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable EarningAppConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x4 reaches executeBindings through the 0xc mask and refreshes the three texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setter running during this pass marks
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        com.velvera.focusapp.ui.subscription.adapter.OtherAppAdapter adapterApps = mAdapterApps;
        java.lang.String configTitle = null;
        EarningAppConfig config = mConfig;
        java.lang.String configMessage = null;
        java.lang.String configListHeader = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // A null config leaves all three strings null, and those nulls are still passed to
                // setValue for each text view.
                if (config != null) {
                    // read config.title
                    configTitle = config.getTitle();
                    // read config.message
                    configMessage = config.getMessage();
                    // read config.getListHeader()
                    configListHeader = config.getListHeader();
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 0x8 is set, so the close button's effect is applied once per
            // invalidateAll rather than on every config or adapter change.
            ViewBindingAdapters.applyBounceShadow(this.btnClose, true, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setValue(this.txtListHeader, configListHeader);
            ViewBindingAdapters.setValue(this.txtMessage, configMessage);
            ViewBindingAdapters.setValue(this.txtTitle, configTitle);
        }
        // Example: after setAdapterApps alone the flags are 0x2, so 0xa matches here but 0xc and
        // 0x8 do not, and only the list adapter is replaced.
        if ((dirtyFlags & 0xaL) != 0) {

            this.otherApps.setAdapter(adapterApps);
        }
    }
}
