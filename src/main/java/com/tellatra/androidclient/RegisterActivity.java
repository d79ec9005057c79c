/*
 * Registration screen that reads email, nickname, password and confirmation, validates them in
 * submitRegistration and, if every check passes, starts a RegisterTask with the email, nickname
 * and password. The left title button, the login title button and the back key all open
 * LoginActivity and finish this screen.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.Analytics;
import com.tellatra.androidclient.util.ToastUtil;

import java.util.regex.Pattern;

public class RegisterActivity extends Activity implements View.OnClickListener {

    private EditText emailField;
    private EditText nicknameField;
    private EditText passwordField;
    private EditText confirmField;

    /**
     * Created with its message in onCreate but not shown anywhere in this class; package access
     * leaves it reachable from other code in the package.
     */
    ProgressDialog progressDialog;

    /**
     * Opens the login screen and finishes this one instead of returning to whatever came before;
     * alpha_out animates the incoming screen, and 0 gives the outgoing one no animation.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        overridePendingTransition(R.anim.alpha_out, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.left_btn:
            case R.id.title_bar_login:
                this.onBackPressed();
                break;
            case R.id.title_bar_register:
                submitRegistration();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The custom title feature has to be requested before setContentView and its layout set
        // afterwards; that title layout holds the left button and center text looked up below.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.setting_register);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.loading_progress_title);

        Button leftButton = (Button) findViewById(R.id.left_btn);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);

        TextView centerText = (TextView) findViewById(R.id.centerText);
        centerText.setText(R.string.register);

        emailField = (EditText) findViewById(R.id.txtEmail);
        nicknameField = (EditText) findViewById(R.id.txtNickname);
        passwordField = (EditText) findViewById(R.id.txtPassword);
        confirmField = (EditText) findViewById(R.id.txtConfirm);

        findViewById(R.id.title_bar_login).setOnClickListener(this);
        findViewById(R.id.title_bar_register).setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在提交注册信息...");

        // Keeps the keyboard closed when the screen first opens.
        final InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(emailField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    /**
     * All four fields are trimmed, so whitespace-only input counts as empty and outer spaces are
     * dropped from the password before the length and match checks. Checks run in order and only
     * the first failure is toasted. Returns true only once the task has been started.
     */
    private boolean submitRegistration() {
        boolean submitted = false;

        final String email = emailField.getText().toString().trim();
        final String nickname = nicknameField.getText().toString().trim();
        final String passwd = passwordField.getText().toString().trim();
        final String confirm = confirmField.getText().toString().trim();

        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(nickname) || TextUtils.isEmpty(passwd)
                || TextUtils.isEmpty(confirm)) {
            ToastUtil.makeToastText(this, "邮箱，昵称，密码不能为空哦~", Toast.LENGTH_SHORT).show();
        } else if (!Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
                .matcher(email).matches()) {
            ToastUtil.makeToastText(this, "邮箱格式有误，请重新输入~", Toast.LENGTH_SHORT).show();
        } else if (passwd.length() < 6 || passwd.length() > 20) {
            // Reached when the trimmed password is shorter than 6 or longer than 20 characters;
            // lengths 6 and 20 themselves pass.
            ToastUtil.showToastText(this, "密码长度不能小于6，不能大于20~");
        } else if (!passwd.equals(confirm)) {
            ToastUtil.makeToastText(this, "两次密码不一致，请确认一致的密码~", Toast.LENGTH_SHORT).show();
        } else {
            // Arguments go in the order email, nickname, password; the confirmation is not passed
            // on.
            final RegisterTask task = new RegisterTask(this);
            task.execute(email, nickname, passwd);
            submitted = true;
        }
        return submitted;
    }

}
