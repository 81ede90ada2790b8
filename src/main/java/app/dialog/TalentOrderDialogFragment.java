/*
 * Shows an order dialog for a talent item. It displays the provider's avatar and nickname, the
 * item's icon, name, price per duration, description and like count, up to three labels, and a
 * quantity with its total price. onCreateView inflates the layout, checks each required view,
 * builds a BlurInfoBinding, attaches InviteDialogClick listeners of types 0 to 3 and sizes the
 * window. onActivityCreated builds the talent from the fragment arguments plus a record left in
 * the shared TempDataUtil. It closes at once when no record is waiting, and otherwise fills the
 * views. adjustCount moves the quantity within 1 to 99; the count text view is the only place the
 * quantity is stored.
 */
package app.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.TalentItem;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import io.rong.imkit.R;

import app.binding2.BlurInfoBinding;
import app.common.CommonUtils2;
import config.AppConfig;
import app.ui4.AppUtils2;
import app.util4.Mappings;
import views.ViewFinder;

public class TalentOrderDialogFragment extends BaseDialogFragment {
    public BlurInfoBinding binding;
    /**
     * Rebuilt on every onActivityCreated; null there means no record was waiting and the dialog
     * closed. adjustCount reads its price.
     */
    public TalentItem talent;
    /**
     * Read from the arguments whenever a bundle exists, regardless of useTalentRecode.
     */
    public String orderChannel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taps outside the window do not cancel the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        TempDataUtil.instance();
        // Cleared first, so the check below sees only a talent built during this call, never one
        // left from an earlier call on the same instance.
        talent = null;
        TempDataUtil.instance();
        Bundle bundle = getArguments();
        if (bundle != null){
            // getBoolean yields false when the key is absent, so arguments without the flag lead
            // to no talent and a dismissal.
            boolean use_talent_recode = bundle.getBoolean("useTalentRecode");
            orderChannel = bundle.getString("talent_order_channel");
            if (use_talent_recode) {
                // getString returns null for a missing key, and such nulls are copied into the
                // talent as they are.
                String nick_name = bundle.getString("user_name");
                String avatar_url = bundle.getString("user_avatar");
                String user_id = bundle.getString("user_id");
                // The record is taken from the TempDataUtil singleton and its slot is cleared at
                // once, so one stored record serves one dialog. A dialog built later finds null
                // and closes, unless a new record has been stored.
                TalentRecode talentRecode = TempDataUtil.instance().talentRecord;
                TempDataUtil.instance().talentRecord = null;
                if (talentRecode != null){
                    // The item merges both sources: user id, nickname and avatar come from the
                    // arguments, and everything else comes from the record, whose good_num becomes
                    // the like count.
                    talent = new TalentItem();
                    talent.setUser_id(user_id);
                    talent.setNickname(nick_name);
                    talent.setAvatar(avatar_url);
                    talent.setName(talentRecode.getName());
                    talent.setIcon(talentRecode.getIcon());
                    talent.setPrice(talentRecode.getPrice());
                    talent.setDuration(talentRecode.getDuration());
                    talent.setDescription(talentRecode.getDescription());
                    talent.setLabel(talentRecode.getLabel());
                    talent.setId(talentRecode.getId());
                    talent.setLike_count(talentRecode.getGood_num());
                }
            }
        }

        // Everything from here on reads talent. It is filled only when useTalentRecode is true and
        // a record was waiting; otherwise (e.g. the dialog is made again after a rotation) it closes.
        if (talent == null) {
            dismiss();
            return;
        }
        // The avatar is loaded cropped to a circle.
        CommonUtils2.loadCropCircleImage(this, talent.getAvatar(), 2131230854, (ImageView) binding.avatarImage);
        binding.nicknameText.setText(talent.getNickname());
        String icon = talent.getIcon();
        // 相对路径的图标补全为完整地址
        if (icon != null && !icon.startsWith("http")) {
            // A null icon skips this branch and reaches the loader unchanged. Any value starting
            // with "http", which includes "https", is used as it is. Others, such as "a/b.png",
            // are passed with AppConfig.ossUrlPrefix to Mappings.concatTwo.
            icon = Mappings.concatTwo(AppConfig.ossUrlPrefix, icon);
        }
        CommonUtils2.loadImageSimple( this, icon, (ImageView) binding.iconImage);
        binding.nameText.setText(talent.getName());
        ((TextView) binding.priceText).setText(talent.getPrice() + "/" + talent.getDuration() + "分钟");
        binding.descriptionText.setText(talent.getDescription());
        // String.valueOf makes the count into text; a bare int passed to setText would be taken as
        // a string resource id.
        binding.likeCountText.setText(String.valueOf(talent.getLike_count()));

        String label = talent.getLabel();
        // An empty label hides all three label views. INVISIBLE keeps their space, so the layout
        // does not shift.
        if (isStringEmpty(label)) {
            ((TextView) binding.firstLabel).setVisibility(View.INVISIBLE);
            ((TextView) binding.secondLabel).setVisibility(View.INVISIBLE);
            ((TextView) binding.thirdLabel).setVisibility(View.INVISIBLE);
        } else {
            // split drops trailing empty parts. "a,b" gives two parts and hides the third label,
            // "a,b,c,d" shows the first three and ignores "d", ",b" shows an empty first label,
            // and "," gives no parts at all, so every branch below hides its label.
            String[] temp = label.split(",");
            int len = temp.length;
            // Each label is shown and filled only when its part exists, and hidden otherwise, so
            // no label keeps text from an earlier call.
            if (len >= 1) {
                ((TextView) binding.firstLabel).setVisibility(View.VISIBLE);
                ((TextView) binding.firstLabel).setText(temp[0]);
            } else {
                ((TextView) binding.firstLabel).setVisibility(View.INVISIBLE);
            }
            if (len >= 2) {
                ((TextView) binding.secondLabel).setVisibility(View.VISIBLE);
                ((TextView) binding.secondLabel).setText(temp[1]);
            } else {
                ((TextView) binding.secondLabel).setVisibility(View.INVISIBLE);
            }
            if (len >= 3) {
                ((TextView) binding.thirdLabel).setVisibility(View.VISIBLE);
                ((TextView) binding.thirdLabel).setText(temp[2]);
            } else {
                ((TextView) binding.thirdLabel).setVisibility(View.INVISIBLE);
            }
        }

        // The quantity is read back from the count view, so that view's initial text must parse as
        // an integer or parseInt throws. The total is price times count: price 50 with count 2
        // shows "100".
        int count = Integer.parseInt(((TextView) binding.countText).getText().toString());
        int price = talent.getPrice() * count;
        ((TextView) binding.totalPriceText).setText(String.valueOf(price));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去掉Dialog默认显示的标题
        getDialog().requestWindowFeature( Window.FEATURE_NO_TITLE);
        // Inflated without attaching; the dialog fragment adds the returned view itself.
        View contentView = inflater.inflate(2131493159, container, false);
        // 依次查找必需的控件，缺失时抛出异常
        int missingId = R.id.add;
        if ((ImageView) ViewFinder.findChildViewById(R.id.add, contentView) != null) {
            missingId = 2131296363;
            View backgroundView = ViewFinder.findChildViewById(2131296363, contentView);
            if (backgroundView != null) {
                missingId = 2131296469;
                ImageView avatarView = (ImageView) ViewFinder.findChildViewById(2131296469, contentView);
                if (avatarView != null) {
                    missingId = 2131296473;
                    View avatarBackground = ViewFinder.findChildViewById(2131296473, contentView);
                    if (avatarBackground != null) {
                        missingId = 2131296501;
                        // Four views, this one included, are only checked for presence and are not
                        // passed to the binding.
                        if ((ImageView) ViewFinder.findChildViewById(2131296501, contentView) != null) {
                            missingId = 2131296751;
                            ImageView closeImage = (ImageView) ViewFinder.findChildViewById(2131296751, contentView);
                            if (closeImage != null) {
                                missingId = 2131296790;
                                View confirmView = ViewFinder.findChildViewById(2131296790, contentView);
                                if (confirmView != null) {
                                    missingId = 2131296860;
                                    TextView firstText = (TextView) ViewFinder.findChildViewById(2131296860, contentView);
                                    if (firstText != null) {
                                        missingId = 2131297116;
                                        TextView secondText = (TextView) ViewFinder.findChildViewById(2131297116, contentView);
                                        if (secondText != null) {
                                            missingId = 2131297637;
                                            TextView thirdText = (TextView) ViewFinder.findChildViewById(2131297637, contentView);
                                            if (thirdText != null) {
                                                missingId = 2131297720;
                                                TextView fourthText = (TextView) ViewFinder.findChildViewById(2131297720,
                                                        contentView);
                                                if (fourthText != null) {
                                                    missingId = 2131297885;
                                                    TextView fifthText = (TextView) ViewFinder.findChildViewById(2131297885,
                                                            contentView);
                                                    if (fifthText != null) {
                                                        missingId = 2131297917;
                                                        ProgressView progressView = (ProgressView) ViewFinder
                                                                .findChildViewById(2131297917, contentView);
                                                        if (progressView != null) {
                                                            missingId = 2131298143;
                                                            if ((ImageView) ViewFinder.findChildViewById(2131298143, contentView) != null) {
                                                                missingId = 2131298145;
                                                                View panelView = ViewFinder.findChildViewById(2131298145, contentView);
                                                                if (panelView != null) {
                                                                    missingId = 2131298480;
                                                                    TextView firstLabel = (TextView) ViewFinder
                                                                            .findChildViewById(2131298480, contentView);
                                                                    if (firstLabel != null) {
                                                                        missingId = 2131298481;
                                                                        TextView secondLabel = (TextView) ViewFinder
                                                                                .findChildViewById(2131298481, contentView);
                                                                        if (secondLabel != null) {
                                                                            missingId = 2131298482;
                                                                            TextView thirdLabel = (TextView) ViewFinder
                                                                                    .findChildViewById(2131298482, contentView);
                                                                            if (thirdLabel != null) {
                                                                                missingId = 2131298507;
                                                                                ImageView iconView = (ImageView) ViewFinder
                                                                                        .findChildViewById(2131298507, contentView);
                                                                                if (iconView != null) {
                                                                                    missingId = 2131298511;
                                                                                    TextView sixthText = (TextView) ViewFinder
                                                                                            .findChildViewById(2131298511, contentView);
                                                                                    if (sixthText != null) {
                                                                                        missingId = 2131298525;
                                                                                        if ((TextView) ViewFinder
                                                                                                .findChildViewById(2131298525, contentView)
                                                                                                != null) {
                                                                                            missingId = 2131298673;
                                                                                            TextView seventhText = (TextView) ViewFinder
                                                                                                    .findChildViewById(2131298673, contentView);
                                                                                            if (seventhText != null) {
                                                                                                ConstraintLayout root = (ConstraintLayout) contentView;
                                                                                                // The root and eighteen kept views go to
                                                                                                // BlurInfoBinding in its constructor's order. Two
                                                                                                // same-typed arguments swapped would still compile
                                                                                                // but would wire the wrong views.
                                                                                                binding = new BlurInfoBinding(root,
                                                                                                        backgroundView, avatarView,
                                                                                                        avatarBackground, closeImage,
                                                                                                        confirmView, firstText, secondText,
                                                                                                        thirdText, fourthText, fifthText,
                                                                                                        progressView, panelView, firstLabel,
                                                                                                        secondLabel, thirdLabel, iconView,
                                                                                                        sixthText, seventhText);
                                                                                                // InviteDialogClick types 0 to 3 go to the confirm
                                                                                                // view, binding.actionImage, secondaryAction and
                                                                                                // primaryAction. Each listener holds this fragment
                                                                                                // and acts according to its type.
                                                                                                confirmView.setOnClickListener(new InviteDialogClick(this, 0));
                                                                                                ((ImageView) binding.actionImage)
                                                                                                        .setOnClickListener(new InviteDialogClick(this, 1));
                                                                                                binding.secondaryAction.setOnClickListener(new InviteDialogClick(this, 2));
                                                                                                binding.primaryAction.setOnClickListener(new InviteDialogClick(this, 3));
                                                                                                Window window = getDialog().getWindow();
                                                                                                DisplayMetrics dm = getActivity().getResources()
                                                                                                        .getDisplayMetrics();
                                                                                                WindowManager.LayoutParams lp = AppUtils2
                                                                                                        .applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                                                                // The width is 281 dp rounded to pixels: at density
                                                                                                // 2.0, 562 + 0.5 = 562.5, which casts to 562. Height
                                                                                                // wraps the content, and the window is centered.
                                                                                                lp.width = (int) (281 * dm.density + 0.5f);
                                                                                                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                                                lp.gravity = Gravity.CENTER;
                                                                                                AppUtils2.applyWindowAttributes(window, lp);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the resource name of the id still
        // held in missingId.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Steps the quantity by one and redraws the total. It reads the current count from the count
     * view and writes the new one back. It needs the talent built in onActivityCreated for the
     * price.
     */
    public void adjustCount(boolean add) {
        String message = String.valueOf(((TextView) binding.countText).getText());
        int count = Integer.parseInt(message);
        if (add) {
            count++;
            // The increment happens before the cap test, so from 99 the value 100 is rejected and
            // nothing changes. The view is written only when the step is allowed.
            if (count > 99) {
                return;
            }
        } else {
            // At 1 the method returns before decrementing, so the quantity never drops below 1.
            if (count <= 1) {
                return;
            }
            count--;
        }
        ((TextView) binding.countText).setText(String.valueOf(count));
        // The total is recomputed from the new count: price 20 at count 3 shows "60".
        int price = talent.getPrice() * count;
        ((TextView) binding.totalPriceText).setText(String.valueOf(price));
    }
}
