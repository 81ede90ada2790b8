/*
 * Shows a centred dialog listing how a charm score goes up and down, built from a CharmRule handed
 * over through the shared TempDataUtil slot. onCreateView inflates the layout, checks that every
 * required view exists, wraps them in a DayRecommendBinding, sizes the window and wires the close
 * button. onActivityCreated, which the fragment lifecycle calls after that, reads the binding to
 * fill two vertical lists and two description texts. Each list gets three CharmScoreRule rows with
 * fixed labels and a signed score taken from the add or sub part of the rule.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.call.ui.CallUtils2;
import app.geometry.DayRecommendBinding;
import app.ui4.AppUtils2;
import text.StringUtils;

import com.prilalia.app.BaseDialogFragment;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.model.CharmAddRule;
import com.dx.prilalia.model.CharmRule;
import com.dx.prilalia.model.CharmScoreRule;
import com.dx.prilalia.model.CharmSubRule;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import io.rong.imlib.R;

import java.util.ArrayList;
import java.util.List;

public class CharmRuleDialog  extends BaseDialogFragment {

    /**
     * Set only in onCreateView; onActivityCreated relies on it being non-null, which holds because
     * the framework calls onCreateView first.
     */
    public DayRecommendBinding binding;
    /**
     * Holds the rule taken from TempDataUtil for the life of this dialog; null means there is
     * nothing to show.
     */
    public CharmRule charmRule;
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each list gets its own LinearLayoutManager because a layout manager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) binding.addRuleList).setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) binding.subRuleList).setLayoutManager(layoutManager1);
        // Takes the rule and clears the shared slot, so each hand-over is used only once. The
        // caller must set TempDataUtil.instance().charmRule before every show; a dialog made again
        // (e.g. after a rotation) finds the slot empty and closes, as it has no rule to show.
        charmRule = TempDataUtil.instance().charmRule;
        TempDataUtil.instance().charmRule = null;
        // The early return stops the list setup below, which would otherwise read the null rule.
        if (charmRule == null) {
            dismiss();
            return;
        }
        // Gain rows: each score is the CharmAddRule value with "+" in front, so a call_one_minute
        // value of 2 shows as "+2"; rows appear in the order they are added here.
        CharmAddRule charmAddRule = charmRule.getCharm_add_rule();
        List<CharmScoreRule> dataList = new ArrayList<>();
        CharmScoreRule charmScoreRule = new CharmScoreRule();
        charmScoreRule.setName("通话评价满意");
        charmScoreRule.setScore("+"+charmAddRule.getCall_reply_good());
        dataList.add(charmScoreRule);

        charmScoreRule = new CharmScoreRule();
        charmScoreRule.setName("每通话1分钟");
        charmScoreRule.setScore("+"+charmAddRule.getCall_one_minute());
        dataList.add(charmScoreRule);

        charmScoreRule = new CharmScoreRule();
        charmScoreRule.setName("邀请1位好友");
        charmScoreRule.setScore("+"+charmAddRule.getInvite_user());
        dataList.add(charmScoreRule);

        // The adapter is given the raw list as built, three rows, with this dialog as its first
        // argument.
        MultiTypeAdapter adapter = new MultiTypeAdapter(this, (ArrayList) dataList);
        ((RecyclerView) binding.addRuleList).setAdapter(adapter);

        // Gain description: a fixed heading line, then each entry followed by a newline; an empty
        // array leaves only the heading and its newline.
        String[] des = charmRule.getCharm_add_description();
        String desStr = "说明：\n";
        for (String s : des) {
            desStr += s + "\n";
        }
        // The loop leaves a newline after the last entry; the whole string goes through
        // StringUtils.dropLast(1, 0, ...) before it is shown.
        String descText = StringUtils.dropLast(1, 0, desStr);
        ((TextView) binding.addDescription).setText(descText);

        // Loss rows mirror the gain rows but put "-" in front, so a reject_call value of 5 shows
        // as "-5".
        CharmSubRule charmSubRule = charmRule.getCharm_sub_rule();
        List<CharmScoreRule> dataList1 = new ArrayList<>();
        charmScoreRule = new CharmScoreRule();
        charmScoreRule.setName("拒接来电");
        charmScoreRule.setScore("-"+charmSubRule.getReject_call());
        dataList1.add(charmScoreRule);

        charmScoreRule = new CharmScoreRule();
        charmScoreRule.setName("来电未接听");
        charmScoreRule.setScore("-"+charmSubRule.getNot_answer_call());
        dataList1.add(charmScoreRule);

        charmScoreRule = new CharmScoreRule();
        charmScoreRule.setName("通话评价不满意");
        charmScoreRule.setScore("-"+charmSubRule.getCall_reply_bad());
        dataList1.add(charmScoreRule);

        MultiTypeAdapter adapter1 = new MultiTypeAdapter(this, (ArrayList) dataList1);
        ((RecyclerView) binding.subRuleList).setAdapter(adapter1);

        // Unlike the gain text this one has no heading, so an empty array leaves the text empty.
        String[] des2 = charmRule.getCharm_sub_description();
        String desStr2 = "";
        for (String s : des2) {
            desStr2 += s + "\n";
        }
        String descText2 = StringUtils.dropLast(1, 0, desStr2);
        ((TextView) binding.subDescription).setText(descText2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is added, so this comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2131493117, container, false);
        // Every view of the layout is required; a missing one fails with its resource name.
        int i = 2131296360;
        // Views kept in locals go into the binding; the later ones behind a bare null check only
        // have to exist and are not used again.
        RecyclerView addRuleList = (RecyclerView) AppUtils2.findViewByIdRecursive(i, view);
        if (addRuleList != null) {
            i = 2131296362;
            TextView addDescription = (TextView) AppUtils2.findViewByIdRecursive(i, view);
            if (addDescription != null) {
                i = 2131296521;
                View firstLineLeft = AppUtils2.findViewByIdRecursive(i, view);
                if (firstLineLeft != null) {
                    i = 2131296522;
                    View firstLineRight = AppUtils2.findViewByIdRecursive(i, view);
                    if (firstLineRight != null) {
                        i = 2131296571;
                        TextView subDescription = (TextView) AppUtils2.findViewByIdRecursive(i, view);
                        if (subDescription != null) {
                            i = 2131296751;
                            ImageView closeButton = (ImageView) AppUtils2.findViewByIdRecursive(i, view);
                            if (closeButton != null) {
                                i = 2131296850;
                                RecyclerView subRuleList = (RecyclerView) AppUtils2.findViewByIdRecursive(i, view);
                                if (subRuleList != null) {
                                    i = 2131297531;
                                    View secondLineLeft = AppUtils2.findViewByIdRecursive(i, view);
                                    if (secondLineLeft != null) {
                                        i = 2131297532;
                                        View secondLineRight = AppUtils2.findViewByIdRecursive(i, view);
                                        if (secondLineRight != null) {
                                            i = 2131297917;
                                            if ((ProgressView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                i = 2131298243;
                                                if ((NestedScrollView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                    i = 2131298525;
                                                    if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                        i = 2131298535;
                                                        if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                            i = 2131298537;
                                                            if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                                i = 2131298538;
                                                                if ((ConstraintLayout) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                                    i = R.id.title;
                                                                    if ((TextView) AppUtils2.findViewByIdRecursive(i, view) != null) {
                                                                        // The binding takes the root and nine views in this
                                                                        // exact order; swapping arguments would attach the
                                                                        // wrong view to a field.
                                                                        binding = new DayRecommendBinding((ConstraintLayout) view, addRuleList, addDescription, firstLineLeft, firstLineRight, subDescription, closeButton, subRuleList, secondLineLeft, secondLineRight);
                                                                        Window window = getDialog().getWindow();
                                                                        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
                                                                        // The returned attributes are edited and written
                                                                        // back with applyWindowAttributes; on a
                                                                        // 1080-pixel-wide screen the width is (int) 907.2 =
                                                                        // 907, the height follows the content and the dialog
                                                                        // is centred.
                                                                        final WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                                        attributes.width = (int) (dm.widthPixels * 0.84);
                                                                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                        attributes.gravity = Gravity.CENTER;
                                                                        CallUtils2.applyWindowAttributes(window, attributes);
                                                                        ((ImageView) binding.closeButton).setOnClickListener(new GenericClickListener(this, 23));
                                                                        return (ConstraintLayout) view;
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
        // Reached only when a lookup returned null; i still holds that view's ID, so
        // getResourceName puts its name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

    }
}
