// Stand-in for the feedback SDK's agent (UMeng feedback), which can't be had here: a box to type
// feedback into; sending logs it.
package com.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

public class FeedbackAgent {
    private static final String TAG = "Feedback";

    public static void setFeedbackStyle(Context context, FeedbackStyle style) {
        Log.d(TAG, "style " + style);
    }

    public static void openFeedback(Context context) {
        final EditText input = new EditText(context);
        input.setHint("请输入您的意见");
        new AlertDialog.Builder(context)
                .setTitle("意见反馈")
                .setView(input)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Sending only logs the typed text; the SDK's agent sends feedback to its
                        // own service.
                        Log.i(TAG, "feedback: " + input.getText());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
