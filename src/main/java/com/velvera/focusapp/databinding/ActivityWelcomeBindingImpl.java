/*
 * Binds the welcome screen's text fields to a language, a country string and a user, and refreshes
 * only the fields whose inputs changed on the next binding pass. Setters and observable-change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and writes names into the fields through ViewBindingAdapters.setValue.
 * Clicks on the country field, the language field and the send button go through one shared
 * dispatcher to whichever click listener was last set. The included logo loader binding is
 * invalidated, checked, given the lifecycle owner and executed along with this one.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding implements callback.ClickCallbackListener.ClickCallback {

    /**
     * Describes the 15-slot bindings array: the view in slot 1 hosts the included logo loader
     * layout, and mapBindings puts its binding in slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1
            , new String[] {"include_logo_loader"}
            , new int[] {6}
            , new int[] {com.velvera.focusapp.R.layout.include_logo_loader});
        // Views found only by their id, each mapped to a slot from 7 to 14 so the constructor can
        // cast it out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvera.focusapp.R.id.E3, 7);
        sViewsWithIds.put(com.velvera.focusapp.R.id.y3, 8);
        sViewsWithIds.put(com.velvera.focusapp.R.id.B1, 9);
        sViewsWithIds.put(com.velvera.focusapp.R.id.p1, 10);
        sViewsWithIds.put(com.velvera.focusapp.R.id.t1, 11);
        sViewsWithIds.put(com.velvera.focusapp.R.id.u1, 12);
        sViewsWithIds.put(com.velvera.focusapp.R.id.l0, 13);
        sViewsWithIds.put(com.velvera.focusapp.R.id.k0, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Click forwarders built with source ids 1 to 3 (mCallback33 is 1, mCallback34 is 2,
     * mCallback35 is 3); each calls back into _internalCallbackOnClick with its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view into a 15-element array, and the private constructor then
     * splits that array into typed fields.
     */
    public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 gives onFieldChange its ids 0 to 3: language, config, logo
        // binding and user.
        super(bindingComponent, root, 4
            , (com.velvera.focusapp.databinding.IncludeLogoLoaderBinding) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Registers the included logo binding as a child, so that its changes are routed through
        // this binding.
        setContainedBinding(this.appLogo);
        // Drops the binding tags now that the views have been mapped into fields.
        this.btnSend.setTag(null);
        this.edtCountry.setTag(null);
        this.edtLanguage.setTag(null);
        this.edtUserName.setTag(null);
        this.layoutMainContainer.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback35 = new callback.ClickCallbackListener(this, 3);
        mCallback33 = new callback.ClickCallbackListener(this, 1);
        mCallback34 = new callback.ClickCallbackListener(this, 2);
        // Starts from the 0x80 full-refresh bit, so the first executeBindings pass sets every
        // listener and text field even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every field test in executeBindings includes 0x80, so this one bit forces all of them;
        // it replaces rather than ORs into the initial all-ones value.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        appLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any bit of this binding is set or the logo binding still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter. An unknown id changes nothing and returns
        // false, so the caller knows the variable was not taken; a value of the wrong type fails
        // at the cast.
        boolean variableSet = true;
        if (53 == variableId) {
            setLanguage((com.velvera.focusapp.shared.model.Language) variable);
        }
        else if (36 == variableId) {
            setConfig((com.velvera.focusapp.shared.model.UserConfig) variable);
        }
        else if (38 == variableId) {
            setCountry((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setUser((com.velvera.focusapp.shared.model.User) variable);
        }
        else if (34 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguage(@Nullable com.velvera.focusapp.shared.model.Language Language) {
        // Local field 0 observes the language object, so its later changes reach onChangeLanguage;
        // registering a new object replaces the old registration.
        updateRegistration(0, Language);
        this.mLanguage = Language;
        synchronized(this) {
            // Bit 0x1 is the language bit, tested with mask 0x81 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable com.velvera.focusapp.shared.model.UserConfig Config) {
        this.mConfig = Config;
    }
    @Override
    public void setCountry(@Nullable java.lang.String Country) {
        // The country is a plain string, so no observer is registered; only bit 0x10 marks it for
        // the 0x90 test.
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.velvera.focusapp.shared.model.User User) {
        // Local field 3 observes the user. A change to the whole object sets 0x8 and a change to
        // property 58 sets 0x40, and mask 0xc8 covers both.
        updateRegistration(3, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is read only at click time in _internalCallbackOnClick, so a new listener
        // takes effect even before the rebind runs.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included logo binding, so both observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observable change by its local field id; returning true tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLanguage((com.velvera.focusapp.shared.model.Language) object, fieldId);
            case 1 :
                return onChangeConfig((com.velvera.focusapp.shared.model.UserConfig) object, fieldId);
            case 2 :
                return onChangeAppLogo((com.velvera.focusapp.databinding.IncludeLogoLoaderBinding) object, fieldId);
            case 3 :
                return onChangeUser((com.velvera.focusapp.shared.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguage(com.velvera.focusapp.shared.model.Language Language, int fieldId) {
        // Field id 0 means the whole object changed; changes to any single property of the
        // language are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfig(com.velvera.focusapp.shared.model.UserConfig Config, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppLogo(com.velvera.focusapp.databinding.IncludeLogoLoaderBinding AppLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(com.velvera.focusapp.shared.model.User User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageName = null;
        com.velvera.focusapp.shared.model.Language language = mLanguage;
        java.lang.String country = mCountry;
        com.velvera.focusapp.shared.model.User user = mUser;
        java.lang.String userName = null;

        // Mask 0xc8 covers a full refresh, a new user and a change to the user's property 58.
        // Example: after setUser alone the flags are 0x8, so this branch runs, the 0x81 and 0x90
        // branches skip, and the language and country fields keep their text.
        if ((dirtyFlags & 0xc8L) != 0) {
                // A null user leaves userName null, and that null is still written to the field
                // below.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                }
        }
        if ((dirtyFlags & 0x81L) != 0) {
                if (language != null) {
                    // read Language.name
                    languageName = language.getName();
                }
        }
        // Listeners are attached only on a full refresh, because the forwarders are final and
        // never change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnSend.setOnClickListener(mCallback35);
            this.edtCountry.setOnClickListener(mCallback33);
            this.edtLanguage.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.edtCountry, country);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.edtLanguage, languageName);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.edtUserName, userName);
        }
        // Runs the included logo binding's own pending work after this layout's fields are set.
        executeBindingsOn(appLogo);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 come from the forwarders on the country field, the language field and the
        // send button. Each case passes the clicked view to the current listener, and a click is
        // dropped while no listener is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
