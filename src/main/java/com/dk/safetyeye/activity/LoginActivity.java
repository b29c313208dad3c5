/*
 * Login screen that either forwards a stored session to MainActivity or signs the user in over the
 * network. onCreate skips the form when SharedPre already holds a nonzero id and a nonempty
 * username. Otherwise the button handler checks the inputs and connectivity, shows a
 * non-cancelable progress dialog in the alertDialog field, then calls logincall. The response
 * callbacks dismiss that same dialog on every outcome, and on an approved account they save the
 * user with SharedPre.setUserData and open MainActivity. So the dialog must be created before a
 * login call is enqueued.
 */
package com.dk.safetyeye.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dk.safetyeye.R;
import com.dk.safetyeye.databinding.ActivityLoginBinding;
import com.dk.safetyeye.modelclass.LoginCallBackResponce;
import com.dk.safetyeye.retrofit.ApiClient;
import com.dk.safetyeye.retrofit.RetrofitCallbacks;
import com.dk.safetyeye.utils.SharedPre;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    /**
     * Data-binding object for activity_login, giving the click handlers their views.
     */
    ActivityLoginBinding binding;
    /**
     * Set in the login click handler and dismissed from the callbacks; it is null until the first
     * valid submit.
     */
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // Must run before the SharedPre getters below read the stored session.
        SharedPre.init(this);

        int id = SharedPre.getId();
        String username = SharedPre.getUsername();

        // Saved by setUserData after an earlier approved login. A stored id like 12 with a
        // username moves straight on, and finish drops this screen from the back stack.
        if (id != 0 && !username.equals("")) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }

        // Still runs after the redirect, since finish does not stop the rest of onCreate.
        Click();
    }

    private void Click() {
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed so input of only spaces counts as empty.
                String username = binding.editTextUsername.getText().toString().trim();
                String password = binding.editTextPassword.getText().toString().trim();

                // Checks run in order and stop at the first failure. An empty username reports
                // before the password, and a 5-character password such as "abc12" fails the length
                // check.
                if (username.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter username.", Toast.LENGTH_SHORT).show();

                } else if (password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter password", Toast.LENGTH_SHORT).show();

                } else if (password.length() < 6) {
                    Toast.makeText(LoginActivity.this, "Password must be at least 6 characters long.", Toast.LENGTH_SHORT).show();

                } else {
                    ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
                    // A null network means no active connection, so no request is sent. A non-null
                    // one does not prove the server is reachable.
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                    if (activeNetwork != null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                        LayoutInflater inflater = LoginActivity.this.getLayoutInflater();
                        // Inflated without a parent because AlertDialog supplies its own
                        // container.
                        View dialogView = inflater.inflate(R.layout.row_item_progress_dialog, null);

                        alertDialogBuilder.setView(dialogView);
                        // Not cancelable, so the spinner stays until a callback dismisses it.
                        alertDialogBuilder.setCancelable(false);

                        alertDialog = alertDialogBuilder.create();
                        // Transparent window background leaves only the inflated progress layout
                        // visible.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.show();

                        logincall(username,password);

                    } else {
                        Toast.makeText(LoginActivity.this, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Opens SignupActivity without finishing this screen, so back returns here.
        binding.textviewSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this,SignupActivity.class));
            }
        });
    }

    private void logincall(String username, String password) {
        // One callback object handles every response outcome, and each branch dismisses
        // alertDialog before showing a toast or navigating.
        RetrofitCallbacks retrofitCallbacks = new RetrofitCallbacks<LoginCallBackResponce>(LoginActivity.this, true) {
            @Override
            public void onSuccess(Response<LoginCallBackResponce> response) {
                if (response != null) {
                    // Only HTTP 200 is read through body(). Any other code falls to the error-body
                    // branch below.
                    if (response.code() == 200) {
                            if (response.body() == null) {
                                alertDialog.dismiss();
                                Toast.makeText(LoginActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                            } else if (response.body().isResult()) {
                                // Exact, case-sensitive match: any status other than "approved"
                                // keeps the user here with a toast.
                                if (response.body().getPayload().getAccount_status().equals("approved")) {
                                alertDialog.dismiss();
                                // Stores id, role, username and email, which the check in onCreate
                                // reads on the next launch.
                                SharedPre.setUserData(response.body().getPayload().getId(), response.body().getPayload().getRole(), response.body().getPayload().getUsername(), response.body().getPayload().getEmail());
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();

                                    } else {
                                        alertDialog.dismiss();
                                        Toast.makeText(LoginActivity.this, "Your Account Is Not Approve", Toast.LENGTH_SHORT).show();
                                    }

                            } else {
                                alertDialog.dismiss();
                                Toast.makeText(LoginActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                    } else {
                        // Error bodies are parsed as the same LoginCallBackResponce shape to show
                        // the server message. string() consumes the body, so it can be read only
                        // once. An empty or unreadable body gives the generic message.
                        try {
                            LoginCallBackResponce loginCallBackResponce = new Gson().fromJson(response.errorBody().string(), LoginCallBackResponce.class);
                            alertDialog.dismiss();
                            Toast.makeText(LoginActivity.this, loginCallBackResponce != null ? ""+loginCallBackResponce.getMessage() : "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        } catch (IOException | JsonSyntaxException e) {
                            e.printStackTrace();
                            Log.e("TAG", "Error : " + e.getMessage());
                            alertDialog.dismiss();
                            Toast.makeText(LoginActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    alertDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            // The base class handles the failure first, then the dialog is closed and the
            // throwable's message shown.
            @Override
            public void onFailure(Call<LoginCallBackResponce> call, Throwable t) {
                super.onFailure(call, t);
                alertDialog.dismiss();
                Toast.makeText(LoginActivity.this, "onFailure: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        Log.e("TAG", "LoginAPICall: username : "+username );
        // enqueue sends the request asynchronously, and the result arrives through
        // retrofitCallbacks.
        Call<LoginCallBackResponce> call = ApiClient.getApiInterface().LoginUser(username, password);
        call.enqueue(retrofitCallbacks);
    }


    /**
     * Same flow as logincall. Its toasts name the stage that failed.
     */
    private void LoginAPICall(String username, String password) {
        RetrofitCallbacks retrofitCallbacks = new RetrofitCallbacks<LoginCallBackResponce>(LoginActivity.this, true) {
            @Override
            public void onSuccess(Response<LoginCallBackResponce> response) {
                if (response != null) {

                    if (response.code() == 200) {
                        // Body read once into a local instead of calling body() again in each
                        // check.
                        LoginCallBackResponce loginCallBackResponce = response.body();
                        if (loginCallBackResponce != null) {
                            if (loginCallBackResponce.isResult()) {
                                if (loginCallBackResponce.getPayload().getAccount_status().equals("approved")) {
                                    alertDialog.dismiss();
                                    SharedPre.setUserData(loginCallBackResponce.getPayload().getId(), loginCallBackResponce.getPayload().getRole(), loginCallBackResponce.getPayload().getUsername(), loginCallBackResponce.getPayload().getEmail());
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    finish();
                                } else {
                                    alertDialog.dismiss();
                                    Toast.makeText(LoginActivity.this, "Your Account Is Not Approve", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                alertDialog.dismiss();
                                Toast.makeText(LoginActivity.this, "loginCallBackResponce false : "+loginCallBackResponce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            alertDialog.dismiss();
                            // response.message() is the HTTP reason phrase, not a field of the
                            // JSON body.
                            Log.e("TAG", "onResponse: " + response.message());
                            Toast.makeText(LoginActivity.this, "responce body : "+response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {

                        // Stays null when the error body fails to parse, and the toast then shows
                        // the HTTP code, such as "responce code not 200:401".
                        LoginCallBackResponce loginCallBackResponce = null;
                        Gson gson = new Gson();
                        try {
                            loginCallBackResponce = gson.fromJson(response.errorBody().string(), LoginCallBackResponce.class);
                        } catch (IOException | JsonSyntaxException e) {
                            e.printStackTrace();
                            Log.e("TAG", "Error : " + e.getMessage());

                        }
                        // Dismissed after the try, so the dialog closes whether parsing worked or
                        // not.
                        alertDialog.dismiss();
                        Toast.makeText(LoginActivity.this, "responce code not 200:"+(loginCallBackResponce != null ? loginCallBackResponce.getMessage() : response.code()), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    alertDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            // Network or conversion failure: no response exists, so only the throwable's message
            // is shown.
            @Override
            public void onFailure(Call<LoginCallBackResponce> call, Throwable t) {
                super.onFailure(call, t);
                alertDialog.dismiss();
                Toast.makeText(LoginActivity.this, "onFailure: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        Log.e("TAG", "LoginAPICall: username : "+username );
        Call<LoginCallBackResponce> call = ApiClient.getApiInterface().LoginUser(username, password);
        call.enqueue(retrofitCallbacks);
    }
}
