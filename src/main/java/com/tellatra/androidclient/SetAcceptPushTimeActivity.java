/*
 * Lets the user pick a start time and an end time, shown as HH:mm on two buttons, and save both
 * through a SetAcceptPushTimeTask. Stored values fill the buttons, with 09:00 and 22:00 used when
 * a stored value is empty. Each button opens a 24-hour TimePickerDialog that onPrepareDialog sets
 * from that button's text, and onTimeSet writes the chosen time back to the button recorded in
 * editingTarget. showSaveResult turns the task's result code into a toast.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.Toast;

import com.analytics.agent.Analytics;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.model.Notice;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.ToastUtil;

import java.util.Date;

public class SetAcceptPushTimeActivity extends Activity implements TimePickerDialog.OnTimeSetListener,
        View.OnClickListener {

    private Button startTimeButton;
    private Button endTimeButton;
    Button saveButton;

    /**
     * 1 for the start button and 2 for the end button; it is needed because both dialogs report to
     * the same onTimeSet.
     */
    private int editingTarget;

    /**
     * Reads "HH:mm" into a Date for the current day whose hours and minutes are replaced; callers
     * read only those two fields. "09:30" gives 9 and 30; text without a colon throws
     * ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    private Date parseTime(String timeString) {
        Logger.debug("SetAcceptPushTimeActivity", "timeString = " + timeString);
        String[] timeArray = timeString.split(":");
        Date time = new Date();
        time.setHours(Integer.parseInt(timeArray[0]));
        time.setMinutes(Integer.parseInt(timeArray[1]));
        return time;
    }

    /**
     * Codes with no case, 0 among them, keep the generic failure message; -2 and 500 share one
     * message.
     */
    void showSaveResult(int errorCode) {
        int errorMessageResId = R.string.account_modify_failed;
        switch (errorCode) {
            case -2:
            case 500:
                errorMessageResId = 2131296354;
                break;
            case -3:
                errorMessageResId = 2131296355;
                break;
            case -1:
                errorMessageResId = 2131296353;
                break;
            case 1:
                errorMessageResId = 2131296420;
                break;
        }
        ToastUtil.makeToast(this, errorMessageResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Set before super finishes the activity, so the caller receives a cancel.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time:
                // Recorded before the dialog is shown, since onTimeSet cannot tell the two dialogs
                // apart.
                editingTarget = 1;
                showDialog(1);
                break;
            case R.id.end_time:
                editingTarget = 2;
                showDialog(2);
                break;
            case R.id.save_button:
                // The two times travel in a Notice: title holds the start text and url holds the
                // end text, both exactly as shown on the buttons.
                Notice notice = new Notice();
                notice.title = startTimeButton.getText().toString();
                notice.url = endTimeButton.getText().toString();

                SetAcceptPushTimeTask task = new SetAcceptPushTimeTask(this);
                task.execute(notice);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_msg_accept_time);

        startTimeButton = (Button) findViewById(R.id.start_time);
        startTimeButton.setOnClickListener(this);

        endTimeButton = (Button) findViewById(R.id.end_time);
        endTimeButton.setOnClickListener(this);

        saveButton = (Button) findViewById(R.id.save_button);
        saveButton.setOnClickListener(this);

        String start = PrefsAccessor.getStartTime(this);
        String end = PrefsAccessor.getEndTime(this);
        // Falls back to fixed defaults when a stored value is empty, so each button starts with
        // HH:mm text that parseTime can read.
        startTimeButton.setText(TextUtils.isEmpty(start) ? "09:00" : start);
        endTimeButton.setText(TextUtils.isEmpty(end) ? "22:00" : end);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 1:
                dialog = new TimePickerDialog(this, this, 0, 0, true);
                break;
            case 2:
                dialog = new TimePickerDialog(this, this, 0, 0, true);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onPause() {
        super.onPause();

        Analytics.onPause(this);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Re-reads the button text on every showing, so a reopened picker starts from the time
        // last chosen or loaded.
        switch (id) {
            case 1:
                Date date = parseTime(startTimeButton.getText().toString());
                ((TimePickerDialog) dialog).updateTime(date.getHours(), date.getMinutes());
                break;
            case 2:
                date = parseTime(endTimeButton.getText().toString());
                ((TimePickerDialog) dialog).updateTime(date.getHours(), date.getMinutes());
                break;
            default:
                super.onPrepareDialog(id, dialog);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Analytics.onResume(this);
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Zero-padded, so hour 7 and minute 5 give "07:05", the form parseTime reads back and the
        // save step sends. Any target other than 2 goes to the start button.
        String timeString = String.format("%02d:%02d", hour, minute);
        if (editingTarget == 2) {
            endTimeButton.setText(timeString);
        } else {
            startTimeButton.setText(timeString);
        }
    }
}
