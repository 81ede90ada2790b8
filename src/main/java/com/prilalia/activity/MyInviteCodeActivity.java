/*
 * Shows the user's invite codes with their intro texts and a QR image, fetched from the coupon
 * service when the screen opens. onCreate checks and binds the layout, wires three views to
 * MyInviteCodeClickListener with codes 0 to 2, and requests the data through getDataFromServer
 * with an InviteInfoCallback. renderInfo is the static step that turns inviteInfo into what is
 * visible: it picks one of three states and then fills the parts common to all of them. It reads
 * inviteInfo with no null check, so that field must be set before it runs. copyCode and
 * openShareWeb are static helpers that take the activity explicitly; one copies a code's text to
 * the clipboard and the other opens the share page.
 */
package com.prilalia.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dtf.face.verify.R;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.activity.invite.InviteShareWebActivity;
import com.dx.prilalia.model.MyInviteCode;
import com.dx.prilalia.model.MyInviteInfo;
import com.dx.prilalia.view.ProgressView;
import app.network.ApiClient;
import app.binding2.CardBinding;
import app.adapter.MultiTypeAdapter8;
import app.common.CommonUtils2;
import app.ui4.AppUtils2;
import toast.ToastUtil;
import text.StringUtils;

import java.util.List;

import retrofit2.Call;

public class MyInviteCodeActivity extends BaseActivity {
    /**
     * Views of the inflated layout, set once in onCreate; renderInfo reaches all of its views
     * through it.
     */
    public CardBinding binding;
    /**
     * Stays null while renders show status 0 or an empty list; it is first created by a render
     * that has codes to show.
     */
    public MultiTypeAdapter8 adapter;

    public static final int MODE_DEFAULT = 0;
    /**
     * Latest coupon response; renderInfo takes all of its texts, the code list and the QR image
     * from this object.
     */
    public MyInviteInfo inviteInfo;

    /**
     * Picks one of three display states. Activity status 0 shows only the action image from the
     * code block. A non-zero status with no codes shows the expiry explanation. Otherwise the code
     * list is shown with its count and expiry text. Each branch sets the visibility of the same
     * seven views, so whatever state a previous call left is fully replaced.
     */
    public static void renderInfo(MyInviteCodeActivity activity) {

        // Status 0 also swaps the badge image; the other branches leave the badge as it was.
        if (activity.inviteInfo.getActivity_status()==0){
            ((ImageView) activity.binding.badgeText).setImageResource(2131233157);
            activity.binding.titleText.setVisibility(View.GONE);
            ((ImageView) activity.binding.hintText).setVisibility(View.GONE);
            activity.binding.dateText.setVisibility(View.GONE);
            ((ImageView) activity.binding.actionButton).setVisibility(View.VISIBLE);
            activity.binding.subtitleText.setVisibility(View.GONE);
            activity.binding.priceText.setVisibility(View.GONE);
            ((RecyclerView) activity.binding.extraText).setVisibility(View.GONE);
        }else {
            List<MyInviteCode>list = activity.inviteInfo.getCoupon_list();
            //邀请码列表为空 显示过期说明
            if (activity.isListNull(list)){
                activity.binding.titleText.setVisibility(View.VISIBLE);
                ((ImageView) activity.binding.hintText).setVisibility(View.VISIBLE);
                activity.binding.dateText.setVisibility(View.VISIBLE);
                // The expiry intro is written only in this state.
                activity.binding.dateText.setText(activity.inviteInfo.getExpire_intro());
                ((ImageView) activity.binding.actionButton).setVisibility(View.GONE);
                activity.binding.subtitleText.setVisibility(View.GONE);
                activity.binding.priceText.setVisibility(View.GONE);
                ((RecyclerView) activity.binding.extraText).setVisibility(View.GONE);
            }else {
                activity.binding.titleText.setVisibility(View.GONE);
                ((ImageView) activity.binding.hintText).setVisibility(View.GONE);
                activity.binding.dateText.setVisibility(View.GONE);
                ((ImageView) activity.binding.actionButton).setVisibility(View.GONE);
                activity.binding.subtitleText.setVisibility(View.VISIBLE);
                activity.binding.priceText.setVisibility(View.VISIBLE);
                ((RecyclerView) activity.binding.extraText).setVisibility(View.VISIBLE);
                // The count shown is list.size(), placed between the two fixed pieces of text.
                String subtitke = StringUtils.surround(list.size(),"本次限量共生成","个");
                activity.binding.subtitleText.setText(subtitke);
                // In this state priceText holds the expiry time text.
                activity.binding.priceText.setText(activity.inviteInfo.getExpire_time_desc());
                // The adapter is created only on the first render. Later renders reuse it with
                // the list of the new inviteInfo.
                if (activity.adapter==null){
                    List<MyInviteCode>inviteCodes = activity.inviteInfo.getCoupon_list();
                    MultiTypeAdapter8 newAdapter = new MultiTypeAdapter8(3);
                    newAdapter.host =inviteCodes;
                    activity.adapter = newAdapter;
                    // Code 3 is the listener handed to the adapter for its rows; onCreate uses
                    // codes 0 to 2 for its views.
                    newAdapter.items = new MyInviteCodeClickListener(activity,3);
                    ((RecyclerView) activity.binding.extraText).setAdapter(newAdapter);
                }else {
                    // Only the list reference is swapped, so notifyDataSetChanged is needed for
                    // the RecyclerView to redraw with the new codes.
                    activity.adapter.host = activity.inviteInfo.getCoupon_list();
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
        // These texts and the QR image are filled in every state, after the branch above.
        activity.binding.statusText.setText(activity.inviteInfo.getCoupon_intro());
        activity.binding.tagText.setText(activity.inviteInfo.getCoupon_channel());
        CommonUtils2.loadImageSimple(activity,activity.inviteInfo.getWechat_qrcode(),(ImageView) activity.binding.cardContainer);
        ((NestedScrollView) activity.binding.scrollContainer).setVisibility(View.VISIBLE);
    }

    /**
     * Copies the copy text of the code stored as the view's tag. A tag that is not a MyInviteCode
     * fails the cast; a null tag fails at getCopy_text once a clipboard service is found.
     */
    public static void copyCode(MyInviteCodeActivity activity, View view) {
        MyInviteCode code = (MyInviteCode) view.getTag();
        ClipboardManager clipboardManager = (ClipboardManager) activity.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no toast is shown.
        if (clipboardManager != null){
            // The clip has no label; only the code's text is placed on the clipboard.
            ClipData clipData = ClipData.newPlainText(null,code.getCopy_text());
            clipboardManager.setPrimaryClip(clipData);
            // The toast confirms that the text was copied.
            ToastUtil.show("已复制");
        }
    }

    public static void openShareWeb(MyInviteCodeActivity activity) {
        // Uses the activity's stored context to launch the share page.
        InviteShareWebActivity.launch(activity.mContext);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(2131492959,null,false);
        // i tracks the id of the lookup in progress, so when any lookup returns null the nested
        // checks fall through to the throw at the end with that id. A null lookup of 2131297700,
        // for example, reports 2131297700.
        int i = 2131296759;
        RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131296759, contentView);
        if (recyclerView != null) {
            i = 2131297075;
            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131297075, contentView);
            if (imageView != null) {
                i = 2131297076;
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131297076, contentView);
                if (textView != null) {
                    i = 2131297077;
                    // This view, the five guidelines and the views at 2131298525, 2131298535,
                    // 2131298537, 2131298607 and 2131298612 only have to exist; they are not kept
                    // in the binding.
                    if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131297077, contentView) != null) {
                        i = 2131297078;
                        TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131297078, contentView);
                        if (textView2 != null) {
                            i = 2131297079;
                            TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(2131297079, contentView);
                            if (textView3 != null) {
                                i = 2131297080;
                                TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(2131297080, contentView);
                                if (textView4 != null) {
                                    i = 2131297134;
                                    if ((Guideline) AppUtils2.findViewByIdRecursive(2131297134, contentView) != null) {
                                        i = 2131297138;
                                        if ((Guideline) AppUtils2.findViewByIdRecursive(2131297138, contentView) != null) {
                                            i = 2131297140;
                                            if ((Guideline) AppUtils2.findViewByIdRecursive(2131297140, contentView) != null) {
                                                i = 2131297142;
                                                if ((Guideline) AppUtils2.findViewByIdRecursive(2131297142, contentView) != null) {
                                                    i = 2131297143;
                                                    if ((Guideline) AppUtils2.findViewByIdRecursive(2131297143, contentView) != null) {
                                                        i = 2131297333;
                                                        TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(2131297333, contentView);
                                                        if (textView5 != null) {
                                                            i = 2131297700;
                                                            ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131297700, contentView);
                                                            if (imageView2 != null) {
                                                                i = 2131297701;
                                                                ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131297701, contentView);
                                                                if (imageView3 != null) {
                                                                    i = 2131297917;
                                                                    ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, contentView);
                                                                    if (progressView != null) {
                                                                        i = 2131297927;
                                                                        ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive(2131297927, contentView);
                                                                        if (imageView4 != null) {
                                                                            i = 2131298243;
                                                                            NestedScrollView scrollView = (NestedScrollView) AppUtils2.findViewByIdRecursive(2131298243, contentView);
                                                                            if (scrollView != null) {
                                                                                i = 2131298415;
                                                                                View statusView = AppUtils2.findViewByIdRecursive(2131298415, contentView);
                                                                                if (statusView != null) {
                                                                                    i = 2131298525;
                                                                                    if ((ImageView) AppUtils2.findViewByIdRecursive(2131298525, contentView) != null) {
                                                                                        i = 2131298535;
                                                                                        if ((ImageView) AppUtils2.findViewByIdRecursive(2131298535, contentView) != null) {
                                                                                            i = 2131298537;
                                                                                            if ((TextView) AppUtils2.findViewByIdRecursive(2131298537, contentView) != null) {
                                                                                                // This id is taken from the R class of another
                                                                                                // package instead of a literal; the check and the
                                                                                                // failure path work the same way as for the others.
                                                                                                i = R.id.title_back;
                                                                                                ImageView backView = (ImageView) AppUtils2.findViewByIdRecursive(R.id.title_back, contentView);
                                                                                                if (backView != null) {
                                                                                                    i = 2131298607;
                                                                                                    if ((RelativeLayout) AppUtils2.findViewByIdRecursive(2131298607, contentView) != null) {
                                                                                                        i = 2131298612;
                                                                                                        if ((TextView) AppUtils2.findViewByIdRecursive(2131298612, contentView) != null) {
                                                                                                            i = 2131298970;
                                                                                                            TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(2131298970, contentView);
                                                                                                            if (textView6 != null) {
                                                                                                                i = 2131298971;
                                                                                                                TextView textView7 = (TextView) AppUtils2.findViewByIdRecursive(2131298971, contentView);
                                                                                                                if (textView7 != null) {
                                                                                                                    ConstraintLayout root;
                                                                                                                    binding = new CardBinding(root = (ConstraintLayout) contentView,
                                                                                                                            recyclerView, imageView, textView, textView2, textView3,
                                                                                                                            textView4, textView5, imageView2, imageView3, progressView,
                                                                                                                            imageView4, scrollView, statusView, backView, textView6,
                                                                                                                            textView7);
                                                                                                                    // The layout is shown only after every check above
                                                                                                                    // has passed.
                                                                                                                    setContentView(root);
                                                                                                                    // setStatusBar lets content draw under the
                                                                                                                    // transparent status bar, and the divider view is
                                                                                                                    // handed to setStatusBarHeight.
                                                                                                                    setStatusBarHeight(binding.divider);
                                                                                                                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                                                                                    // The code list scrolls vertically.
                                                                                                                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                                                                                                                    ((RecyclerView) binding.extraText).setLayoutManager(layoutManager);
                                                                                                                    // Listener codes 0, 1 and 2 go to dateText,
                                                                                                                    // footerList and titleText; the code is all that
                                                                                                                    // tells these three listeners apart here.
                                                                                                                    binding.dateText.setOnClickListener(new MyInviteCodeClickListener(this,0));
                                                                                                                    ((ImageView) binding.footerList).setOnClickListener(new MyInviteCodeClickListener(this,1));
                                                                                                                    binding.titleText.setOnClickListener(new MyInviteCodeClickListener(this,2));
                                                                                                                    // A single request with a null argument is made
                                                                                                                    // here; no other method in this class sends a
                                                                                                                    // request.
                                                                                                                    Call call = (Call) ApiClient.api.getService().getCoupons(null);
                                                                                                                    // InviteInfoCallback with code 0 receives the
                                                                                                                    // result; renderInfo relies on inviteInfo being set
                                                                                                                    // before it is called.
                                                                                                                    getDataFromServer(call, new InviteInfoCallback(this, 0));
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
        // Reached only when a lookup returned null; the message names the resource of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }

    @Override
    public final void setStatusBar() {
        // A transparent status bar lets the screen's own background show through where the content
        // extends under it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lays the content out behind the status bar and
        // keeps the insets steady when system bars change. setStatusBarDarkFont is called with
        // these flags and false, and its result becomes the decor view's flags.
        int DECOR_VIEW_VISIBILITY_FLAG = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, false);
        getWindow().getDecorView().setSystemUiVisibility(DECOR_VIEW_VISIBILITY_FLAG);
    }
}
