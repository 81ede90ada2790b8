/*
 * Shows the screen that follows completed questions. onCreate requires fourteen views, passes the
 * action button and three text views into a MultiTaskHelper, and gives each of the four a
 * QuestionDoneClickListener with tags 0 to 3. Only after that wiring does it call
 * completeServerAuth with an empty string, and an ApiResponseHandler with tag 18 handles the
 * reply. setStatusBar lets the base class set up first and then replaces the status bar color.
 */
package com.dx.prilalia.activity.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;

import app.auth.QuestionDoneClickListener;
import app.pay.MultiTaskHelper;
import app.network.ApiClient;
import app.ui4.AppUtils2;

import retrofit2.Call;

public class QuestionDoneActivity extends BaseActivity {
    /**
     * Built in onCreate from the root, the action button, three text views and the value 28. The
     * listeners reach those views through its fields.
     */
    public MultiTaskHelper binding;

    /**
     * super runs first so the base setup applies, and the color set afterwards overrides any color
     * it chose.
     */
    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        getWindow().setStatusBarColor(-138029);
    }

/**
 * Both static accessors return the activity's mContext field unchanged.
 */
public static Activity getHostActivity(QuestionDoneActivity activity) {
    return activity.mContext;
}
public static Activity getOwnerActivity(QuestionDoneActivity activity) {
    return activity.mContext;
}

@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inflated with no parent. The root is made the content view only once all fourteen lookups
    // succeed.
    View rootView = getLayoutInflater().inflate(2131493000, null, false);
    // id always holds the lookup in progress. A null result falls through the nested ifs to the
    // throw, which names this id.
    int id = 2131296790;
    Button actionButton = (Button) AppUtils2.findViewByIdRecursive(id, rootView);
    if (actionButton != null) {
        id = 2131297108;
        TextView countText = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
        if (countText != null) {
            id = 2131297109;
            TextView countText2 = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
            if (countText2 != null) {
                id = 2131297110;
                TextView countText3 = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                if (countText3 != null) {
                    id = 2131298525;
                    ImageView icon = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                    if (icon != null) {
                        id = 2131298526;
                        TextView realNameEntry = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                        if (realNameEntry != null) {
                            id = 2131298528;
                            ImageView icon2 = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                            if (icon2 != null) {
                                id = 2131298535;
                                TextView realNameView = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                if (realNameView != null) {
                                    id = 2131298537;
                                    TextView realNameVerified = (TextView) AppUtils2.findViewByIdRecursive(id, rootView);
                                    if (realNameVerified != null) {
                                        id = 2131298539;
                                        RelativeLayout artistRoot = (RelativeLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                                        if (artistRoot != null) {
                                            id = 2131298540;
                                            RelativeLayout realNameRoot = (RelativeLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                                            if (realNameRoot != null) {
                                                id = 2131298541;
                                                ImageView icon3 = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                if (icon3 != null) {
                                                    id = 2131298543;
                                                    RelativeLayout artistArrowRoot = (RelativeLayout) AppUtils2.findViewByIdRecursive(id, rootView);
                                                    if (artistArrowRoot != null) {
                                                        id = 2131298544;
                                                        ImageView icon4 = (ImageView) AppUtils2.findViewByIdRecursive(id, rootView);
                                                        if (icon4 != null) {
                                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                                            // Only the action button and three text views are
                                                            // kept. The other ten lookups act purely as
                                                            // required-presence checks, and any one of them
                                                            // being null ends in the exception.
                                                            binding = new MultiTaskHelper(root, actionButton, countText, countText2, countText3, 28);
                                                            // setContentView runs before the listeners are
                                                            // attached and before the request is sent, so the
                                                            // reply handler finds the views already on screen.
                                                            setContentView(root);
                                                            ((Button) binding.api).setOnClickListener(new QuestionDoneClickListener(this, 0));
                                                            ((TextView) binding.target).setOnClickListener(new QuestionDoneClickListener(this, 1));
                                                            ((TextView) binding.buffer).setOnClickListener(new QuestionDoneClickListener(this, 2));
                                                            ((TextView) binding.holder).setOnClickListener(new QuestionDoneClickListener(this, 3));
                                                            // The result is requested only after every view is
                                                            // wired. ApiResponseHandler handles the reply.
                                                            getDataFromServer((Call) ApiClient.api.getService().completeServerAuth(""), new ApiResponseHandler(this, 18));
                                                            // The normal exit, which skips the exception below.
                                                            return;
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
    // Reached only after a failed lookup. getResourceName converts that id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
