/*
 * Concrete contact-us binding: it maps the layout's views into the parent's fields, watches the
 * UserConfig and the included toolbar for changes, and pushes values into the views in
 * executeBindings. Setters and change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then swaps the flags to zero under the lock and updates only the views
 * whose bits are set. Bit 0x1 marks a toolbar change, 0x2 the data, 0x4 the listener and 0x8 a
 * full refresh, so mask 0xa selects the data work and mask 0xc the listener work, and each also
 * runs on a full refresh.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velvera.focusapp.R;
import com.velvera.focusapp.shared.model.UserConfig;
import com.velvera.focusapp.utility.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding  {

    /**
     * Slot 0 (the root) contains a single include, layout_toolbar, whose binding is placed in slot
     * 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        // Slots 6 to 16 hold views reached by id only. Slots 1 to 4 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_message, 6);
        sViewsWithIds.put(R.id.lbl_user_name, 7);
        sViewsWithIds.put(R.id.edt_user_name, 8);
        sViewsWithIds.put(R.id.lbl_email, 9);
        sViewsWithIds.put(R.id.edt_email, 10);
        sViewsWithIds.put(R.id.lbl_message, 11);
        sViewsWithIds.put(R.id.edt_message, 12);
        sViewsWithIds.put(R.id.loader, 13);
        sViewsWithIds.put(R.id.layout_contact, 14);
        sViewsWithIds.put(R.id.guideline_start, 15);
        sViewsWithIds.put(R.id.guideline_end, 16);
    }
    /**
     * Created on the first non-null listener and then reused on later rebinds, so a new listener
     * does not allocate a new wrapper.
     */
    private ClickListenerWrapper mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots: 0 is the root, 5 the toolbar binding, and 6 to 16 the ids
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 covers observable slot 0 (toolbar) and slot 1 (UserConfig), the same numbers
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (MaterialButton) bindings[2]
            , (TextInputEditText) bindings[10]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[8]
            , (Guideline) bindings[16]
            , (Guideline) bindings[15]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[0]
            , (LayoutToolbarBinding) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[7]
            , (CircularProgressIndicator) bindings[13]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            );
        // The tags are cleared on the views in slots 0 to 4, the ones that carry bindings, after
        // they have been mapped.
        this.btnFacebook.setTag(null);
        this.btnInstagram.setTag(null);
        this.btnSend.setTag(null);
        this.layoutMainContainer.setTag(null);
        setContainedBinding(this.layoutToolbar);
        this.txtVelveraEmail.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first executeBindings runs every block: 0x8 & 0xa and 0x8 & 0xc are
        // both non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x8 alone already enables every branch, so
                // earlier pending bits are not needed.
                mDirtyFlags = 0x8L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // clear.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 54 goes to the listener and id 39 to the data. Any other id returns false, which
        // tells the caller the variable does not belong to this layout.
        if (54 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else if (39 == variableId) {
            setData((UserConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included toolbar follows the same lifecycle as this
        // binding.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeData((UserConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(LayoutToolbarBinding LayoutToolbar, int fieldId) {
        // Only fieldId 0 sets a bit. Any other property id from the toolbar returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(UserConfig Data, int fieldId) {
        // Only fieldId 0 marks the data dirty, so a change reported for a single UserConfig
        // property does not refresh the links or the email.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        // Unlike setData, nothing is registered here: a listener is not observed, so only bit 0x4
        // is set.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable UserConfig Data) {
        // Slot 1 is registered on the new object before it is stored, so later changes to this
        // UserConfig reach onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a bit set by a setter during this
            // pass stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataVelveraEmail = null;
        UserConfig data = mData;
        String dataFacebookPageLink = null;
        String dataInstrgramPageLink = null;
        View.OnClickListener listener = mListener;
        boolean dataInstrgramPageLinkJavaLangStringEmpty = false;
        ClickListenerWrapper listenerWrapper = null;
        boolean dataVelveraEmailJavaLangStringEmpty = false;
        boolean dataFacebookPageLinkJavaLangStringEmpty = false;

        if ((dirtyFlags & 0xaL) != 0) {
                // If data is null, all three strings stay null, the empty flags below stay false,
                // and none of the three views is marked gone.
                if (data != null) {
                    // read data.facebookPageLink
                    dataFacebookPageLink = data.getFacebookPageLink();
                    // read data.instrgramPageLink
                    dataInstrgramPageLink = data.getInstrgramPageLink();
                    // read data.velveraEmail
                    dataVelveraEmail = data.getVelveraEmail();
                }

                // a missing value does not count as empty
                dataFacebookPageLinkJavaLangStringEmpty = dataFacebookPageLink != null ? dataFacebookPageLink.equals("") : false;
                dataInstrgramPageLinkJavaLangStringEmpty = dataInstrgramPageLink != null ? dataInstrgramPageLink.equals("") : false;
                dataVelveraEmailJavaLangStringEmpty = dataVelveraEmail != null ? dataVelveraEmail.equals("") : false;
        }
        // If the listener is null, listenerWrapper stays null and the three buttons below get a
        // null click handler.
        if ((dirtyFlags & 0xcL) != 0) {

                if (listener != null) {
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        mListenerOnClickAndroidViewViewOnClickListener = new ClickListenerWrapper();
                    }
                    // setValue returns the same wrapper instance for a non-null listener.
                    listenerWrapper = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.btnFacebook.setOnClickListener(listenerWrapper);
            this.btnInstagram.setOnClickListener(listenerWrapper);
            this.btnSend.setOnClickListener(listenerWrapper);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // For example, an empty Facebook link makes the flag true, so setIsGone receives true
            // for btnFacebook, while a non-empty or null link passes false.
            ViewBindingAdapters.setIsGone(this.btnFacebook, dataFacebookPageLinkJavaLangStringEmpty);
            ViewBindingAdapters.setIsGone(this.btnInstagram, dataInstrgramPageLinkJavaLangStringEmpty);
            ViewBindingAdapters.setIsGone(this.txtVelveraEmail, dataVelveraEmailJavaLangStringEmpty);
            ViewBindingAdapters.setValue(this.txtVelveraEmail, dataVelveraEmail);
        }
        // These constant settings run only on a full refresh: the image selectors, the toolbar
        // title from R.string.contact_us, and the back button.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.setImageSelector(this.btnFacebook, true);
            ViewBindingAdapters.setImageSelector(this.btnInstagram, true);
            this.layoutToolbar.setAppTitle(getRoot().getResources().getString(R.string.contact_us));
            this.layoutToolbar.setShowBack(true);
        }
        // This runs after the toolbar setters above, so the title and the back flag are applied in
        // the same pass.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // Forwards clicks to the bound listener; null when no listener is set
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener value;

        /**
         * It returns null for a null listener, so the caller attaches nothing instead of a wrapper
         * with no target.
         */
        public ClickListenerWrapper setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }
}
