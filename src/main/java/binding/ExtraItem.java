/*
 * Holds the bound views of several unrelated screens in one object: each constructor takes one
 * screen's views and stores them, and the fields of the other screens stay null. Every constructor
 * sets all eleven final fields. Some do it by chaining to the eleven-argument report constructor
 * and passing null for what their screen lacks; the others assign them directly. Several
 * constructors also store one view under two field names, so readers may use either name. A screen
 * can rely only on the fields its own constructor filled.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.binding2.TitleBarBinding2;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.view.ProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of the report screen (ReportActivity, activity_report): the reported user's row, the
 * "block too" switch, submit, the text and its image count, the loading view, the reason and image
 * grids, the scroll view and the title bar.
 */
public final class ExtraItem {
    /** The beauty-auth screen's views (BeautifulAuthActivity, activity_beautiful_auth). */
    public TextView coverLabel, photoLabel, talentIntroText, infoText, sampleText1, sampleText2, sampleText3;
    public RecyclerView coverRecyclerView, photoRecyclerView, uriRecyclerView;
    public Button confirmButton;
    public EditText introInput;
    /**
     * On the beauty-auth screen this is the same view as progressView, because its constructor
     * assigns the one parameter to both fields.
     */
    public ProgressView progress;

    /** The fan badge purchase sheet's views (FanBadgeDialog). */
    public ImageView avatar, remind, level, iamAutonym;
    public View divider;
    public CheckBox agreementCheck;
    public Button jd;
    public TextView tvLevel, name, name1;
    public RecyclerView recyclerView;

    /** The voice note card's views (VoiceNoteDialog2). */
    public TextView ageText, nicknameText, durationText;
    public ImageView actionButton, closeButton, genderIcon, playIcon, badgeIcon;
    public LottieAnimationView lottieView;
    public View profileArea;

    /**
     * These are final, so each constructor must assign all eleven exactly once. A screen without
     * one of these views leaves it null, either by passing null through the chained call or by
     * assigning null itself.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout uidLayout;
    public final Switch anonymousSwitch;
    public final Button submitButton;
    public final EditText contentEdit;
    public final TextView countText;
    public final ProgressView progressView;
    public final RecyclerView typeRecycler;
    public final RecyclerView imageRecycler;
    public final NestedScrollView scrollView;
    public final TitleBarBinding2 titleBar;

    // The charm level page (CharmLimitFragment) and the two ranking lists with the user's own rank
    // at the bottom (TrendListFragment: charm ranking; TypedListFragment: guard income ranking);
    // the screens and their callbacks cast each field to the view they bound.
    public Object avatarView, levelBadge, descriptionText, contentLayout, levelIcon, priceText,
            applyButton, levelEntry, levelLayout;
    /**
     * These are typed as Object so the two ranking constructors can put different layout types in
     * one field: myRankLayout holds a RelativeLayout for the charm ranking and a LinearLayout for
     * the guard income ranking. Readers must cast each field to the type their own screen stored.
     */
    public Object myRankLayout, hintLayout, emptyView, distanceText, rankText, rankStatusText, scoreText,
            incomeText, incomeLabel, refreshLayout, listDivider;
    /** Under the names their readers use: the progress view the request callbacks show and hide, the
     *  charm level's number (level_price) and the voice note dialog's call-mode icon. */
    public ProgressView loadMask;
    /**
     * Only the charm level constructor fills this field; every other constructor leaves it null.
     */
    public Object numberText;
    /**
     * Only the voice note constructor fills this field, with the same view as actionButton; it is
     * null elsewhere.
     */
    public ImageView statusIcon;

    /** CharmLimitFragment. */
    public ExtraItem(ConstraintLayout rootView, ImageView avatarView, ImageView levelBadge, TextView descriptionText,
            ConstraintLayout contentLayout, ImageView levelIcon, TextView priceText, TextView nicknameText,
            ImageView applyButton, ProgressView progressView, View levelEntry, ConstraintLayout levelLayout) {
        // The chained report constructor copies progressView into loadMask as well. Every other
        // final field, titleBar included, becomes null on this screen.
        this(rootView, null, null, null, null, null, progressView, null, null, null, null);
        this.avatarView = avatarView;
        this.levelBadge = levelBadge;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.levelIcon = levelIcon;
        // One TextView is stored under two names, so code reading either priceText or numberText
        // changes the same label.
        this.priceText = this.numberText = priceText;
        // This reuses the voice note card's nicknameText field for the charm level page's name
        // label.
        this.nicknameText = nicknameText;
        this.applyButton = applyButton;
        this.levelEntry = levelEntry;
        this.levelLayout = levelLayout;
    }

    /** TrendListFragment (charm ranking). */
    public ExtraItem(ConstraintLayout rootView, RelativeLayout myRankLayout, ConstraintLayout emptyView,
            TextView distanceText, ImageView avatarView, TextView rankText, TextView rankStatusText, TextView scoreText,
            ProgressView progressView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View listDivider) {
        // Chaining keeps only rootView and progressView, and loadMask becomes the same view as
        // progressView. recyclerView is the fan badge field, reused here for the ranking list.
        this(rootView, null, null, null, null, null, progressView, null, null, null, null);
        this.myRankLayout = myRankLayout;
        this.emptyView = emptyView;
        this.distanceText = distanceText;
        this.avatarView = avatarView;
        this.rankText = rankText;
        this.rankStatusText = rankStatusText;
        this.scoreText = scoreText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.listDivider = listDivider;
    }

    /** TypedListFragment (guard income ranking); its bottom bar is also the hint hidden until data comes. */
    public ExtraItem(ConstraintLayout rootView, LinearLayout myRankLayout, TextView incomeText, TextView rankText,
            TextView incomeLabel, ConstraintLayout emptyView, ImageView avatarView, TextView rankStatusText,
            ProgressView progressView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View listDivider) {
        this(rootView, null, null, null, null, null, progressView, null, null, null, null);
        this.myRankLayout = myRankLayout;
        // Both fields point to one LinearLayout, so hiding the hint also hides the user's own rank
        // bar. The charm ranking constructor never sets hintLayout, so it is null there.
        this.hintLayout = myRankLayout;
        this.incomeText = incomeText;
        this.rankText = rankText;
        this.incomeLabel = incomeLabel;
        this.emptyView = emptyView;
        this.avatarView = avatarView;
        this.rankStatusText = rankStatusText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.listDivider = listDivider;
    }

    /**
     * The report screen uses this constructor, and the ranking, charm level and pay screens chain
     * to it. It is the only place that sets loadMask, always to the same view as progressView.
     */
    public ExtraItem(ConstraintLayout rootView, LinearLayout uidLayout, Switch anonymousSwitch, Button submitButton,
            EditText contentEdit, TextView countText, ProgressView progressView, RecyclerView typeRecycler,
            RecyclerView imageRecycler, NestedScrollView scrollView, TitleBarBinding2 titleBar) {
        this.rootView = rootView;
        this.uidLayout = uidLayout;
        this.anonymousSwitch = anonymousSwitch;
        this.submitButton = submitButton;
        this.contentEdit = contentEdit;
        this.countText = countText;
        this.progressView = this.loadMask = progressView;
        this.typeRecycler = typeRecycler;
        this.imageRecycler = imageRecycler;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
    }

    /**
     * The beauty-auth screen also fills the shared final fields with its own views. The confirm
     * button becomes submitButton, the intro input becomes contentEdit, the photo list becomes
     * imageRecycler and the progress view becomes progressView. Because this constructor does not
     * chain, loadMask stays null.
     */
    public ExtraItem(ConstraintLayout rootView, TextView coverLabel, RecyclerView coverRecyclerView, Button confirmButton,
            TextView photoLabel, RecyclerView photoRecyclerView, EditText introInput, ProgressView progress,
            TextView talentIntroText, TitleBarBinding2 titleBar, TextView infoText, RecyclerView uriRecyclerView,
            TextView sampleText1, TextView sampleText2, TextView sampleText3) {
        this.rootView = rootView;
        this.uidLayout = null;
        this.anonymousSwitch = null;
        this.submitButton = confirmButton;
        this.contentEdit = introInput;
        this.countText = null;
        this.progressView = progress;
        this.typeRecycler = null;
        this.imageRecycler = photoRecyclerView;
        this.scrollView = null;
        this.titleBar = titleBar;
        this.coverLabel = coverLabel;
        this.coverRecyclerView = coverRecyclerView;
        this.confirmButton = confirmButton;
        this.photoLabel = photoLabel;
        this.photoRecyclerView = photoRecyclerView;
        this.introInput = introInput;
        this.progress = progress;
        this.talentIntroText = talentIntroText;
        this.infoText = infoText;
        this.uriRecyclerView = uriRecyclerView;
        this.sampleText1 = sampleText1;
        this.sampleText2 = sampleText2;
        this.sampleText3 = sampleText3;
    }

    /**
     * On the fan badge sheet, submitButton and imageRecycler repeat jd and recyclerView.
     * progressView and loadMask stay null, so callbacks that show a loading view find none here.
     */
    public ExtraItem(ConstraintLayout rootView, ImageView avatar, View divider, CheckBox agreementCheck, ImageView remind,
            Button jd, ImageView level, TextView tvLevel, TextView name, RecyclerView recyclerView, ImageView iamAutonym,
            TextView name1) {
        this.rootView = rootView;
        this.uidLayout = null;
        this.anonymousSwitch = null;
        this.submitButton = jd;
        this.contentEdit = null;
        this.countText = null;
        this.progressView = null;
        this.typeRecycler = null;
        this.imageRecycler = recyclerView;
        this.scrollView = null;
        this.titleBar = null;
        this.avatar = avatar;
        this.divider = divider;
        this.agreementCheck = agreementCheck;
        this.remind = remind;
        this.jd = jd;
        this.level = level;
        this.tvLevel = tvLevel;
        this.name = name;
        this.recyclerView = recyclerView;
        this.iamAutonym = iamAutonym;
        this.name1 = name1;
    }

    /**
     * rootView stays null because the card's root is a RelativeLayout, which the ConstraintLayout
     * field cannot hold. The other final fields are null too, so this screen is read only through
     * its own fields.
     */
    public ExtraItem(RelativeLayout root, TextView ageText, ImageView avatar, ImageView actionButton, ImageView closeButton,
            ImageView genderIcon, TextView nicknameText, LottieAnimationView lottieView, ImageView playIcon,
            ImageView badgeIcon, View profileArea, TextView durationText) {
        this.rootView = null;
        this.uidLayout = null;
        this.anonymousSwitch = null;
        this.submitButton = null;
        this.contentEdit = null;
        this.countText = null;
        this.progressView = null;
        this.typeRecycler = null;
        this.imageRecycler = null;
        this.scrollView = null;
        this.titleBar = null;
        this.ageText = ageText;
        this.avatar = avatar;
        // One ImageView is stored as both actionButton and statusIcon, so the call-mode icon and
        // the action button are the same view.
        this.actionButton = this.statusIcon = actionButton;
        this.closeButton = closeButton;
        this.genderIcon = genderIcon;
        this.nicknameText = nicknameText;
        this.lottieView = lottieView;
        this.playIcon = playIcon;
        this.badgeIcon = badgeIcon;
        this.profileArea = profileArea;
        this.durationText = durationText;
    }

    /** The close-friend pay screen's views (PayFansActivity, activity_pay_fans). PayFansTabListener
     *  names the three options in the order of their tab indexes: one is the third layout, two the
     *  first, three the second. */
    public Object firstLayout, firstIcon, secondLayout, secondIcon, thirdLayout, thirdIcon, payDescText, payButton,
            priceUnitText;
    /**
     * These six fields hold no views of their own. The pay screen constructor points each one at a
     * view already stored in a first, second or third field.
     */
    public Object optionOneLayout, optionOneCheck, optionTwoLayout, optionTwoCheck, optionThreeLayout, optionThreeCheck;

    /** PayFansActivity. */
    public ExtraItem(ConstraintLayout rootView, RelativeLayout firstLayout, ImageView firstIcon, TextView payDescText,
            Button payButton, TextView priceText, TitleBarBinding2 titleBar, TextView priceUnitText,
            RelativeLayout secondLayout, ImageView secondIcon, RelativeLayout thirdLayout, ImageView thirdIcon) {
        // Chaining keeps only rootView and titleBar. progressView and loadMask are null on this
        // screen. priceText is the charm level field, reused for the price label.
        this(rootView, null, null, null, null, null, null, null, null, null, titleBar);
        // Each of these lines stores one parameter in two fields, so the first/second/third name
        // and the option name always refer to the same view. A change made through either name
        // shows on screen.
        this.firstLayout = this.optionTwoLayout = firstLayout;
        this.firstIcon = this.optionTwoCheck = firstIcon;
        this.payDescText = payDescText;
        this.payButton = payButton;
        this.priceText = priceText;
        this.priceUnitText = priceUnitText;
        this.secondLayout = this.optionThreeLayout = secondLayout;
        this.secondIcon = this.optionThreeCheck = secondIcon;
        this.thirdLayout = this.optionOneLayout = thirdLayout;
        this.thirdIcon = this.optionOneCheck = thirdIcon;
    }
}
