/*
 * Concrete binding for the widget layout that keeps the balance text in step with a User. The
 * constructor maps fourteen slots of views into an array, hands them to the parent's fields and
 * marks everything dirty. setUser, and change callbacks from the registered User, set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock and, when either bit is set, writes the user's balanceWithCurrency string into
 * txtUsdBalance.
 */
package com.velvera.focusapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.R;

public class LayoutWidgetViewBindingImpl extends LayoutWidgetViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 (the FrameLayout root) and 1
    // (txtUsdBalance) are absent here; mapBindings locates them on its own, and the constructor
    // then clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutWidgetView, 2);
    sViewsWithIds.put(R.id.widgetBackground, 3);
    sViewsWithIds.put(R.id.btnWithdraw, 4);
    sViewsWithIds.put(R.id.btnClose, 5);
    sViewsWithIds.put(R.id.txtLabelBalance, 6);
    sViewsWithIds.put(R.id.txtAppName, 7);
    sViewsWithIds.put(R.id.txtMessage, 8);
    sViewsWithIds.put(R.id.btnOpenApp, 9);
    sViewsWithIds.put(R.id.appLogo, 10);
    sViewsWithIds.put(R.id.bottomSpace, 11);
    sViewsWithIds.put(R.id.groupHeader, 12);
    sViewsWithIds.put(R.id.groupFooter, 13);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Bit 0x1 means the user changed and bit 0x2 means a full refresh. The starting value has every
   * bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  public LayoutWidgetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 14 is the size of the bindings array and must exceed 13, the highest slot index
    // used in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private LayoutWidgetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, slot 0, which setUser registers the user in.
    super(bindingComponent, root, 1
        , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
        , (android.view.View) bindings[11]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtUsdBalance.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so an earlier user bit is absorbed into the full refresh.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this variable id is recognised; any other id returns false and nothing changes.
    if (73 == variableId) {
      setUser((com.velvera.focusapp.shared.model.User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable com.velvera.focusapp.shared.model.User User) {
    // Registering in slot 0 moves the change listener from the previous user to the new one, so
    // later changes to the user arrive through onFieldChange.
    updateRegistration(0, User);
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUser((com.velvera.focusapp.shared.model.User) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUser(com.velvera.focusapp.shared.model.User User, int fieldId) {
    // A fieldId of 0 is treated as a change to the whole user and marks the same bit as a new
    // user. Other field ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change that lands during binding sets a
    // fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velvera.focusapp.shared.model.User user = mUser;
    java.lang.String userBalanceWithCurrency = null;

    // Mask 0x3 covers both bits, so the text is refreshed after invalidateAll (0x2) or setUser
    // (0x1). With a null user, the value passed on stays null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (user != null) {
          // read user.balanceWithCurrency
          userBalanceWithCurrency = user.getBalanceWithCurrency();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.velvera.focusapp.utility.ViewBindingAdapters.setValue(this.txtUsdBalance, userBalanceWithCurrency);
    }
  }
}
