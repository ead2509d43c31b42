/*
 * Binds the edit-profile layout to a Language, a User and one click listener. Each setter stores
 * its value, sets one bit in mDirtyFlags and asks for a rebind; executeBindings later reads and
 * clears those bits and updates only the views tied to them. The Language and User objects are
 * observed in local field slots 0 and 1, so a property change on either comes back through
 * onFieldChange and sets its bit again. The included toolbar binding is invalidated, checked,
 * given the lifecycle owner and executed together with this one.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvera.focusapp.BR;
import com.velvera.focusapp.utility.ViewBindingAdapters;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 19 slots. The root view at index 0 includes layout_toolbar, whose
        // binding goes to index 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {com.velvera.focusapp.R.layout.layout_toolbar});
        // These are views with ids but no bound values. They are found by id and stored at indexes
        // 8 to 18 so the base class receives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvera.focusapp.R.id.guidelineTop, 8);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guidelineStart, 9);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guidelineEnd, 10);
        sViewsWithIds.put(com.velvera.focusapp.R.id.guidelineBottom, 11);
        sViewsWithIds.put(com.velvera.focusapp.R.id.imgLabel, 12);
        sViewsWithIds.put(com.velvera.focusapp.R.id.photoUploadLoader, 13);
        sViewsWithIds.put(com.velvera.focusapp.R.id.lblUserName, 14);
        sViewsWithIds.put(com.velvera.focusapp.R.id.lblCountry, 15);
        sViewsWithIds.put(com.velvera.focusapp.R.id.lblLanguage, 16);
        sViewsWithIds.put(com.velvera.focusapp.R.id.lblLanguageHint, 17);
        sViewsWithIds.put(com.velvera.focusapp.R.id.loader, 18);
    }
    // views
    // variables

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, language and user; the listener is not
        // observed.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.velvera.focusapp.databinding.LayoutToolbarBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[18]
            , (android.widget.ProgressBar) bindings[13]
            );
        // Clears the tags these bound views carried so that mapBindings could locate them.
        this.layoutMainContainer.setTag(null);
        this.layoutContent.setTag(null);
        this.ivProfile.setTag(null);
        this.edtUserName.setTag(null);
        this.edtCountry.setTag(null);
        this.edtLanguage.setTag(null);
        this.btnSave.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but it is part of every mask tested in executeBindings
                // (0x9, 0xc, 0xa and 0x8). One pass therefore rebinds every view and also sets the
                // toolbar's back button.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags, so it must be invalidated separately.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched by value against the three setters. An id this layout does not
        // declare returns false, so the caller knows nothing was set.
        if (53 == variableId) {
            setLanguage((com.velvera.focusapp.shared.model.Language) variable);
        }
        else if (54 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (73 == variableId) {
            setUser((com.velvera.focusapp.shared.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguage(@Nullable com.velvera.focusapp.shared.model.Language Language) {
        // Registers this binding as an observer of the new Language in slot 0, replacing the
        // previous registration. Later property changes on it then reach onFieldChange(0, ...).
        updateRegistration(0, Language);
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        // requestRebind schedules executeBindings rather than running it, so several setters
        // called in a row are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The listener is only stored, not observed; bit 0x2 marks it for the next pass.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.velvera.focusapp.shared.model.User User) {
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, since it is a separate binding.
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the Language, 1 for the
        // User. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLanguage((com.velvera.focusapp.shared.model.Language) object, fieldId);
            case 1 :
                return onChangeUser((com.velvera.focusapp.shared.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguage(com.velvera.focusapp.shared.model.Language Language, int fieldId) {
        // Any property change (or BR._all) re-binds the views that show this variable.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeUser(com.velvera.focusapp.shared.model.User User, int fieldId) {
        // Any property change (or BR._all) re-binds the views that show this variable.
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // therefore sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.focusapp.shared.model.Language language = mLanguage;
        android.view.View.OnClickListener listener = mListener;
        com.velvera.focusapp.shared.model.User user = mUser;
        java.lang.String userName = null;
        java.lang.String userPhoto = null;
        java.lang.String userCountry = null;
        java.lang.String languageName = null;

        // 0x9 is the language bit plus the full-invalidate bit. A null Language leaves
        // languageName null, and the field is given null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (language != null) {
                    languageName = language.getName();
                }
        }
        // Example: setUser alone leaves dirtyFlags at 0x4. Since 0x4 & 0xc is non-zero, name,
        // photo and country are read here. Since 0x4 & 0x9 and 0x4 & 0xa are zero, the language
        // field and the listeners are left as they are.
        if ((dirtyFlags & 0xcL) != 0) {
                if (user != null) {
                    userName = user.getName();
                    userPhoto = user.getPhoto();
                    userCountry = user.getCountry();
                }
        }
        // Runs only on a full invalidate, because this value is a constant.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutToolbar.setShowBack(true);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // One listener serves all four views, so it has to tell the clicks apart by the View
            // it receives.
            this.btnSave.setOnClickListener(listener);
            this.edtCountry.setOnClickListener(listener);
            this.edtLanguage.setOnClickListener(listener);
            this.ivProfile.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.setValue(this.edtLanguage, languageName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setValue(this.edtUserName, userName);
            ViewBindingAdapters.setValue(this.edtCountry, userCountry);
            ViewBindingAdapters.setImageUrl(this.ivProfile, userPhoto, null, 0);
        }
        // Runs the toolbar's pending bindings after this binding's own, including the back-button
        // value just set.
        executeBindingsOn(this.layoutToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): listener
        flag 2 (0x4L): user
        flag 3 (0x8L): null
    flag mapping end*/
}
