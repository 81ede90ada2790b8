/*
 * Holds a settings-style screen's thirty-nine views in final fields and also exposes an invite
 * screen's names for some of them. The single constructor stores each argument under its generic
 * name, then copies selected ones into public non-final alias fields. An alias and its generic
 * field refer to one object, so text or visibility set through either shows through both.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.NoPaddingTextView;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SettingsScreenBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final NoPaddingTextView descriptionView;

    @NonNull
    public final ImageView photoIcon;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ConstraintLayout firstCard;

    @NonNull
    public final ConstraintLayout secondCard;

    @NonNull
    public final ConstraintLayout thirdCard;

    @NonNull
    public final ConstraintLayout fourthCard;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * Also held as nicknameText. The similarly named nicknameView is aliased as rankValueText
     * instead.
     */
    @NonNull
    public final TextView sectionView;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Also held as thirdLine.
     */
    @NonNull
    public final View thirdDivider;

    /**
     * Each invite tab pairs a label with the divider declared right after it. statusView and
     * fourthDivider become inviteTabText and inviteTabIndicator, versionView and fifthDivider the
     * other tab, logoutView and sixthDivider the people tab, and languageView and seventhDivider
     * the reward tab.
     */
    @NonNull
    public final TextView statusView;

    
    public final View fourthDivider;

    @NonNull
    public final TextView versionView;

    
    public final View fifthDivider;

    @NonNull
    public final TextView logoutView;

    public final View sixthDivider;

    @NonNull
    public final TextView languageView;

    public final View seventhDivider;

    @NonNull
    public final LinearLayout settingsRow;

    
    public final View eighthDivider;

    /**
     * Also held as rewardUnitView, which is typed View in that role.
     */
    @NonNull
    public final NoPaddingTextView bioView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final ImageView editIcon;

    /**
     * Aliased as firstRangeText, with regionView as secondRangeText and addressView as
     * thirdRangeText.
     */
    @NonNull
    public final TextView emailView;

    /**
     * Also held as totalRewardText; this NoPaddingTextView is assignable to that TextView field.
     */
    @NonNull
    public final NoPaddingTextView phoneView;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final View ninthDivider;

    /**
     * Aliased as rankValueText, and genderView as rankingText.
     */
    @NonNull
    public final NoPaddingTextView nicknameView;

    @NonNull
    public final NoPaddingTextView genderView;

    @NonNull
    public final View tenthDivider;

    /**
     * Also held as balanceText.
     */
    @NonNull
    public final TextView birthdayView;

    @NonNull
    public final TextView regionView;

    /** The invite screen's views under the names its callback and click listener read. */
    public ImageView avatarImage;
    public TextView nicknameText, totalRewardText, balanceText, rankValueText, rankingText, firstRangeText,
            secondRangeText, thirdRangeText, inviteTabText, otherTabText, peopleTabText, rewardTabText;
    public View rewardUnitView, thirdLine, inviteTabIndicator, otherTabIndicator, peopleTabIndicator,
            rewardTabIndicator;

    /**
     * Generic fields are filled first, in parameter order, and the aliases after them reuse the
     * same parameters. For example, the sectionView argument ends up in both sectionView and
     * nicknameText. The aliases are set here only, so reassigning one later leaves its generic
     * field unchanged.
     */
    public SettingsScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView, @NonNull NoPaddingTextView descriptionView, @NonNull ImageView photoIcon, @NonNull TextView nameView, @NonNull ConstraintLayout firstCard, @NonNull ConstraintLayout secondCard, @NonNull ConstraintLayout thirdCard, @NonNull ConstraintLayout fourthCard, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull TextView sectionView, @NonNull ProgressView progressView, @NonNull TextView countView, @NonNull RecyclerView listView, @NonNull NestedScrollView scrollContainer, @NonNull SmartRefreshLayout refreshLayout, @NonNull View thirdDivider, @NonNull TextView statusView, @NonNull View fourthDivider, @NonNull TextView versionView, @NonNull View fifthDivider, @NonNull TextView logoutView, @NonNull View sixthDivider, @NonNull TextView languageView, @NonNull View seventhDivider, @NonNull LinearLayout settingsRow, @NonNull View eighthDivider, @NonNull NoPaddingTextView bioView, @NonNull TextView badgeView, @NonNull ImageView editIcon, @NonNull TextView emailView, @NonNull NoPaddingTextView phoneView, @NonNull TextView addressView, @NonNull View ninthDivider, @NonNull NoPaddingTextView nicknameView, @NonNull NoPaddingTextView genderView, @NonNull View tenthDivider, @NonNull TextView birthdayView, @NonNull TextView regionView) {
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.photoIcon = photoIcon;
        this.nameView = nameView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.sectionView = sectionView;
        this.progressView = progressView;
        this.countView = countView;
        this.listView = listView;
        this.scrollContainer = scrollContainer;
        this.refreshLayout = refreshLayout;
        this.thirdDivider = thirdDivider;
        this.statusView = statusView;
        this.fourthDivider = fourthDivider;
        this.versionView = versionView;
        this.fifthDivider = fifthDivider;
        this.logoutView = logoutView;
        this.sixthDivider = sixthDivider;
        this.languageView = languageView;
        this.seventhDivider = seventhDivider;
        this.settingsRow = settingsRow;
        this.eighthDivider = eighthDivider;
        this.bioView = bioView;
        this.badgeView = badgeView;
        this.editIcon = editIcon;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.ninthDivider = ninthDivider;
        this.nicknameView = nicknameView;
        this.genderView = genderView;
        this.tenthDivider = tenthDivider;
        this.birthdayView = birthdayView;
        this.regionView = regionView;
        this.avatarImage = iconView;
        this.nicknameText = sectionView;
        this.totalRewardText = phoneView;
        this.balanceText = birthdayView;
        this.rankValueText = nicknameView;
        this.rankingText = genderView;
        this.rewardUnitView = bioView;
        this.firstRangeText = emailView;
        this.secondRangeText = regionView;
        this.thirdRangeText = addressView;
        this.inviteTabText = statusView;
        this.inviteTabIndicator = fourthDivider;
        this.otherTabText = versionView;
        this.otherTabIndicator = fifthDivider;
        this.peopleTabText = logoutView;
        this.peopleTabIndicator = sixthDivider;
        this.rewardTabText = languageView;
        this.rewardTabIndicator = seventhDivider;
        this.thirdLine = thirdDivider;
    }
}
