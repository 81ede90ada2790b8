/*
 * Holds view references for two different screens in one class. Each constructor fills only the
 * fields its screen uses and leaves the rest at their default null. The fields are typed Object,
 * so one field can hold a different view class per screen. Callers read a field and cast it to the
 * class that constructor received. Reading a field the other constructor never set gives null, and
 * casting to the wrong class throws ClassCastException.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of two list screens, each filling the fields it uses: the fans / follows list
 * (FansFragment, fragment_fans) and the guard board (GuardListForGirlActivity). The screens
 * cast each field to the view they bound.
 */
public final class FansBinding {
    /**
     * Both constructors set this, and it is the only final field, so it is the one reference every
     * instance carries.
     */
    public final ConstraintLayout root;
    /**
     * From here to typeIcon, fields are filled only by the first constructor. The exceptions are
     * emptyLayout, emptyText, progressView, recyclerView and refreshLayout, which both
     * constructors fill.
     */
    public Object actionButton;
    public Object tipLayout;
    /**
     * The first constructor stores a LinearLayout here and the second a ConstraintLayout, so a
     * cast must match the constructor that ran.
     */
    public Object emptyLayout;
    public Object tipText;
    public Object bottomText;
    public Object bottomHint;
    public Object contentLayout;
    public Object progressView;
    public Object headerLayout;
    public Object recyclerView;
    public Object emptyText;
    public Object emptyImage;
    public Object lineView;
    public Object refreshLayout;
    public Object typeIcon;
    /**
     * From here to rankBinding, fields are filled only by the second constructor and stay null
     * after the first.
     */
    public Object placeholderImage;
    public Object actionText;
    public Object rankBackground;
    public Object frameImage;
    public Object rankDivider;
    public Object avatarImage;
    public Object myGuardLayout;
    public Object bottomView;
    public Object titleBar;
    public Object rankBinding;

    /** FansFragment. */
    public FansBinding(ConstraintLayout root, Button actionButton, LinearLayout tipLayout, LinearLayout emptyLayout,
            TextView tipText, TextView bottomText, TextView bottomHint, ConstraintLayout contentLayout,
            ProgressView progressView, LinearLayout headerLayout, RecyclerView recyclerView, TextView emptyText,
            ImageView emptyImage, View lineView, SmartRefreshLayout refreshLayout, ImageView typeIcon) {
        // placeholderImage, actionText, rankBackground, frameImage, rankDivider, avatarImage,
        // myGuardLayout, bottomView, titleBar and rankBinding are not assigned here and remain
        // null.
        this.root = root;
        this.actionButton = actionButton;
        this.tipLayout = tipLayout;
        this.emptyLayout = emptyLayout;
        this.tipText = tipText;
        this.bottomText = bottomText;
        this.bottomHint = bottomHint;
        this.contentLayout = contentLayout;
        this.progressView = progressView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
        this.lineView = lineView;
        this.refreshLayout = refreshLayout;
        this.typeIcon = typeIcon;
    }

    /** GuardListForGirlActivity; titleBar is its TitleBarBinding2, rankBinding its PlayerOverlayBinding. */
    public FansBinding(ConstraintLayout root, TextView emptyText, ConstraintLayout emptyLayout, ImageView placeholderImage,
            TextView actionText, View rankBackground, ImageView frameImage, View rankDivider, ImageView avatarImage,
            ConstraintLayout myGuardLayout, ProgressView progressView, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, View bottomView, Object titleBar, Object rankBinding) {
        // actionButton, tipLayout, tipText, bottomText, bottomHint, contentLayout, headerLayout,
        // emptyImage, lineView and typeIcon are not assigned here and remain null.
        this.root = root;
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        this.placeholderImage = placeholderImage;
        this.actionText = actionText;
        this.rankBackground = rankBackground;
        this.frameImage = frameImage;
        this.rankDivider = rankDivider;
        this.avatarImage = avatarImage;
        this.myGuardLayout = myGuardLayout;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.bottomView = bottomView;
        // titleBar and rankBinding arrive as Object, so no type is checked when they are stored. A
        // wrong argument only fails at the caller's later cast.
        this.titleBar = titleBar;
        this.rankBinding = rankBinding;
    }
}
