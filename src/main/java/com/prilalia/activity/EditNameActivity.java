/*
 * Nickname editor built the same way as the introduction editor, but on an AliPayHelper binding.
 * onCreate checks the required views, prefills the name from the "s" extra cut to at most seven
 * characters, and wires the back and save buttons. validateText checks the current text for banned
 * keys and emits the answer once through an Observable, while subscriptions lives until onDestroy.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dtf.face.verify.R;
import com.prilalia.app.BaseActivity;
import com.hjq.shape.view.ShapeButton;

import app.callback.TaskRunnable;
import alipay.AliPayHelper;
import viewutil.ViewLookup;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class EditNameActivity extends BaseActivity {
    // Read (and dropped) by its click listener before it acts.
    public static final int initialValue = 0;
    public AliPayHelper binding;
    public CompositeSubscription subscriptions;

    /**
     * The text is read when called, so it checks whatever the user has typed at that moment.
     */
    public static Observable validateText(EditNameActivity activity) {
        String s = ((EditText) activity.binding.first).getEditableText().toString();
        return Observable.just(Boolean.valueOf(com.valmeza.etas.utils.EtasUtils.containsBannedKey(activity.mappContext, s)));
    }

    public static InputMethodManager getInputMethodManager(EditNameActivity activity) {
        return activity.mInputMethodManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492927, null, false);
        // id tracks the lookup in progress so that a missing view is reported by its resource
        // name.
        int id = 2131296790;
        ShapeButton saveButton = (ShapeButton) ViewLookup.findChildView(2131296790, view);
        if (saveButton != null) {
            id = 2131296916;
            EditText input = (EditText) ViewLookup.findChildView(2131296916, view);
            if (input != null) {
                id = R.id.title_back;
                ImageView backImage = (ImageView) ViewLookup.findChildView(R.id.title_back, view);
                if (backImage != null) {
                    id = 2131298607;
                    if ((RelativeLayout) ViewLookup.findChildView(2131298607, view) != null) {
                        id = 2131298612;
                        // The title view must exist but is not kept, so nothing in this screen
                        // changes its text through the binding.
                        if ((TextView) ViewLookup.findChildView(2131298612, view) != null) {
                            ConstraintLayout root;
                            // By the casts below, first holds the input, second the save button
                            // and third the back image.
                            binding = new AliPayHelper(27, saveButton, input, root = (ConstraintLayout) view, backImage);
                            setContentView(root);
                            String countString = getIntent().getStringExtra("s");
                            if (!isNull(countString)) {
                                // 昵称最多保留7个字符
                                if (countString.length() > 7) {
                                    // Length counts UTF-16 chars: "abcdefghij" becomes "abcdefg"
                                    // and the cursor lands at position 7.
                                    countString = countString.substring(0, 7);
                                }
                                ((EditText) binding.first).setText(countString);
                                ((EditText) binding.first).setSelection(countString.length());
                            }
                            ((ImageView) binding.third).setOnClickListener(new EditNameClickListener(this,0));
                            ((ShapeButton) binding.second).setOnClickListener(new EditNameClickListener(this,1));
                            ((EditText) binding.first).postDelayed(new TaskRunnable(this,15), 200L);
                            // Created only once all the views are present.
                            subscriptions = new CompositeSubscription();
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases any subscriptions added while editing.
        subscriptions.unsubscribe();
    }
}
