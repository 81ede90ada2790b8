/*
 * Sets up a chat test screen: onCreate inflates a layout and requires twenty-three child views to
 * exist. It keeps four of them and a title bar binding in a ViewHelper, then shows the layout. It
 * registers window-inset listeners on the decor view and on the content view, asks both to
 * dispatch insets, and adds a global-layout listener on the decor view for keyboard changes.
 * showKeyboard swaps two panels and raises the soft keyboard on the edit text, and logImeInsets
 * logs the IME inset state; both are static and take the activity. Pressing back opens a
 * confirmation dialog whose result goes to dialogListener.
 */
package com.dx.prilalia.activity.test;

import app.ui.ViewHelper;

import app.callback.KeyboardLayoutListener;
import app.callback.TestChatClickListener;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.view.EmojiView;

import app.binding2.TitleBarBinding2;

import app.listener.CallbackAdapter;
import app.listener.DispatchListener;

import ui.dialog.ChoiceDialog;

import app.dispatch3.ActionDispatcher;

import app.ui4.AppUtils2;

public class TestChatActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled at the end of a successful onCreate; showKeyboard dereferences it directly, so
     * calling that before onCreate completes would throw a NullPointerException.
     */
    public ViewHelper binding;
    /**
     * Built once by the field initializer, so every dialog opened by onBackPressed shares this
     * same listener instance; the activity and the second argument are all it is given.
     */
    public final CallbackAdapter dialogListener = new CallbackAdapter(this, 1);

    /**
     * Order matters: the data panel is shown and the host panel removed from layout before the
     * edit text takes focus, because showSoftInput acts on the view that currently holds focus.
     */
    public static void showKeyboard(TestChatActivity testChatActivity) {
        ((ConstraintLayout) testChatActivity.binding.data).setVisibility(View.VISIBLE);
        ((ConstraintLayout) testChatActivity.binding.host).setVisibility(View.GONE);
        ((EditText) testChatActivity.binding.holder).requestFocus();
        // SHOW_IMPLICIT marks the request as not directly asked for by the user, so the system may
        // treat it less firmly than an explicit show.
        testChatActivity.mInputMethodManager.showSoftInput((EditText) testChatActivity.binding.holder, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Writes three warning-level lines from the same insets object: whether the IME is visible,
     * then the top and bottom of its insets, each queried again for the IME type.
     */
    public static void logImeInsets(TestChatActivity testChatActivity, WindowInsetsCompat windowInsetsCompat) {
        testChatActivity.log_w("IME visible: " + windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime()));
        testChatActivity.log_w("IME top: " + windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).top);
        testChatActivity.log_w("IME bottom: " + windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom);
    }

    @Override
    public final void onBackPressed() {
        // Back does not finish the activity here; it only shows a ChoiceDialog with a message, a
        // null second text, two button labels and two int values, and the user's choice goes to
        // dialogListener.
        new ChoiceDialog(this, "确定要挂断吗？", null, "取消", "确定", -7697782, -35034, this.dialogListener).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout's views one by one; the first missing one aborts with its resource name.
        View view = getLayoutInflater().inflate(2131493034, null, false);
        // Same scheme as in the other activity: id is set to each ID before its lookup, so a null
        // result leaves that view's ID in place for the message at the end.
        int id = 2131296553;
        // Most of these lookups only test presence and keep no reference; a missing view still
        // stops the chain and ends in the throw below.
        if ((ConstraintLayout) AppUtils2.findChildViewById(2131296553, view) != null) {
            id = 2131296556;
            if ((ImageView) AppUtils2.findChildViewById(2131296556, view) != null) {
                id = 2131296557;
                if ((TextView) AppUtils2.findChildViewById(2131296557, view) != null) {
                    id = 2131296558;
                    if ((ImageView) AppUtils2.findChildViewById(2131296558, view) != null) {
                        id = 2131296559;
                        if ((TextView) AppUtils2.findChildViewById(2131296559, view) != null) {
                            id = 2131296560;
                            if ((ImageView) AppUtils2.findChildViewById(2131296560, view) != null) {
                                id = 2131296561;
                                if ((TextView) AppUtils2.findChildViewById(2131296561, view) != null) {
                                    id = 2131296562;
                                    if ((ImageView) AppUtils2.findChildViewById(2131296562, view) != null) {
                                        id = 2131296563;
                                        if ((TextView) AppUtils2.findChildViewById(2131296563, view) != null) {
                                            id = 2131296564;
                                            if ((ImageView) AppUtils2.findChildViewById(2131296564, view) != null) {
                                                id = 2131296565;
                                                if ((TextView) AppUtils2.findChildViewById(2131296565, view) != null) {
                                                    id = 2131296566;
                                                    // Only hostLayout, targetView, editText and
                                                    // dataLayout are kept from all these checks; they
                                                    // become the helper's host, target, holder and data.
                                                    ConstraintLayout hostLayout = (ConstraintLayout) AppUtils2.findChildViewById(2131296566, view);
                                                    if (hostLayout != null) {
                                                        id = 2131296712;
                                                        if ((ImageView) AppUtils2.findChildViewById(2131296712, view) != null) {
                                                            id = 2131296714;
                                                            TextView targetView = (TextView) AppUtils2.findChildViewById(2131296714, view);
                                                            if (targetView != null) {
                                                                id = 2131296715;
                                                                if ((ImageView) AppUtils2.findChildViewById(2131296715, view) != null) {
                                                                    id = 2131296717;
                                                                    if ((ImageView) AppUtils2.findChildViewById(2131296717, view) != null) {
                                                                        id = 2131296921;
                                                                        EditText editText = (EditText) AppUtils2.findChildViewById(2131296921, view);
                                                                        if (editText != null) {
                                                                            id = 2131296948;
                                                                            if ((EmojiView) AppUtils2.findChildViewById(2131296948, view) != null) {
                                                                                id = 2131297197;
                                                                                if ((TextView) AppUtils2.findChildViewById(2131297197, view) != null) {
                                                                                    id = 2131297310;
                                                                                    if ((ConstraintLayout) AppUtils2.findChildViewById(2131297310, view) != null) {
                                                                                        id = 2131297320;
                                                                                        ConstraintLayout dataLayout = (ConstraintLayout) AppUtils2.findChildViewById(2131297320, view);
                                                                                        if (dataLayout != null) {
                                                                                            id = 2131298052;
                                                                                            if ((RecyclerView) AppUtils2.findChildViewById(2131298052, view) != null) {
                                                                                                // The root is a FrameLayout; the title bar is looked
                                                                                                // up only after all twenty-two other views have been
                                                                                                // found.
                                                                                                FrameLayout rootLayout = (FrameLayout) view;
                                                                                                // Unlike every earlier step, id is not updated
                                                                                                // before this lookup, which is why it is set after
                                                                                                // the if block when the title view is missing.
                                                                                                View titleView = AppUtils2.findChildViewById(2131298606, view);
                                                                                                if (titleView != null) {
                                                                                                    // TitleBarBinding2.bind wraps the title view so its
                                                                                                    // backIcon can be given a listener below.
                                                                                                    TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleView);
                                                                                                    // The helper is filled field by field; source holds
                                                                                                    // the title bar binding rather than a plain view,
                                                                                                    // and is cast back to TitleBarBinding2 when read.
                                                                                                    ViewHelper helper = new ViewHelper();
                                                                                                    helper.host = hostLayout;
                                                                                                    helper.target = targetView;
                                                                                                    helper.holder = editText;
                                                                                                    helper.data = dataLayout;
                                                                                                    helper.source = titleBar;
                                                                                                    this.binding = helper;
                                                                                                    setContentView(rootLayout);
                                                                                                    // privContainer is the window's decor view, while
                                                                                                    // contentContainer is the android.R.id.content view
                                                                                                    // that holds the layout set just above.
                                                                                                    View privContainer = getWindow().getDecorView();
                                                                                                    View contentContainer = findViewById(android.R.id.content);
                                                                                                    log_w("ContentView: " + contentContainer);
                                                                                                    // Separate listeners go on the decor view and the
                                                                                                    // content view, each given this activity and 1;
                                                                                                    // requestApplyInsets then makes both receive the
                                                                                                    // current insets now rather than waiting for the
                                                                                                    // next change.
                                                                                                    ViewCompat.setOnApplyWindowInsetsListener(privContainer, new DispatchListener(this, 1));
                                                                                                    ViewCompat.setOnApplyWindowInsetsListener(contentContainer, new ActionDispatcher(this, 1));
                                                                                                    ViewCompat.requestApplyInsets(privContainer);
                                                                                                    ViewCompat.requestApplyInsets(contentContainer);
                                                                                                    View rootView = getWindow().getDecorView();
                                                                                                    // getDecorView returns the same view as
                                                                                                    // privContainer; KeyboardLayoutListener gets this
                                                                                                    // activity and that view and is called after every
                                                                                                    // global layout pass of its tree. The back icon then
                                                                                                    // gets TestChatClickListener index 0 and the target
                                                                                                    // TextView index 1.
                                                                                                    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootView));
                                                                                                    ((TitleBarBinding2) this.binding.source).backIcon.setOnClickListener(new TestChatClickListener(this, 0));
                                                                                                    ((TextView) this.binding.target).setOnClickListener(new TestChatClickListener(this, 1));
                                                                                                    // Ends a successful onCreate before the failure path
                                                                                                    // below.
                                                                                                    return;
                                                                                                }
                                                                                                // Reached only when every other view was found but
                                                                                                // the title view was missing; setting id here makes
                                                                                                // the error name the title view rather than the last
                                                                                                // RecyclerView check.
                                                                                                id = 2131298606;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null lookup falls through to here; a missing edit text, for example, leaves id at
        // 2131296921, and that ID's resource name goes into the NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
