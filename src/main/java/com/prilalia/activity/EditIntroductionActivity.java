/*
 * Screen for editing a free-text introduction. onCreate inflates the layout, checks that every
 * required view exists, wires them into a MultiTaskHelper, prefills the text from the "s" extra
 * and retitles the screen when "from_talent" is set. validateText reports through an Observable
 * whether the current text contains a banned key, and the static accessor exposes the activity's
 * input method manager. subscriptions collects Rx work for the screen's lifetime and is released
 * in onDestroy.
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

import app.pay.MultiTaskHelper;
import app.callback.TaskRunnable;
import viewutil.ViewLookup;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class EditIntroductionActivity extends BaseActivity {
    // Read (and dropped) by its click listener before it acts.
    public static final int initialValue = 0;
    public MultiTaskHelper binding;
    public CompositeSubscription subscriptions;

    /**
     * Reads the text at call time and emits one Boolean, true when containsBannedKey finds a
     * banned key in it.
     */
    public static Observable validateText(EditIntroductionActivity activity) {
        String s = ((EditText) activity.binding.target).getEditableText().toString();
        return Observable.just(Boolean.valueOf(com.valmeza.etas.utils.EtasUtils.containsBannedKey(activity.mappContext, s)));
    }

    public static InputMethodManager getInputMethodManager(EditIntroductionActivity activity) {
        return activity.mInputMethodManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492926, null, false);
        // id always names the view being looked up, so when a lookup returns null the exception
        // below reports that view's resource name.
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
                    // This view is only checked for presence and is not kept in the binding.
                    if ((RelativeLayout) ViewLookup.findChildView(2131298607, view) != null) {
                        id = 2131298612;
                        TextView titleText = (TextView) ViewLookup.findChildView(2131298612, view);
                        if (titleText != null) {
                            ConstraintLayout root;
                            // MultiTaskHelper keeps its arguments by position, as the casts below
                            // show: the second becomes api (save button), the third target
                            // (input), the fourth buffer (back image) and the fifth holder
                            // (title).
                            binding = new MultiTaskHelper(root = (ConstraintLayout) view, saveButton, input, backImage, titleText, 24);
                            setContentView(root);
                            String countString = getIntent().getStringExtra("s");
                            // The cursor goes to the end of the prefilled text, for example after
                            // the 12th character of a 12-character introduction.
                            if (!isNull(countString)) {
                                ((EditText) binding.target).setText(countString);
                                ((EditText) binding.target).setSelection(countString.length());
                            }
                            // Without the extra the flag is false, and the layout's own title and
                            // hint stay.
                            boolean fromTalent = getIntent().getBooleanExtra("from_talent", false);
                            if (fromTalent) {
                                ((TextView) binding.holder).setText("技能说明");
                                ((EditText) binding.target).setHint("技能说明");
                            }
                            ((ImageView) binding.buffer).setOnClickListener(new EditIntroductionClickListener(this,0));
                            ((ShapeButton) binding.api).setOnClickListener(new EditIntroductionClickListener(this,1));
                            ((EditText) binding.target).postDelayed(new TaskRunnable(this,14), 200L);
                            // Created only after every view has been found and wired.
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
        // Releases every subscription added while the screen was open.
        subscriptions.unsubscribe();
    }
}
