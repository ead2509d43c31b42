/*
 * Binds a settings row from a Setting model. Its name goes to the title, its drawable to the icon,
 * and its id decides whether the switch is shown. setSetting records the model, marks it dirty and
 * requests a rebind; executeBindings then snapshots the flags and applies all three values at
 * once. The model itself is not observed, so edits inside an existing Setting appear only after it
 * is set again or the row is invalidated.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.ui.setting.model.Setting;

public class RowSettingBindingImpl extends RowSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.velvera.focusapp.databinding.LineSeparatorBinding mboundView0;

    /**
     * Bit 0x1 marks a new Setting and 0x2 a full invalidation; -1 sets all bits until the
     * constructor narrows them.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 63 is handled; other ids return false.
        if (63 == variableId) {
            setSetting((Setting) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public RowSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: unlike the notification row, nothing here registers for property
        // changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Switch) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnItem.setTag(null);
        this.btnSwitch.setTag(null);
        this.ivIcon.setTag(null);
        // Slot 4 holds the included separator. It is bound only when that view was found;
        // otherwise the field stays null.
        this.mboundView0 = bindings[4] != null ? LineSeparatorBinding.bind((View) bindings[4]) : null;
        this.txtSettingTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setSetting(@Nullable Setting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no local field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringSettingName = null;
        int settingId = 0;

        com.velvera.focusapp.ui.setting.model.Setting setting = mSetting;
        android.graphics.drawable.Drawable settingImage = null;
        boolean isVisibleResult = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null setting leaves the name and image null and the id at 0.
                if (setting != null) {
                    // read setting.getName()
                    javaLangStringSettingName = setting.getName();
                    // read setting.getId()
                    settingId = setting.getId();
                    // read setting.getImage()
                    settingImage = setting.getImage();
                }


                // read (setting.getId()) == (6)
                isVisibleResult = (settingId) == (6);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The switch shows only when the setting id is exactly 6. For example, id 3 hides it,
            // and so does a null setting, whose id stays 0.
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.btnSwitch, isVisibleResult);
            // The icon comes from a drawable with a null URL, unlike the rows that load images by
            // URL.
            com.velvera.focusapp.utility.ViewBindingAdapters.setImageUrl(this.ivIcon, null, settingImage, 0);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtSettingTitle, javaLangStringSettingName);
        }
    }
}
