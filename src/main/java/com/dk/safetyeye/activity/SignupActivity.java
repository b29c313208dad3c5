/*
 * Collects signup details, checks them on the device, and sends them to the signup endpoint
 * through Retrofit. A valid tap shows a progress dialog that the user cannot dismiss, and then
 * starts the asynchronous call. Every result branch dismisses that dialog and shows a toast; only
 * a successful result closes the screen.
 */
package com.dk.safetyeye.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dk.safetyeye.R;
import com.dk.safetyeye.databinding.ActivitySignupBinding;
import com.dk.safetyeye.modelclass.LoginCallBackResponce;
import com.dk.safetyeye.retrofit.ApiClient;
import com.dk.safetyeye.retrofit.RetrofitCallbacks;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity {
    ActivitySignupBinding binding;
    Activity activity;
    /**
     * Created again on each valid tap and dismissed in each branch of the API callbacks.
     */
    AlertDialog alertDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        activity=this;
        Click();
    }

    private void Click() {
        binding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four values are trimmed, the passwords included, so " abc12 " counts as 5
                // characters and fails the length check.
                String username = binding.editTextUsername.getText().toString().trim();
                String password = binding.editTextPassword.getText().toString().trim();
                String email = binding.editTextEmail.getText().toString().trim();
                String c_password = binding.editTextConfirmPassword.getText().toString().trim();
                // The checks run in this order and only the first failure is shown; an empty
                // username together with a bad email reports only the username.
                if (username.isEmpty()) {
                    Toast.makeText(activity, "Please enter username.", Toast.LENGTH_SHORT).show();

                } else if (email.isEmpty()) {
                    Toast.makeText(activity, "Please enter email.", Toast.LENGTH_SHORT).show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(activity, "Please enter a valid email", Toast.LENGTH_SHORT).show();
                } else if (password.isEmpty()) {
                    Toast.makeText(activity, "Please enter password.", Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6) {
                    Toast.makeText(activity, "Password must be at least 6 characters long.", Toast.LENGTH_SHORT).show();
                } else if (c_password.isEmpty()) {
                    Toast.makeText(activity, "Please enter retype password", Toast.LENGTH_SHORT).show();
                } else if (c_password.length() < 6) {
                    Toast.makeText(activity, "Retype Password must be at least 6 characters long.", Toast.LENGTH_SHORT).show();
                } else if (!password.equals(c_password)) {
                    Toast.makeText(activity, "The passwords entered do not match.", Toast.LENGTH_SHORT).show();
                } else if (((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
                    Toast.makeText(activity, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SignupActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.row_item_progress_dialog, null);
                    dialogBuilder.setView(dialogView);
                    // Without cancel, the dialog can only be closed by the API callbacks.
                    dialogBuilder.setCancelable(false);
                    alertDialog = dialogBuilder.create();
                    // A transparent window background leaves only the inflated progress layout
                    // visible.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    // The call starts only after the dialog is showing, so every callback has a
                    // dialog to dismiss.
                    SignupAPICall(username,password,email);
                }

            }
        });
        binding.textviewLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to the screen that opened this one.
                finish();
            }
        });

    }

    private void SignupAPICall(String username,String password,String email) {
        RetrofitCallbacks retrofitCallbacks = new RetrofitCallbacks<LoginCallBackResponce>(SignupActivity.this, true) {
            @Override
            public void onSuccess(Response<LoginCallBackResponce> response) {
                // Branches: no response, code 200 with a result true or false, code 200 with no
                // body, and any other code, whose error body is parsed.
                if (response!= null) {
                    if (response.code() == 200){
                        LoginCallBackResponce loginCallBackResponce = response.body();
                        if (loginCallBackResponce != null) {
                            // A false result keeps the user on this screen and shows the server's
                            // message.
                            if (loginCallBackResponce.isResult()) {
                                alertDialog.dismiss();
                                Toast.makeText(activity, "Congratulations! You have Signup  successfully.",
                                        Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                alertDialog.dismiss();
                                Toast.makeText(activity, ""+loginCallBackResponce.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                            alertDialog.dismiss();
                            Log.e("TAG", "onResponse: "+response.message());
                            Toast.makeText(activity, "responce body null"+response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }else {

                        // The same response type is reused to read an error message from a non-200
                        // body.
                        Gson gson = new Gson();
                        LoginCallBackResponce errorResponse = null;

                        try {
                            // The error body is expected to have the same shape as a success
                            // response. If reading or parsing it fails, errorResponse stays null and
                            // the generic message is shown.
                            errorResponse = gson.fromJson(response.errorBody().string(), LoginCallBackResponce.class);
                        } catch (IOException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        alertDialog.dismiss();
                        // The server message is shown when parsing worked, and the generic text
                        // otherwise.
                        Toast.makeText(activity, errorResponse != null ? errorResponse.getMessage() : "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    alertDialog.dismiss();
                    Toast.makeText(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginCallBackResponce> call, Throwable t) {
                // super.onFailure runs first, and then the dialog is closed and the failure
                // message is shown.
                super.onFailure(call, t);
                alertDialog.dismiss();
                Toast.makeText(activity, "onFailure: "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        // enqueue returns at once; Retrofit on Android delivers the callbacks on the main thread,
        // which lets them touch the dialog and show toasts.
        ApiClient.getApiInterface().SignupUser(username,password,email)
                .enqueue(retrofitCallbacks);
    }
}
