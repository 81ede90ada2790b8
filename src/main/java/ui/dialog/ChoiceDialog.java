/*
 * Builds the dialog entirely in code: the constructor stacks title, content and a horizontal
 * button row in a white vertical column, using text() for each centred label and dp() to turn
 * sizes into pixels. The listener is captured by the two click lambdas, so it is fixed at
 * construction. display() only calls show.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with two choices: title, optional content, a left and a right button in their
 * colours. Either button closes the dialog and then tells the listener which one was tapped.
 */
public class ChoiceDialog extends Dialog {
    public final TextView titleView;
    public final TextView contentView;
    public final TextView leftButton;
    public final TextView rightButton;

    public ChoiceDialog(Context context, String title, String content, String left, String right,
                        int leftColor, int rightColor, DialogChoiceListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 20);
        root.setPadding(pad, pad, pad, dp(context, 8));

        titleView = text(context, title, 16, Color.BLACK);
        root.addView(titleView);
        contentView = text(context, content, 14, 0xFF666666);
        contentView.setPadding(0, dp(context, 10), 0, 0);
        // A null content still gets its view, but GONE takes no space, so the button row sits
        // right under the title.
        if (content == null) {
            contentView.setVisibility(TextView.GONE);
        }
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(context, 16), 0, 0);
        leftButton = text(context, left, 15, leftColor);
        rightButton = text(context, right, 15, rightColor);
        for (TextView button : new TextView[]{leftButton, rightButton}) {
            button.setPadding(0, dp(context, 10), 0, dp(context, 10));
            // Width 0 with weight 1 splits the row's width equally between both buttons, whatever
            // their label lengths.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons);

        leftButton.setOnClickListener(v -> {
            // Dismissing first means a listener that opens another dialog or leaves the screen
            // finds this one already closed; with a null listener the tap only closes.
            dismiss();
            if (listener != null) {
                listener.sel_button_1();
            }
        });
        rightButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.sel_button_2();
            }
        });
        setContentView(root);
        // The transparent window background leaves only the white column visible around the
        // content.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void display() {
        show();
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel, e.g. 20 dp at density 1.33 is 26.6 + 0.5 = 27.1, giving 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
