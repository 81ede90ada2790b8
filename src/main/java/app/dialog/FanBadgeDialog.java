/*
 * Shows a fan badge card for a user. onCreateView inflates the layout, checks every required view
 * and keeps them in an ExtraItem binding, then attaches BuyFansClickListener actions 0 to 2 to
 * three of its views. onActivityCreated runs after the view exists and reads the level, avatar,
 * name and verification flag from the arguments to fill the card. It then takes the badge list
 * left in TempDataUtil and builds a grid with one column per item, whose adapter reports clicks
 * through BuyFansClickListener action 3.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.MultiTypeAdapter3;
import binding.ExtraItem;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;
import app.common.CommonUtils2;
import app.holder.PreviewHolder;
import app.ui4.AppUtils2;

public class FanBadgeDialog extends BaseDialogFragment {

    public ExtraItem binding;
    /**
     * Badge level from the arguments: 0, 1 and 2 each pick an icon and a label, and other values
     * leave the layout's defaults.
     */
    public int level;
    /**
     * Copied into the adapter's limit when the grid is built; it is not read from the arguments.
     */
    public int flag;
    public String avatar;
    public String name;
    /**
     * Badge list taken from TempDataUtil; the same list object is handed to the adapter.
     */
    public List items;
    /**
     * 1 shows the verified mark; any other value hides it, including the default 0 when the key is
     * absent.
     */
    public int authenticated;
    public MultiTypeAdapter3 adapter;
    public PreviewHolder userInfo;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493110, container, false);
        // Id of the view being looked up, reported when it is missing
        int missingId = 2131296469;
        ImageView avatarView = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, view);
        if (avatarView != null) {
            missingId = 2131296500;
            // Checked for presence only; this view is not passed to the binding.
            if ((LinearLayout) AppUtils2.findViewByIdRecursive(2131296500, view) != null) {
                missingId = 2131296501;
                View divider = AppUtils2.findViewByIdRecursive(2131296501, view);
                if (divider != null) {
                    missingId = 2131296724;
                    CheckBox checkBox = (CheckBox) AppUtils2.findViewByIdRecursive(2131296724, view);
                    if (checkBox != null) {
                        missingId = 2131296751;
                        ImageView closeView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, view);
                        if (closeView != null) {
                            missingId = 2131296790;
                            Button button = (Button) AppUtils2.findViewByIdRecursive(2131296790, view);
                            if (button != null) {
                                missingId = 2131297004;
                                ImageView levelView = (ImageView) AppUtils2.findViewByIdRecursive(2131297004, view);
                                if (levelView != null) {
                                    missingId = 2131297005;
                                    TextView levelText = (TextView) AppUtils2.findViewByIdRecursive(2131297005, view);
                                    if (levelText != null) {
                                        missingId = 2131297675;
                                        TextView nameView = (TextView) AppUtils2.findViewByIdRecursive(2131297675, view);
                                        if (nameView != null) {
                                            missingId = 2131298141;
                                            RecyclerView recyclerView = (RecyclerView) AppUtils2.findViewByIdRecursive(2131298141, view);
                                            if (recyclerView != null) {
                                                missingId = 2131298163;
                                                ImageView verifiedView = (ImageView) AppUtils2.findViewByIdRecursive(2131298163, view);
                                                if (verifiedView != null) {
                                                    missingId = 2131298535;
                                                    if ((TextView) AppUtils2.findViewByIdRecursive(2131298535, view) != null) {
                                                        missingId = 2131298537;
                                                        TextView actionText = (TextView) AppUtils2.findViewByIdRecursive(2131298537, view);
                                                        if (actionText != null) {
                                                            // The cast assumes the inflated layout's root is a
                                                            // ConstraintLayout.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            this.binding = new ExtraItem(root, avatarView, divider, checkBox, closeView, button, levelView, levelText, nameView, recyclerView, verifiedView, actionText);
                                                            Window window = this.getDialog().getWindow();
                                                            // Zero decor padding lets the layout reach the
                                                            // window's edges; the window's width and height are
                                                            // left as they are.
                                                            window.getDecorView().setPadding(0, 0, 0, 0);
                                                            window.setBackgroundDrawable(new ColorDrawable());
                                                            // Three views get actions 0 to 2; action 3 goes to
                                                            // the grid adapter below.
                                                            this.binding.jd.setOnClickListener(new BuyFansClickListener(this, 0));
                                                            this.binding.remind.setOnClickListener(new BuyFansClickListener(this, 1));
                                                            this.binding.name1.setOnClickListener(new BuyFansClickListener(this, 2));
                                                            return root;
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
        // Reached only when some lookup returned null, naming that view by its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Touches outside the window no longer close it; back still follows the dialog's
        // cancelable setting.
        getDialog().setCanceledOnTouchOutside(false);
        // Arguments must be present. An absent string key reads as null, and an absent level reads
        // as 0, which shows the first badge.
        level = getArguments().getInt("level");
        avatar = getArguments().getString("avatar");
        name = getArguments().getString("name");
        authenticated = getArguments().getInt("rengzheng", 0);
        // binding was set in onCreateView, which the fragment lifecycle runs before this method.
        CommonUtils2.loadCropCircleImage(FanBadgeDialog.this, avatar, 0, binding.avatar);

        binding.name.setText(name);
        if (authenticated == 1) {
            binding.iamAutonym.setVisibility(View.VISIBLE);
        } else {
            binding.iamAutonym.setVisibility(View.GONE);
        }
        // For example, level 1 shows the second icon and its label, while level 3 changes neither
        // view.
        if (level == 0) {
            binding.level.setImageResource(2131231623);
            binding.tvLevel.setText("铁粉");
        } else if (level == 1) {
            binding.level.setImageResource(2131231624);
            binding.tvLevel.setText("银粉");
        } else if (level == 2) {
            binding.level.setImageResource(2131231625);
            binding.tvLevel.setText("金粉");
        }

        // Takes the shared list and clears its slot, so each list feeds one dialog. The list must
        // be set before this runs; a dialog made again (e.g. after a rotation) finds the slot empty
        // and closes, as it has no items to show.
        items = TempDataUtil.instance().tagList;
        TempDataUtil.instance().tagList = null;
        if (items == null) {
            dismiss();
            return;
        }
        // One column per badge, so three badges sit in one row of three columns.
        int spanCount = items.size();

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        binding.recyclerView.setLayoutManager(layoutManager);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        // Each side margin depends on the column count: 22, 16 or 18 dp for 1, 2 or 3 columns.
        // Larger counts keep the layout's margins.
        if (spanCount == 1) {
            int padding = AppUtils.dpToPx(getContext(), 22.0F);
            lp.rightMargin = padding;
            lp.leftMargin = padding;
        } else if (spanCount == 2) {
            int padding = AppUtils.dpToPx(getContext(), 16.0F);
            lp.rightMargin = padding;
            lp.leftMargin = padding;
        } else if (spanCount == 3) {
            int padding = AppUtils.dpToPx(getContext(), 18.0F);
            lp.rightMargin = padding;
            lp.leftMargin = padding;
        }
        // The layout params are edited in place, so they are set back to make the view apply the
        // new margins.
        binding.recyclerView.setLayoutParams(lp);
        Context context = getContext();
        // The adapter's host, items, listener and limit are all set before it is attached, so it
        // has them when it first binds.
        MultiTypeAdapter3 badgeAdapter = new MultiTypeAdapter3(2);
        badgeAdapter.host = context;
        badgeAdapter.items = items;
        adapter = badgeAdapter;
        badgeAdapter.clickListener = new BuyFansClickListener(this, 3);
        badgeAdapter.limit = flag;
        binding.recyclerView.setAdapter(badgeAdapter);
    }

}
