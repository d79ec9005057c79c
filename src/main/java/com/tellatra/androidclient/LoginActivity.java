/*
 * Signs a user in, or lets them enter visitor mode or go to registration. A login tap checks that
 * the trimmed account and password are not empty, checks the network, shows a progress dialog and
 * runs LoginRunnable on a new thread. The runnable gets the account holding the encrypted
 * password, plus the plain password. progressDialog, userInfo, handler and showLoginError are
 * visible beyond this class, and opening the screen clears the first-install flag and fills in the
 * fields from a saved user.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tellatra.androidclient.data.FavsContract;
import com.tellatra.androidclient.data.NewsContract;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.util.Cipher;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NetworkUtil;
import com.tellatra.androidclient.util.TextUtil;
import com.tellatra.androidclient.util.ToastUtil;

public class LoginActivity extends Activity implements View.OnClickListener {

    private Button loginButton;
    private EditText accountEdit;
    private EditText passwordEdit;
    ProgressDialog progressDialog;
    UserAccount userInfo;
    /**
     * Created while the activity is constructed, so it is bound to the main thread, where work
     * from the login thread can be posted back.
     */
    final Handler handler = new Handler();

    private void attemptLogin() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.accountEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        String account = this.accountEdit.getText().toString().trim();
        String password = this.passwordEdit.getText().toString().trim();
        // Both values are trimmed first, so input of only spaces counts as empty. An empty field
        // stops the attempt before the network check.
        if (account.equals("") || password.equals("")) {
            ToastUtil.makeToast(this, R.string.fill_in_account, Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.makeToast(this, R.string.network_not_avaliable, Toast.LENGTH_SHORT).show();
        } else {
            // The last argument makes the dialog indeterminate, and nothing in this class
            // dismisses it.
            this.progressDialog = ProgressDialog.show(this, null, getText(R.string.logging_in), true);
            UserAccount user = new UserAccount();
            user.email = account;
            user.password = Cipher.encrypt(password);
            new Thread(new LoginRunnable(this, user, password)).start();
        }
    }

    /**
     * Status 2 is the password-mismatch case, -2 and 500 share a message, and any code not listed
     * falls through to the generic login-failure toast.
     */
    protected void showLoginError(int statusCode) {
        switch (statusCode) {
            case 2:
                ToastUtil.makeToast(this, R.string.password_unmatched, Toast.LENGTH_SHORT).show();
                return;
            case -3:
                ToastUtil.makeToast(this, R.string.err_download_news, Toast.LENGTH_SHORT).show();
                return;
            case -2:
            case 500:
                ToastUtil.makeToast(this, R.string.err_download_news_status, Toast.LENGTH_SHORT).show();
                return;
            case -1:
                ToastUtil.makeToast(this, R.string.err_connect_error, Toast.LENGTH_SHORT).show();
                return;
            default:
                ToastUtil.makeToast(this, R.string.err_login_failed, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        Logger.info("LoginActivity", "reqCode = " + reqCode + ",resultCode = " + resultCode);
        switch (reqCode) {
            case 200:
                // Request code 200 is the one used to start RegisterActivity; an OK result
                // finishes this screen, and any other result leaves it open.
                if (resultCode == RESULT_OK) {
                    finish();
                    break;
                }
                break;
            default:
                super.onActivityResult(reqCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_login:
                attemptLogin();
                break;
            case R.id.button_free_register:
                startActivityForResult(new Intent(this, RegisterActivity.class), 200);
                finish();
                // The right-to-left transition plays as this screen finishes after starting
                // registration.
                overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                break;
            case R.id.button_visitor_mode:
                // Visitor mode starts from a clean state: preferences are cleared and all stored
                // news and favorite rows deleted before the visitor flag is written, since
                // clearing afterwards would erase the flag.
                PrefsAccessor.clearPreferences(this);
                ContentResolver resolver = getContentResolver();
                resolver.delete(NewsContract.newsUri, null, null);
                resolver.delete(FavsContract.favsUri, null, null);
                PrefsAccessor.setVisitorMode(this, true);
                ToastUtil.showToast(this, R.string.vist_mode_tips);
                // Goes straight to MainActivity and finishes, so back does not return to this
                // screen.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title feature must be requested before setContentView, and its layout applied
        // after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_login);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_with_back_button);
        PrefsAccessor.setFirstInstallFlag(this, false);
        findViewById(R.id.button_back).setVisibility(View.GONE);
        findViewById(R.id.progress).setVisibility(View.GONE);
        this.loginButton = ((Button) findViewById(R.id.button_login));
        this.loginButton.setOnClickListener(this);
        this.userInfo = PrefsAccessor.getUser(this);
        this.accountEdit = ((EditText) findViewById(R.id.edit_username));
        this.passwordEdit = ((EditText) findViewById(R.id.password));
        // A uid above 0 marks a saved user, whose email and decoded stored password fill the
        // fields; with no saved user, both fields stay empty.
        if (this.userInfo.uid > 0L) {
            this.accountEdit.setText(this.userInfo.email);
            this.passwordEdit.setText(TextUtil.decodeText(this.userInfo.passwordBase64));
        }
        ((TextView) findViewById(R.id.button_free_register)).setOnClickListener(this);
        findViewById(R.id.button_visitor_mode).setOnClickListener(this);
        findViewById(R.id.button_forget_password).setOnClickListener(this);
    }

    protected void onPause() {
        super.onPause();
        com.analytics.agent.Analytics.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        com.analytics.agent.Analytics.onResume(this);
    }
}
