/*
 * Declares the sign-up screen's typed views as final fields. The generated subclass locates them
 * in the inflated layout and passes them, in the constructor's parameter order, to be stored once.
 */
package com.dk.safetyeye.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_signup, as data binding generates it.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignup;

  @NonNull
  public final EditText editTextConfirmPassword;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final TextView textviewLogin;

  /**
   * _localFieldCount is the number of observed local fields. ActivitySignupBindingImpl passes 0,
   * and the six views arrive as already-cast references.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignup, EditText editTextConfirmPassword, EditText editTextEmail, EditText editTextPassword,
      EditText editTextUsername, TextView textviewLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignup = btnSignup;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.textviewLogin = textviewLogin;
  }
}
