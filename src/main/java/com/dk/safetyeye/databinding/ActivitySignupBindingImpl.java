/*
 * Builds the sign-up binding in one pass. mapBindings places each view found by id into an array
 * slot, and the private constructor casts the slots into the parent's typed fields in its
 * parameter order. A single dirty flag drives rebinds: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.dk.safetyeye.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dk.safetyeye.R;

/**
 * Finds the views of activity_signup by id; the layout has no variables or expressions.
 */
public class ActivitySignupBindingImpl extends ActivitySignupBinding {

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.edit_text_username, 1);
    sViewsWithIds.put(R.id.edit_text_email, 2);
    sViewsWithIds.put(R.id.edit_text_password, 3);
    sViewsWithIds.put(R.id.edit_text_confirm_password, 4);
    sViewsWithIds.put(R.id.btn_signup, 5);
    sViewsWithIds.put(R.id.textview_login, 6);
  }

  /**
   * All bits start set, so the binding is pending until the constructor's invalidateAll narrows
   * the flags to one bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root plus the six views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from slot order: 5 is the button, 4 the confirm field, 2 email, 3
    // password, 1 user name and 6 the login text.
    super(bindingComponent, root, 0, (Button) bindings[5], (EditText) bindings[4], (EditText) bindings[2],
        (EditText) bindings[3], (EditText) bindings[1], (TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit suffices since the layout has no variables.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass, so hasPendingBindings is false afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
