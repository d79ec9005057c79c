/*
 * Screen for composing one text post and sending it to up to four social platforms at once. Four
 * checkboxes stand for platform types 1 to 4, kept at array index type minus 1 in selectedFlags
 * and authorizedFlags. Authorization state comes from stored token types, and tapping an
 * unauthorized box opens a dialog whose confirm button leads toward authorize. The post button
 * runs checkPublishable, then publishToSelected, which queues one PublishSendRunnable per selected
 * platform on a four-thread pool, and showResultToast reports each outcome. A smiley grid slides
 * in and out below the editor, and a back press first starts closing it if it is showing.
 */
package com.tellatra.androidclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.analytics.agent.Analytics;
import com.tellatra.androidclient.api.PrefsAccessor;
import com.tellatra.androidclient.authority.AuthorityProcessor;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.NetworkUtil;
import com.tellatra.androidclient.util.SmileyManager;
import com.tellatra.androidclient.util.ToastUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PublishActivity extends Activity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private final static String TAG = "PublishActivity";

    SmileyManager faceManager;

    EditText inputField;
    GridView faceGrid;

    /**
     * Filled in initCheckBoxes in the fixed order cb_do, cb_tt, cb_rr, cb_db, so slot i is
     * platform type i + 1, matching the onClick cases that pass 0 to 3.
     */
    CheckBox[] checkBoxes;
    /**
     * Which platforms the next post goes to; a slot becomes true only in initCheckBoxes for an
     * authorized type or in handleCheckboxToggle when its authorized flag is set.
     */
    boolean[] selectedFlags = {
            false, false, false, false
    };
    /**
     * Whether a stored access token exists for each platform slot; set to true by
     * refreshAuthorizedState and reset to false only in initCheckBoxes.
     */
    boolean[] authorizedFlags = new boolean[4];
    // string resources holding the platform names, indexed by platform type - 1
    int[] checkBoxIds = {
            2131296368, 2131296369, 2131296370, 2131296371
    };
    /**
     * Set when a post is queued; while it is true, both checkPublishable and publishToSelected
     * refuse to start another post.
     */
    boolean publishing = false;
    // sends queued by the last post that have not answered yet; the last answer clears publishing
    int pendingSends;

    /**
     * Platform types read from preferences; each value is used as an array index after subtracting
     * 1, so a value outside 1 to 4 would throw ArrayIndexOutOfBoundsException.
     */
    private int[] authorizedTypes;

    private Animation slideInAnimation;

    private Animation slideOutAnimation;

    /**
     * Created while the activity is constructed on the main thread, so messages sent to it are
     * handled on that thread; it is handed this activity.
     */
    Handler uiHandler = new PublishHandler(this);
    ExecutorService executor;
    /**
     * Created on the first authorize call and reused for every later one.
     */
    private AuthorityProcessor authorizer;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Starts from all slots cleared and unchecked, reloads the stored authorizations, then
     * pre-selects every authorized platform; for stored types {1, 3}, slots 0 and 2 become
     * selected and cb_do and cb_rr are checked.
     */
    private void initCheckBoxes() {
        checkBoxes = new CheckBox[4];
        checkBoxes[0] = (CheckBox) findViewById(R.id.cb_do);
        checkBoxes[1] = (CheckBox) findViewById(R.id.cb_tt);
        checkBoxes[2] = (CheckBox) findViewById(R.id.cb_rr);
        checkBoxes[3] = (CheckBox) findViewById(R.id.cb_db);

        int idx = 0;
        for (CheckBox cb : checkBoxes) {
            authorizedFlags[idx] = false;
            selectedFlags[idx] = false;
            cb.setChecked(false);
            idx++;
        }

        refreshAuthorizedState();
        for (int i = 0; authorizedTypes != null && i < authorizedTypes.length; i++) {
            selectedFlags[authorizedTypes[i] - 1] = true;
            checkBoxes[authorizedTypes[i] - 1].setChecked(true);
        }

        // Listeners are attached last, so the setChecked calls above reach none of them.
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i].setOnClickListener(this);
            checkBoxes[i].setOnCheckedChangeListener(this);
        }
    }

    /**
     * Asks the authorization processor to log in to platform type authType (1 to 4); the callback
     * is given the same type so the result can be tied back to its slot.
     */
    final void authorize(int authType) {
        if (authorizer == null) {
            authorizer = new AuthorityProcessor(this);
        }
        authorizer.login(authType, new PublishAuthCallback(this, authType));
    }

    @Override
    public void onBackPressed() {
        Logger.debug(TAG, "back pressed。。。。。。。。");
        // With the smiley grid showing, back only starts its slide-out animation; otherwise the
        // press goes to the parent activity, so this screen has to be hosted inside one.
        if (faceGrid.getVisibility() == View.VISIBLE) {
            faceGrid.startAnimation(slideOutAnimation);
        } else {
            this.getParent().onBackPressed();
        }
    }

    /**
     * Builds the authorization prompt for dialog ids 1 to 4, which equal platform types and come
     * from showDialog(type + 1) in handleCheckboxToggle. The confirm listener receives the same
     * id, and cancel just closes the dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        if (id <= 0 && id >= 5) {
            dialog = super.onCreateDialog(id);
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.text_confirm,
                    new PublishOptionClickListener(this, id));
            String message = "";
            // Each platform type gets its own prompt asking whether to authorize now; an id with
            // no case leaves the message empty.
            switch (id) {
                case 2:
                    message = "你还没有对腾讯微博授权，授权后狠狠推才能进行微博的发布，是否现在授权？";
                    break;
                case 1:
                    message = "你还没有对新浪微博授权，授权后狠狠推才能进行微博的发布，是否现在授权？";
                    break;
                case 3:
                    message = "你还没有对人人网授权，授权后狠狠推才能进行状态的发布，是否现在授权？";
                    break;
                case 4:
                    message = "你还没有对豆瓣授权，授权后狠狠推才能进行状态的发布，是否现在授权？";
                    break;
            }
            builder.setMessage(message);
            dialog = builder.create();
        }
        return dialog;
    }

    /**
     * Wires the editor's tool buttons and the post button to onClick, then sets up the checkboxes
     * and the smiley grid, so these views must exist in publish_layout.
     */
    private void initViews() {
        inputField = (EditText) findViewById(R.id.weiboedit);

        findViewById(R.id.usingname).setOnClickListener(this);
        findViewById(R.id.topic).setOnClickListener(this);
        findViewById(R.id.addqq).setOnClickListener(this);
        findViewById(R.id.doubanCategories).setOnClickListener(this);
        findViewById(R.id.postbutton).setOnClickListener(this);

        initCheckBoxes();
        setupFaceGrid();
    }

    /**
     * Fills the grid with the default smiley images and hands the item click listener the smiley
     * names read from resources.
     */
    private void setupFaceGrid() {
        faceGrid = (GridView) findViewById(R.id.myFaceGird);
        int[] faceIds = SmileyManager.defaultSmileyIds;
        final String[] faceStr = getResources().getStringArray(
                R.array.smiley_names);
        ImageAdapter faceAdapter = new ImageAdapter(this, faceIds);
        faceGrid.setAdapter(faceAdapter);
        faceGrid.setOnItemClickListener(new EmoticonItemClickListener(this, faceStr));
    }

    /**
     * Reads the editor text once, so every task sends the same content even if the field changes
     * later. Each selected slot gets one task and one count in pendingSends, and with four threads
     * all selected platforms can send at the same time. The text is sent untrimmed, although
     * checkPublishable tested the trimmed text.
     */
    private void publishToSelected() {
        if (!publishing) {
            // Set before any task is submitted, so a second tap cannot queue a duplicate post.
            publishing = true;
            String content = inputField.getText().toString();
            for (int i = 0; i < 4; i++) {
                if (selectedFlags[i]) {
                    pendingSends++;
                    executor.submit(new PublishSendRunnable(this, i, content));
                }
            }
        } else {
            ToastUtil.makeToast(this, R.string.publish_progress_lock, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a toast: network, then a post
     * already in progress, then blank text (whitespace alone counts as blank), then no selected
     * platform. Returns true only when all four pass.
     */
    private boolean checkPublishable() {
        boolean isPublishable = false;
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.makeToast(this, R.string.check_network_connection, Toast.LENGTH_SHORT)
                    .show();
        } else if (publishing) {
            ToastUtil.makeToast(this, R.string.publish_progress_lock, Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(inputField.getText().toString().trim())) {
                boolean anySelected = false;
                for (boolean flag : selectedFlags) {
                    anySelected |= flag;
                }

                if (anySelected) {
                    isPublishable = true;
                } else {
                    ToastUtil.makeToast(this, R.string.no_share_target_selected,
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastUtil.makeToast(this, R.string.empty_content, Toast.LENGTH_SHORT).show();
            }
        }
        return isPublishable;
    }

    /**
     * index is the 1-based platform type, used to fetch that platform's name for the messages that
     * take it as an argument. A code with no case keeps the failure message with the platform
     * name.
     */
    void showResultToast(int index, int resultCode) {
        String mark = getString(checkBoxIds[index - 1]);
        int stringId = R.string.text_share_failure;
        String toastText = getString(stringId, mark);
        switch (resultCode) {
            case 5:
                stringId = R.string.text_share_failure;
                toastText = getString(stringId, mark);
                break;
            case 1:
                stringId = R.string.text_share_success;
                toastText = getString(stringId, mark);
                // Only a success clears the editor, so after any other result the text stays for
                // another try.
                inputField.getText().clear();
                break;
            case 3:
                stringId = 2131296373;
                toastText = getString(stringId, mark);
                break;
            case 6:
                stringId = 2131296375;
                toastText = getString(stringId, mark);
                break;
            case 4:
                stringId = 2131296337;
                toastText = getString(stringId);
                break;
            case -1:
                stringId = 2131296353;
                toastText = getString(stringId);
                break;
            case -2:
            case 500:
                stringId = 2131296354;
                toastText = getString(stringId);
                break;
            case -3:
                stringId = 2131296355;
                toastText = getString(stringId);
                break;
            case 0:
                stringId = 2131296351;
                toastText = getString(stringId);
                break;
        }
        Toast toast = ToastUtil.makeToastText(this, toastText, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Called from onClick after the checkbox has already toggled itself, so isChecked gives the
     * new state. An unauthorized slot is unchecked again, and dialog type + 1 is shown instead of
     * selecting it.
     */
    private boolean handleCheckboxToggle(CompoundButton v, int type) {
        if (!authorizedFlags[type]) {
            v.setChecked(false);
            showDialog(type + 1);
        } else {
            selectedFlags[type] = v.isChecked();
        }
        return authorizedFlags[type];
    }

    /**
     * Only ever sets flags to true; a type missing from the stored list leaves an earlier true
     * flag in place, which is why initCheckBoxes clears all flags before calling this.
     */
    private void refreshAuthorizedState() {
        authorizedTypes = PrefsAccessor.getAccessTokenTypes(this);
        if (authorizedTypes != null) {
            for (int i = 0; i < authorizedTypes.length; i++) {
                authorizedFlags[authorizedTypes[i] - 1] = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.cb_do:
                handleCheckboxToggle((CompoundButton) v, 0);
                break;
            case R.id.cb_tt:
                handleCheckboxToggle((CompoundButton) v, 1);
                break;
            case R.id.cb_rr:
                handleCheckboxToggle((CompoundButton) v, 2);
                break;
            case R.id.cb_db:
                handleCheckboxToggle((CompoundButton) v, 3);
                break;
            case R.id.doubanCategories: {
                // Hides the keyboard, then toggles the smiley grid: GONE slides it in, and any
                // other visibility slides it out.
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(faceGrid.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (View.GONE == faceGrid.getVisibility()) {
                    faceGrid.startAnimation(slideInAnimation);
                } else {
                    faceGrid.startAnimation(slideOutAnimation);
                }
            }
                break;
            case R.id.topic:
            case R.id.usingname:
                // Inserts the marker at the cursor and moves the cursor one place past the
                // insertion point; with the cursor at 5 and "##", it lands at 6, between the two
                // hashes, and with "@ :" it lands just after the @.
                int selectionStart = inputField.getSelectionStart();
                inputField.getText().insert(selectionStart,
                        id == R.id.topic ? "##" : "@ :");
                inputField.setSelection(selectionStart + 1);
                break;
            case R.id.postbutton:
                // Starts closing the smiley grid whether or not the post then passes its checks.
                if (faceGrid.getVisibility() == View.VISIBLE) {
                    faceGrid.startAnimation(slideOutAnimation);
                }

                if (checkPublishable()) {
                    ToastUtil.makeToast(this, R.string.text_sharing,
                            Toast.LENGTH_SHORT).show();
                    publishToSelected();
                }
                break;
            case R.id.addqq:
                break;
        }
    }

    /**
     * The pool is created before any post can be made, and initViews finds the grid that onClick
     * and onBackPressed later animate with the animations loaded below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.publish_layout);

        executor = Executors.newFixedThreadPool(4);

        faceManager = SmileyManager.getInstance(this);
        // The style is set on the shared smiley manager before the grid adapter is built in
        // initViews.
        faceManager.setStyle(2);

        initViews();

        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom);

        slideInAnimation.setAnimationListener(new SlideInAnimationListener(this));
        slideOutAnimation.setAnimationListener(new HideOnAnimationEndListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info("PublishActivity", "onResume。。。");
        // Re-reads the stored tokens so a platform authorized while this screen was away can be
        // selected; the boxes themselves are neither re-checked nor re-selected here.
        refreshAuthorizedState();
        Analytics.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued tasks still run; the threads end after them.
        executor.shutdown();
    }
}
