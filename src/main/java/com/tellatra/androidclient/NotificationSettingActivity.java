/*
 * Lets the user switch push notifications on or off, along with sound, vibration and a Wi-Fi-only
 * option, and opens editors for the notification interval and the accepted time range. Every
 * checkbox writes its preference through PrefsAccessor as soon as it changes, so there is no
 * separate save step. The interval is edited in a managed dialog with id 1000. The time range is
 * edited in SetAcceptPushTimeActivity, and a successful result under request code 1002 refreshes
 * the range label.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import com.tellatra.androidclient.api.PrefsAccessor;

/**
 * Notification Setting Activity
 */
public class NotificationSettingActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private CheckBox notifyCheckBox;
    
    private CheckBox soundCheckBox;
    
    /**
     * Created on the first interval dialog and kept for the life of the activity.
     */
    EditText intervalEdit;
    
    private CheckBox vibrateCheckBox;
    
    /**
     * initializes views
     */
    private void initViews(){
        Button backBtn = (Button)findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        backBtn.setVisibility(View.VISIBLE);
        
        TextView titleText = (TextView)findViewById(R.id.title_text);
        titleText.setText(R.string.notify_setting);
        
        notifyCheckBox = (CheckBox)findViewById(R.id.notificationCheckbox);
        soundCheckBox = (CheckBox)findViewById(R.id.soundCheckbox);
        vibrateCheckBox = (CheckBox)findViewById(R.id.vibrateCheckbox);
        
        //set default values.
        notifyCheckBox.setChecked(PrefsAccessor.isNotifyEnable(this));
        soundCheckBox.setChecked(PrefsAccessor.isNotifySoundEnable(this));
        vibrateCheckBox.setChecked(PrefsAccessor.isNotifyVibrateEnable(this));
        
        // Sound and vibration start disabled when notifications are off.
        setSubOptionsEnabled(PrefsAccessor.isNotifyEnable(this));
        
        // Listeners are attached only after the stored values are applied, so the setChecked calls
        // above do not run onCheckedChanged and write the same values back.
        notifyCheckBox.setOnCheckedChangeListener(this);
        soundCheckBox.setOnCheckedChangeListener(this);
        vibrateCheckBox.setOnCheckedChangeListener(this);
        
        View settingContainer = findViewById(R.id.settingContainer);
        settingContainer.setOnClickListener(this);
        
        TextView intervalValue = (TextView)findViewById(R.id.settingIntervalValue);
        intervalValue.setText(PrefsAccessor.getNotifyInterval(this) + "");
        
        //add inteval range option
        settingContainer = findViewById(R.id.time_range_container);
        settingContainer.setOnClickListener(this);
        updateTimeRange();
        
        CheckBox wifiCheckBox = (CheckBox)findViewById(R.id.under_wifi_checkbox);
        wifiCheckBox.setChecked(PrefsAccessor.isNotifyOnlyUnderWifi(this));
        wifiCheckBox.setOnCheckedChangeListener(this);
    }
    
    private void setSubOptionsEnabled(boolean enabled){
        // Sound and vibration can be changed only while notifications are enabled; their stored
        // values are kept while they are disabled.
        soundCheckBox.setEnabled(enabled);
        vibrateCheckBox.setEnabled(enabled);
    }

    /**
     * 刷新显示设置的接收推送时间范围.
     */
    private void updateTimeRange(){
        String startTime = PrefsAccessor.getStartTime(this);
        String endTime = PrefsAccessor.getEndTime(this);
        // When no start time is stored, both ends fall back to 09:00–22:00, even if an end time
        // exists.
        if(TextUtils.isEmpty(startTime)){
            startTime = "09:00";
            endTime = "22:00";
        }
        // time_range_container is a Button whose own text shows the range, formatted by the
        // time_ranges string.
        Button rangeTextView = (Button)findViewById(R.id.time_range_container);
        rangeTextView.setText(getString(R.string.time_ranges, startTime, endTime));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode){
        case 1002 :
            // Only a confirmed result refreshes the label; a cancelled editor leaves the old range
            // showing.
            if(resultCode == RESULT_OK){
                updateTimeRange();
            }
            break;
        default:
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onBackPressed() {
        finish();
        // The system back key and the title back button both close with the same zoom-out
        // animation.
        overridePendingTransition(0, R.anim.activity_zoom_out);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(buttonView.getId()){
        case R.id.notificationCheckbox:
            // Turning notifications off also greys out the dependent sound and vibration boxes.
            PrefsAccessor.setNotifyEnable(this, isChecked);
            setSubOptionsEnabled(isChecked);
            break;
        case R.id.soundCheckbox:
            PrefsAccessor.setNotifySoundEnable(this, isChecked);
            break;
        case R.id.vibrateCheckbox:
            PrefsAccessor.setNotifyVibrateEnable(this, isChecked);
            break;
        case R.id.under_wifi_checkbox:
            PrefsAccessor.setNotifyOnlyUnderWifi(this, isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.back_btn :
            finish();
            overridePendingTransition(0, R.anim.activity_zoom_out);
            break;
        case R.id.settingContainer :
            // Interval dialog id; onCreateDialog builds the dialog under the same number.
            showDialog(1000);
            break;
        case R.id.time_range_container:
            Intent intent = new Intent(this,SetAcceptPushTimeActivity.class);
            // 1002 must match the request code checked in onActivityResult.
            startActivityForResult(intent, 1002);
            break;    
        default:
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.settings_notification);
        
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

        initViews();
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        // Starts from the framework default, which covers ids other than 1000.
        Dialog dialog = super.onCreateDialog(id);
        switch(id){
        case 1000 :{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The EditText is kept across dialog creations, so the same view is reused.
            if(intervalEdit == null){
                intervalEdit = new EditText(this);
                intervalEdit.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                intervalEdit.setSingleLine();
                // DigitsKeyListener(false, false) accepts only unsigned whole numbers, with no
                // sign and no decimal point.
                intervalEdit.setKeyListener(new DigitsKeyListener(false, false));
            }
            // The field is reset from the stored interval each time the dialog is built,
            // discarding any unconfirmed typing.
            intervalEdit.setText(PrefsAccessor.getNotifyInterval(this) + "");
            builder.setTitle(R.string.tips_input_interval);
            builder.setView(intervalEdit);
            builder.setNegativeButton(R.string.cancel, null);
            // Cancel only closes the dialog; IntervalConfirmListener handles the confirmed value.
            builder.setPositiveButton(R.string.confirm, new IntervalConfirmListener(this));
            dialog = builder.create();
            }
            break;
        }
        return dialog;
    }
}
