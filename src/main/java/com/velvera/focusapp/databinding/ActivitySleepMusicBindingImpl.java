/*
 * Wires the sleep-music screen's views to one SleepCycle value and one click listener, with
 * dirty-bit tracking so that only what changed gets rebound. The setters set bits in mDirtyFlags
 * and ask for a rebind, and executeBindings later takes and clears those bits to decide which view
 * updates to run. Four included layouts are bound as child bindings. Their changes come back
 * through onFieldChange, and they are refreshed at the end of every executeBindings pass. All six
 * clickable views send their clicks through _internalCallbackOnClick to the single stored
 * OnClickListener.
 */
package com.velvera.focusapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvera.focusapp.R;

import callback.ClickCallbackListener;

public class ActivitySleepMusicBindingImpl extends ActivitySleepMusicBinding implements ClickCallbackListener.ClickCallback {

    /**
     * Describes which slots of the 41-slot bindings array are filled by included layouts rather
     * than by plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 41 matches the slot count passed to mapBindings, so valid slot indexes run from
        // 0 to 40.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // The root view, slot 0, holds the toolbar include, which is placed in slot 17 and later
        // cast to LayoutToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {17},
            new int[] {R.layout.layout_toolbar});
        // The container in slot 1 holds three includes, placed in slots 18, 19 and 20 in the order
        // given; the constructor casts those slots to the progress, sleep-logo and music-logo
        // bindings.
        sIncludes.setIncludes(1, 
            new String[] {"include_custom_progress", "include_sleep_logo", "include_music_logo"},
            new int[] {18, 19, 20},
            new int[] {R.layout.include_custom_progress, R.layout.include_sleep_logo,
                R.layout.include_music_logo});
        // Maps view ids to slot numbers for views that have an id but no binding expression, so
        // mapBindings can still find them and give them fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.middleHorLine, 14);
        sViewsWithIds.put(R.id.middleVertLine, 15);
        sViewsWithIds.put(R.id.topGuide, 21);
        sViewsWithIds.put(R.id.guideTop, 22);
        sViewsWithIds.put(R.id.guideStart, 23);
        sViewsWithIds.put(R.id.guideEnd, 24);
        sViewsWithIds.put(R.id.ivAlarmLogo, 25);
        sViewsWithIds.put(R.id.layoutParentTimer, 26);
        sViewsWithIds.put(R.id.main, 27);
        sViewsWithIds.put(R.id.lblTitle, 28);
        sViewsWithIds.put(R.id.group_sound, 29);
        sViewsWithIds.put(R.id.lblSettings, 30);
        sViewsWithIds.put(R.id.ivMusicNote, 31);
        sViewsWithIds.put(R.id.ivRightArrow, 32);
        sViewsWithIds.put(R.id.ivSunSoundOn, 33);
        sViewsWithIds.put(R.id.lottie_seekbar, 34);
        sViewsWithIds.put(R.id.lblTotalTime, 35);
        sViewsWithIds.put(R.id.lblMaxVolume, 36);
        sViewsWithIds.put(R.id.seekBar, 38);
        sViewsWithIds.put(R.id.lblMinVolume, 37);
        sViewsWithIds.put(R.id.lblTime, 39);
        sViewsWithIds.put(R.id.view, 40);
    }
    // views
    @Nullable
    private final LayoutLoadingViewBinding mboundView0;
    /**
     * The ConstraintLayout from slot 1 that hosts three of the includes; it has no expressions of
     * its own, only its tag is cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks the inflated tree and fills a 41-element array, using the view tags
     * together with sIncludes and sViewsWithIds; the private constructor then picks the views out
     * of that array by index.
     */
    public ActivitySleepMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observed local fields, which are the four included
     * bindings that onFieldChange handles as ids 0 to 3. Slots 14 and 15 are wrapped with
     * LineSeparatorBinding.bind only when the slot holds a view, and are null otherwise.
     */
    private ActivitySleepMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.velvera.focusapp.databinding.IncludeMusicLogoBinding) bindings[20]
            , (com.velvera.focusapp.databinding.IncludeCustomProgressBinding) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (com.velvera.focusapp.databinding.IncludeSleepLogoBinding) bindings[19]
            , (com.velvera.focusapp.databinding.LayoutToolbarBinding) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.view.View) bindings[30]
            , bindings[14] != null ? com.velvera.focusapp.databinding.LineSeparatorBinding.bind((android.view.View) bindings[14]) : null
            , bindings[15] != null ? com.velvera.focusapp.databinding.LineSeparatorBinding.bind((android.view.View) bindings[15]) : null
            , (android.view.View) bindings[32]
            );
        // Clearing the tags that mapBindings used to find these views leaves the tags free for
        // other use once binding is set up.
        this.btnEndSession.setTag(null);
        this.btnMusicSetting.setTag(null);
        this.btnMusicState.setTag(null);
        this.btnResumeSession.setTag(null);
        this.ivMusicIcon.setTag(null);
        this.layoutMainContainer.setTag(null);
        // Registering each include as a contained binding makes its changes arrive in
        // onFieldChange and links it to this binding's rebind cycle.
        setContainedBinding(this.layoutMusicLogo);
        setContainedBinding(this.layoutProgressBar);
        setContainedBinding(this.layoutSleepLogo);
        setContainedBinding(this.layoutToolbar);
        this.lblSettings.setTag(null);
        this.lblSleeping.setTag(null);
        this.lblSubTitle.setTag(null);
        this.lblTitle.setTag(null);
        // Slot 16 is optional: it becomes a LayoutLoadingViewBinding if mapBindings found a view
        // there, and stays null if not.
        this.mboundView0 = bindings[16] != null ? com.velvera.focusapp.databinding.LayoutLoadingViewBinding.bind((android.view.View) bindings[16]) : null;
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtAlarmTime.setTag(null);
        this.txtMusicName.setTag(null);
        this.txtMusicTime.setTag(null);
        // Links the root view to this binding object so the binding can be recovered from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new ClickCallbackListener(this, 1);
        // Each listener carries a fixed source id from 1 to 6, and _internalCallbackOnClick
        // switches on that id; the listeners are attached to views only in the invalidateAll
        // branch of executeBindings.
        mCallback30 = new ClickCallbackListener(this, 4);
        mCallback28 = new ClickCallbackListener(this, 2);
        mCallback32 = new ClickCallbackListener(this, 6);
        mCallback31 = new ClickCallbackListener(this, 5);
        mCallback29 = new ClickCallbackListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40, so the first
        // executeBindings pass runs both the data block and the one-time listener setup.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x40 instead of OR-ing it in, because the 0x40 bit alone passes
     * both the 0x50 data check and the 0x40 setup check. It then invalidates every include before
     * scheduling one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        layoutToolbar.invalidateAll();
        layoutProgressBar.invalidateAll();
        layoutSleepLogo.invalidateAll();
        layoutMusicLogo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit set or any of the four includes has work
     * pending, checking this binding first, then the toolbar, progress, sleep-logo and music-logo
     * includes in that order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressBar.hasPendingBindings()) {
            return true;
        }
        if (layoutSleepLogo.hasPendingBindings()) {
            return true;
        }
        if (layoutMusicLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes variable id 39 to setData and id 34 to setClickListener; any other id returns false
     * and changes nothing, so a caller can tell the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setData((com.velvera.focusapp.ui.home.sleep.model.SleepCycle) variable);
        }
        else if (34 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the dirty bit is set, so a rebind that sees bit 0x10 always reads
     * the new SleepCycle. Bit 0x10 is one half of the 0x50 mask that drives every data-dependent
     * view update.
     */
    @Override
    public void setData(@Nullable com.velvera.focusapp.ui.home.sleep.model.SleepCycle Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is never tested in executeBindings, so no views are rebound here; the click
     * callbacks read mClickListener at the moment of each click, so the new listener takes effect
     * at once.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to all four includes so that their lifecycle-aware observers
     * follow the same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        layoutProgressBar.setLifecycleOwner(lifecycleOwner);
        layoutSleepLogo.setLifecycleOwner(lifecycleOwner);
        layoutMusicLogo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index of an observed include, in the order 0 toolbar, 1 progress, 2
     * sleep logo, 3 music logo; any other id returns false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeLayoutToolbar((com.velvera.focusapp.databinding.LayoutToolbarBinding) object, fieldId);
        case 1 :
            return onChangeLayoutProgressBar((com.velvera.focusapp.databinding.IncludeCustomProgressBinding) object, fieldId);
        case 2 :
            return onChangeLayoutSleepLogo((com.velvera.focusapp.databinding.IncludeSleepLogoBinding) object, fieldId);
        case 3 :
            return onChangeLayoutMusicLogo((com.velvera.focusapp.databinding.IncludeMusicLogoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the toolbar bit 0x1 and returns true. No branch of executeBindings
     * tests 0x1; the include itself is refreshed by executeBindingsOn on every pass.
     */
    private boolean onChangeLayoutToolbar(com.velvera.focusapp.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProgressBar(com.velvera.focusapp.databinding.IncludeCustomProgressBinding LayoutProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSleepLogo(com.velvera.focusapp.databinding.IncludeSleepLogoBinding LayoutSleepLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMusicLogo(com.velvera.focusapp.databinding.IncludeMusicLogoBinding LayoutMusicLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each SleepCycle field once per pass into locals, derives the button visibilities from
     * them, and then writes only the view groups whose dirty bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a setter that runs during this pass
        // sets fresh bits, and those bits trigger another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSetContent = null;
        java.lang.String dataSubCategoryImage = null;
        java.lang.String dataFormattedMusicTime = null;
        java.lang.String dataFormattedAlarmTime = null;
        com.velvera.focusapp.ui.home.sleep.model.SleepCycle data = mData;
        boolean dataSleepCyclePaused = false;
        boolean dataIsUserSleepCycleRunningDataIsSleepCyclePausedFalse = false;
        boolean dataIsUserSleepCycleCompleted = false;
        boolean dataIsUserSleepCycleRunning = false;
        java.lang.String dataSelectedSubCategory = null;
        boolean dataIsUserSleepCycleCompletedNotDataIsSleepCyclePausedNotFalse = false;
        boolean dataIsSleepCyclePausedNot = false;
        boolean dataIsUserSleepCycleCompletedNot = false;

        // Runs when either the data changed (0x10) or everything was invalidated (0x40).
        if ((dirtyFlags & 0x50L) != 0) {



                // With null data every local keeps its default, null strings and false booleans,
                // and the views are bound with those values.
                if (data != null) {
                    // read data.setContent(getRoot().getContext())
                    dataSetContent = data.setContent(getRoot().getContext());
                    // read data.isUserSleepCycleCompleted()
                    dataIsUserSleepCycleCompleted = data.isUserSleepCycleCompleted();
                    // read data.getFormattedMusicTime()
                    dataFormattedMusicTime = data.getFormattedMusicTime();
                    // read data.getFormattedAlarmTime()
                    dataFormattedAlarmTime = data.getFormattedAlarmTime();
                    // read data.isUserSleepCycleRunning()
                    dataIsUserSleepCycleRunning = data.isUserSleepCycleRunning();
                    // read data.getSubCategoryImage()
                    dataSubCategoryImage = data.getSubCategoryImage();
                    // read data.getSelectedSubCategory()
                    dataSelectedSubCategory = data.getSelectedSubCategory();
                }


                // Records which way the running check went in the local copy of the flags, 0x400
                // for running and 0x200 for not running; only 0x400 feeds the pause check below.
                if ((dirtyFlags & 0x50L) != 0) {
                    if(dataIsUserSleepCycleRunning) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read !data.isUserSleepCycleCompleted()
                dataIsUserSleepCycleCompletedNot = !dataIsUserSleepCycleCompleted;


                // Sets 0x100 when the cycle is not completed and 0x80 otherwise, which lets the
                // pause block below compute the negated pause flag only when the end-button
                // formula needs it.
                if ((dirtyFlags & 0x50L) != 0) {
                    if(dataIsUserSleepCycleCompletedNot) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // the pause state is only needed while the cycle runs or is not completed
        if ((dirtyFlags & 0x500L) != 0) {

                // With null data the pause state stays false. For example, null data gives
                // completedNot = true and so sets 0x100, which makes dataIsSleepCyclePausedNot
                // true and leaves the end button visible.
                if (data != null) {
                    // read data.isSleepCyclePaused()
                    dataSleepCyclePaused = data.isSleepCyclePaused();
                }

                // The negated pause value is only used by the end-button formula, and that formula
                // only reads it when the cycle is not completed, the 0x100 case.
                if ((dirtyFlags & 0x100L) != 0) {
                    // read !data.isSleepCyclePaused()
                    dataIsSleepCyclePausedNot = !dataSleepCyclePaused;
                }
        }
        // Worked case: running = true, completed = false, paused = true gives end visible = true ?
        // !true = false and resume visible = true ? true = true, so only the resume button shows.
        if ((dirtyFlags & 0x50L) != 0) {

                // read !data.isUserSleepCycleCompleted() ? !data.isSleepCyclePaused() : false
                dataIsUserSleepCycleCompletedNotDataIsSleepCyclePausedNotFalse = dataIsUserSleepCycleCompletedNot ? dataIsSleepCyclePausedNot : false;
                // read data.isUserSleepCycleRunning() ? data.isSleepCyclePaused() : false
                dataIsUserSleepCycleRunningDataIsSleepCyclePausedFalse = dataIsUserSleepCycleRunning ? dataSleepCyclePaused : false;
        }

        // All nine view writes use values from this same pass, so the visibilities, image and
        // texts always come from one consistent reading of the SleepCycle.
        if ((dirtyFlags & 0x50L) != 0) {

            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.btnEndSession, dataIsUserSleepCycleCompletedNotDataIsSleepCyclePausedNotFalse);
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.btnResumeSession, dataIsUserSleepCycleRunningDataIsSleepCyclePausedFalse);
            com.velvera.focusapp.utility.ViewBindingAdapters.setImageUrl(this.ivMusicIcon, dataSubCategoryImage, null, 0);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.lblSleeping, dataSetContent);
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.lblSubTitle, dataIsUserSleepCycleRunning);
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsVisible(this.lblTitle, dataIsUserSleepCycleRunning);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtAlarmTime, dataFormattedAlarmTime);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtMusicName, dataSelectedSubCategory);
            com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtMusicTime, dataFormattedMusicTime);
        }
        // The listeners and the fixed toolbar and text settings are constant, so they are applied
        // only on a full invalidate, which happens once from the constructor unless invalidateAll
        // is called again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnEndSession.setOnClickListener(mCallback27);
            this.btnMusicSetting.setOnClickListener(mCallback31);
            this.btnMusicState.setOnClickListener(mCallback30);
            this.btnResumeSession.setOnClickListener(mCallback28);
            this.layoutToolbar.setShowBack(true);
            this.lblSettings.setOnClickListener(mCallback29);
            com.velvera.focusapp.utility.ViewBindingAdapters.setIsSelected(this.txtMusicName, true);
            this.txtMusicTime.setOnClickListener(mCallback32);
        }
        // The includes are run after this binding's own views, on every pass, whichever of this
        // binding's bits were set.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutProgressBar);
        executeBindingsOn(layoutSleepLogo);
        executeBindingsOn(layoutMusicLogo);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as follows: 1 end session, 2 resume session, 3 settings label, 4
        // music state, 5 music setting, 6 music time. Each case passes the clicked view to the
        // same listener, so the listener has to tell the views apart itself.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // The listener field is read once into a local, so a setClickListener(null) from
                // another thread between the null check and the call cannot cause a
                // NullPointerException; a null listener makes the click do nothing.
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
            case 4: {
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
            case 5: {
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
            // Id 6 belongs to txtMusicTime; it works the same way as the button cases, and if no
            // listener is set the click is ignored.
            case 6: {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): layoutProgressBar
        flag 2 (0x4L): layoutSleepLogo
        flag 3 (0x8L): layoutMusicLogo
        flag 4 (0x10L): data
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): !data.isUserSleepCycleCompleted() is false
        flag 8 (0x100L): !data.isUserSleepCycleCompleted() is true
        flag 9 (0x200L): data.isUserSleepCycleRunning() is false
        flag 10 (0x400L): data.isUserSleepCycleRunning() is true
    flag mapping end*/
}
