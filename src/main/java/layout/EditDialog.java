package layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of three small screens, each filling the fields it uses (the screens and their
 * callbacks cast each field to the view they bound): the talent order list (EmptyStateFragment),
 * the level-up notice (LevelUpDialog) and the four-item menu (MenuDialog).
 */
public final class EditDialog {
    public final ConstraintLayout root;
    public Object emptyView, actionText, loadMask, recyclerView, refreshLayout, headerText;
    public Object closeText, confirmButton, titleText, priceText, incomeText, levelIcon;
    public Object cancelView, firstItem, secondItem, thirdItem, fourthItem, lineView;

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

    /** MenuDialog. */
    public EditDialog(ConstraintLayout root, TextView cancelView, TextView firstItem, TextView secondItem,
            TextView thirdItem, TextView fourthItem, View lineView) {
        this.root = root;
        this.cancelView = cancelView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.lineView = lineView;
    }
}
