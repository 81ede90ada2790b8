package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;

/**
 * The view binding of the level screen: the title bar, the charm score and rule entries, the two
 * rule lists and five foldable sections (upgrade, downgrade, reward, rights, score rule), each an
 * arrow icon that toggles its content, and the charm facts the screen fills in. Views the caller
 * only checks for are not kept.
 */
public final class MyLevelBinding {
    public final ConstraintLayout root;
    public final View statusBar, ruleText, ruleView;
    public final ImageView titleBack;
    public final TextView titleText;
    public final RecyclerView levelRecyclerView, ruleRecyclerView;
    public final ImageView sectionIcon1, sectionIcon2, sectionIcon3, sectionIcon4, sectionIcon5;
    public final View sectionContent1, sectionContent2, sectionContent3, sectionContent4, sectionContent5;
    /** The arrows are also the section headers' tap targets; levelIcon is the level badge. */
    public final View listTitleIcon, descIcon, tipIcon, charmIcon;
    public final ImageView levelIcon, levelImage, avatarImage;
    // as the screen's callback names the views
    public final TextView upgradeText, downgradeText, incomeRuleText, effectiveTimeText, incomeRateText, priceText,
            rankText, scoreText;
    public final RecyclerView levelRuleList, levelRightsList;
    public final ProgressView loadingView;

    public MyLevelBinding(ConstraintLayout root, ImageView avatar, View firstTop, View secondTop, TextView callPrice,
                          TextView callRate, ImageView degradeArrow, TextView degradeText, View middle, View middle1,
                          ProgressView progressView, ImageView rewardArrow, TextView rewardText,
                          ConstraintLayout rightsTable, ImageView rightsArrow, RecyclerView rightsRule,
                          ImageView ruleArrow, ConstraintLayout ruleTable, RecyclerView scoreRule, View statusBar,
                          View spacer, TextView label, TextView time, View tipView, ImageView titleBack,
                          TextView titleText, ImageView typeImage, ImageView typeName, ImageView upgradeArrow,
                          TextView upgradeText, TextView weekCharm, TextView weekRank) {
        this.root = root;
        this.statusBar = statusBar;
        this.titleBack = titleBack;
        this.titleText = titleText;
        this.ruleText = weekCharm;
        this.ruleView = tipView;
        this.levelRecyclerView = rightsRule;
        this.ruleRecyclerView = scoreRule;
        this.sectionIcon1 = upgradeArrow;
        this.sectionContent1 = upgradeText;
        this.sectionIcon2 = degradeArrow;
        this.sectionContent2 = degradeText;
        this.sectionIcon3 = rewardArrow;
        this.sectionContent3 = rewardText;
        this.sectionIcon4 = rightsArrow;
        this.sectionContent4 = rightsTable;
        this.sectionIcon5 = ruleArrow;
        this.sectionContent5 = ruleTable;
        this.listTitleIcon = upgradeArrow;
        this.descIcon = degradeArrow;
        this.tipIcon = rewardArrow;
        this.levelIcon = typeName;
        this.levelImage = typeImage;
        this.avatarImage = avatar;
        this.upgradeText = upgradeText;
        this.downgradeText = degradeText;
        this.incomeRuleText = rewardText;
        this.effectiveTimeText = time;
        this.incomeRateText = callRate;
        this.priceText = callPrice;
        this.rankText = weekRank;
        this.scoreText = weekCharm;
        this.levelRuleList = scoreRule;
        this.levelRightsList = rightsRule;
        this.loadingView = progressView;
        this.charmIcon = ruleArrow;
    }
}
