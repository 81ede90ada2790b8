package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CodecWrapper;
import app.binding2.TitleBarBinding2;

import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of three screens, each built by its own constructor: the feedback screen
 * (FeedBackActivity), the talent record list (TalentRecodeActivity) and the fan badge page
 * (FanOpenFragment); built from a context, title and hint it is the data screen's input dialog.
 */
public final class EditDialog {
    public View root;
    /** FeedBackActivity */
    public RelativeLayout uploadArea;
    public ImageView deleteIcon, imageView;
    public EditText contentInput;
    public ProgressView progressView;
    /** The progress view and the empty layout under the names the request callbacks read. */
    public ProgressView loadMask;
    public ConstraintLayout emptyView;
    public CodecWrapper codecWrapper;
    /** TalentRecodeActivity */
    public Button actionButton;
    public ConstraintLayout emptyLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TitleBarBinding2 titleBar;
    /** FanOpenFragment */
    public ConstraintLayout disabledLayout;
    public RecyclerView productList;
    public ImageView privilegeImage;
    public ScrollView contentScroll;
    public View clickView, shadowView;
    /** The input dialog */
    private Context context;
    private String title, hint;

    public EditDialog(RelativeLayout root, RelativeLayout uploadArea, ImageView deleteIcon, EditText contentInput,
                      ImageView imageView, ProgressView progressView, CodecWrapper codecWrapper) {
        this.root = root;
        this.uploadArea = uploadArea;
        this.deleteIcon = deleteIcon;
        this.contentInput = contentInput;
        this.imageView = imageView;
        this.progressView = this.loadMask = progressView;
        this.codecWrapper = codecWrapper;
    }

    public EditDialog(ConstraintLayout root, Button actionButton, ConstraintLayout emptyLayout, ProgressView progressView,
                      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleBarBinding2 titleBar) {
        this.root = root;
        this.actionButton = actionButton;
        this.emptyLayout = this.emptyView = emptyLayout;
        this.progressView = this.loadMask = progressView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public EditDialog(ConstraintLayout root, ConstraintLayout disabledLayout, RecyclerView productList,
                      ImageView privilegeImage, ScrollView contentScroll, View clickView, View shadowView) {
        this.root = root;
        this.disabledLayout = disabledLayout;
        this.productList = productList;
        this.privilegeImage = privilegeImage;
        this.contentScroll = contentScroll;
        this.clickView = clickView;
        this.shadowView = shadowView;
    }

    public EditDialog(Context context, String title, String hint) {
        this.context = context;
        this.title = title;
        this.hint = hint;
    }

    /** Shows the input dialog: the item's name as title, its hint in the empty field. */
    public void display() {
        EditText input = new EditText(context);
        input.setHint(hint);
        new AlertDialog.Builder(context).setTitle(title).setView(input).setPositiveButton("确定", null)
                .setNegativeButton("取消", null).show();
    }
}
