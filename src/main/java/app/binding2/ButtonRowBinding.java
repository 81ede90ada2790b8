/*
 * Holds four views of a button row in final fields that callers read directly after one of the
 * constructors fills them. The two constructors differ only in where the TextView sits in the
 * parameter list, so either argument order gives each field the same view.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonRowBinding {
    public final View leftView; // View
    public final ImageView leftIcon; // ImageView
    public final Button confirmButton; // Button
    public final TextView statusText; // TextView

    public ButtonRowBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, Button button, TextView textView) {
        this.leftView = view;
        this.leftIcon = imageView;
        this.confirmButton = button;
        this.statusText = textView;
    }

    public ButtonRowBinding(ConstraintLayout constraintLayout, View view, TextView textView, ImageView imageView, Button button) {
        this.leftView = view;
        this.statusText = textView;
        this.leftIcon = imageView;
        this.confirmButton = button;
    }
}
