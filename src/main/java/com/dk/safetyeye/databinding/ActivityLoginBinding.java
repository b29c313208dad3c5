/*
 * Declares the login screen's typed views as final fields. The generated subclass finds the views
 * in the inflated layout and hands them to the protected constructor, which stores each one once.
 */
package com.dk.safetyeye.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_login, as data binding generates it.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final TextView textviewSignup;

  /**
   * The number of observed local fields the subclass tracks; ActivityLoginBindingImpl passes 0
   * because the layout observes nothing.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText editTextPassword, EditText editTextUsername, TextView textviewSignup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.textviewSignup = textviewSignup;
  }
}
