/*
 * Holds the withdrawal screen's views as final references, so code can reach each one without
 * looking it up again. It does no lookup or work of its own, and it keeps nothing beyond the
 * references its constructor receives.
 */
package withdrawbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dx.prilalia.view.NoPaddingTextView;
import com.dx.prilalia.view.ProgressView;

/** The views of InviteWithDrawActivity's layout (the invite earnings withdrawal screen), in the order it binds them. */
public final class AudioRouteManager {
    /**
     * The top-level view of the layout, kept beside its child views so that one object carries the
     * whole screen.
     */
    public final ConstraintLayout root;
    public final TextView bindAlipayHint;
    public final View withdrawAction;
    public final TextView alipayName;
    /**
     * Typed as NoPaddingTextView rather than TextView, so any methods of that class are reachable
     * through this field without a cast.
     */
    public final NoPaddingTextView balanceText;
    public final TextView bindAlipayText;
    public final View alipayLine;
    public final ConstraintLayout balanceLayout;
    public final CardView alipayCard;
    public final ConstraintLayout cardContent;
    public final Button ruleButton;
    public final TextView inviteGuideText;
    public final View inputLine;
    /**
     * amountInput and goldsInput are both EditText, so only their position in the constructor
     * tells them apart.
     */
    public final EditText amountInput;
    public final TextView withdrawableText;
    public final Button billButton;
    public final TextView goldsText;
    public final EditText goldsInput;
    public final ConstraintLayout goldsLayout;
    public final TextView inviteListText;
    public final View middle;
    /**
     * The app's own ProgressView type, kept with its declared type so its members are usable
     * without a cast.
     */
    public final ProgressView progressView;
    public final View statusBarView;
    public final TextView clearInput;
    public final View clearLine;
    public final TextView withdrawStepsText;
    public final View stepsLine;
    public final ImageView titleIcon;
    public final ImageView titleBack;
    public final ConstraintLayout alipayLayout;
    public final TextView alipayEntry;

    /**
     * The parameters come in the same order as the fields are declared. Many of them share a type
     * (TextView, View, ConstraintLayout, EditText, Button, ImageView), so swapping two of the same
     * type still compiles but binds the wrong view. Any caller must keep this order. No argument
     * is checked, so a null passed here stays null in its final field.
     */
    public AudioRouteManager(ConstraintLayout root, TextView bindAlipayHint, View withdrawAction, TextView alipayName, NoPaddingTextView balanceText, TextView bindAlipayText, View alipayLine, ConstraintLayout balanceLayout, CardView alipayCard, ConstraintLayout cardContent, Button ruleButton, TextView inviteGuideText, View inputLine, EditText amountInput, TextView withdrawableText, Button billButton, TextView goldsText, EditText goldsInput, ConstraintLayout goldsLayout, TextView inviteListText, View middle, ProgressView progressView, View statusBarView, TextView clearInput, View clearLine, TextView withdrawStepsText, View stepsLine, ImageView titleIcon, ImageView titleBack, ConstraintLayout alipayLayout, TextView alipayEntry) {
        // Each line copies one reference. Because every field is final, a holder can never be
        // pointed at other views, and a new layout needs a new instance.
        this.root = root;
        this.bindAlipayHint = bindAlipayHint;
        this.withdrawAction = withdrawAction;
        this.alipayName = alipayName;
        this.balanceText = balanceText;
        this.bindAlipayText = bindAlipayText;
        this.alipayLine = alipayLine;
        this.balanceLayout = balanceLayout;
        this.alipayCard = alipayCard;
        this.cardContent = cardContent;
        this.ruleButton = ruleButton;
        this.inviteGuideText = inviteGuideText;
        this.inputLine = inputLine;
        this.amountInput = amountInput;
        this.withdrawableText = withdrawableText;
        this.billButton = billButton;
        this.goldsText = goldsText;
        this.goldsInput = goldsInput;
        this.goldsLayout = goldsLayout;
        this.inviteListText = inviteListText;
        this.middle = middle;
        this.progressView = progressView;
        this.statusBarView = statusBarView;
        this.clearInput = clearInput;
        this.clearLine = clearLine;
        this.withdrawStepsText = withdrawStepsText;
        this.stepsLine = stepsLine;
        this.titleIcon = titleIcon;
        this.titleBack = titleBack;
        this.alipayLayout = alipayLayout;
        this.alipayEntry = alipayEntry;
    }
}
