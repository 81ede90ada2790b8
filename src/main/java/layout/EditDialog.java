package layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of two bottom sheets: the VIP option sheet (two option rows, confirm button, price) and the
 * four-entry menu sheet (entries and cancel); alertDialog holds a dialog a click may close. Also
 * the talent order list (EmptyStateFragment) and the level-up notice (LevelUpDialog), whose screens
 * and callbacks cast each field to the view they bound.
 */
public final class EditDialog {
    public final View root;
    public Object alertDialog;
    public View option1Row, option1Icon, option2Row, option2Icon, confirmButton, priceText;
    /** The option icons under the names the option click listener reads. */
    public View option1Check, option2Check;
    public View cancelView, firstItem, secondItem, thirdItem, fourthItem, background;
    /** Rows of the adapters: a gift cell (MultiTypeAdapter3), an invite rank row, the guard list's header. */
    public View rootLayout, coverImage, nameText, lineView, vipBadge;
    public View avatar, indexText, symbolText, mainText, subText;
    public View emptyIcon, addIcon, actionText, avatarView, divider, divider2;

    /** A gift cell; MultiTypeAdapter3 sets its views one by one. */
    public EditDialog() {
        this.root = null;
    }

    /** An invite rank row: avatar, rank, money (symbol, main and sub part) and name. */
    public EditDialog(ConstraintLayout root, ImageView avatar, TextView indexText, TextView symbolText, TextView mainText,
                      TextView subText, TextView nameText) {
        this.root = root;
        this.avatar = avatar;
        this.indexText = indexText;
        this.symbolText = symbolText;
        this.mainText = mainText;
        this.subText = subText;
        this.nameText = nameText;
    }

    /** The guard list's header: the empty-week icon, the add icon, the action text and the week's avatar. */
    public EditDialog(ConstraintLayout root, ImageView emptyIcon, ImageView addIcon, TextView actionText, View divider,
                      View divider2, ImageView avatarView) {
        this.root = root;
        this.emptyIcon = emptyIcon;
        this.addIcon = addIcon;
        this.actionText = actionText;
        this.divider = divider;
        this.divider2 = divider2;
        this.avatarView = avatarView;
    }

    public EditDialog(ConstraintLayout root, RelativeLayout option2Row, ImageView option2Icon, LinearLayout confirmButton,
                      TextView priceText, View option1Row, ImageView option1Icon) {
        this.root = root;
        this.option2Row = option2Row;
        this.option2Icon = this.option2Check = option2Icon;
        this.confirmButton = confirmButton;
        this.priceText = priceText;
        this.option1Row = option1Row;
        this.option1Icon = this.option1Check = option1Icon;
    }

    public EditDialog(ConstraintLayout root, TextView cancelView, TextView firstItem, TextView secondItem, TextView thirdItem,
                      TextView fourthItem, View background) {
        this.root = root;
        this.cancelView = cancelView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.background = background;
    }

    public Object emptyView, loadMask, recyclerView, refreshLayout, headerText;
    public Object closeText, titleText, incomeText, levelIcon;

    /** EmptyStateFragment. */
    public EditDialog(ConstraintLayout root, ConstraintLayout emptyView, TextView actionText, ProgressView loadMask,
                      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView headerText) {
        this.root = root;
        this.emptyView = emptyView;
        this.actionText = actionText;
        this.loadMask = loadMask;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerText = headerText;
    }

    /** LevelUpDialog. */
    public EditDialog(ConstraintLayout root, TextView closeText, Button confirmButton, TextView titleText,
                      TextView priceText, TextView incomeText, ImageView levelIcon) {
        this.root = root;
        this.closeText = closeText;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.priceText = priceText;
        this.incomeText = incomeText;
        this.levelIcon = levelIcon;
    }
}
