/*
 * Collects the view references of five layouts: the talent order dialog, a talent order row, the
 * publish-trend screen, the publish-video screen, the blurred info screen and the permissions
 * screen. Each constructor writes only its own subset of fields. Several constructors write the
 * same view into more than one field, and different layouts put their views into the same shared
 * field names. Callers must therefore read the fields the matching constructor fills, because
 * every other field is null. Most fields are typed View and need a cast. The fields declared as
 * TextView can be used directly.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;

/**
 * The view binding several layouts share: each constructor takes one layout's views, in the order
 * its caller looks them up, and sets only the fields of that layout. Views a caller only checks for
 * are not kept.
 */
public final class BlurInfoBinding {
    // talent order dialog
    public View primaryAction, secondaryAction, actionImage, avatarImage, countText, priceText, firstLabel,
            secondLabel, thirdLabel, iconImage, totalPriceText;
    /**
     * These four fields are shared across layouts. descriptionText is filled by the dialog and
     * both publish screens. nicknameText is filled by the dialog (name) and the row (userName).
     * nameText is filled by the dialog (talentName) and the publish-trend screen (channelName).
     */
    public TextView descriptionText, likeCountText, nicknameText, nameText;
    // talent order row
    public View avatar, actionLayout, actionButton, createdAt, statusIcon, amountText, quantityText, statusText,
            tagOne, tagTwo, tagThree, coverImage, titleText, amountLabel, durationText;
    /**
     * Only the talent order row constructor fills this field, using its callInfo view.
     */
    public TextView actionText;
    // publish screens
    public View rootLayout, publishButton, privateButton, tabRecycler, contentEdit, emojiView, progressView,
            imageRecycler, talentRecycler, talentTitleText, titleBackView, channelNameText, channelRecycler,
            contentInput, emojiButton, mediaRecycler, pictureButton, sendButton, channelLabel, backButton;
    // blurred info screen
    public View image1, closeButton, level1Image, level2Image, level3Image, level4Image, level5Image, level6Image,
            level7Image, level8Image, level9Image, level10Image, touchArea;
    /**
     * Filled by the talent order dialog, where it is the same view as countText, and by the
     * blurred info screen, where it holds leftTime.
     */
    public TextView timeText;
    /**
     * blurView, coverLayout and contentLayout are set only by the blurred info constructor. They
     * take blurView, introductionLayout and textLayout.
     */
    public View blurView, coverLayout, contentLayout;
    /** The shared info's card: its kind's name, prefix and content, and the verified mark. */
    public TextView typeInfo, infoPrefix, infoContent;
    /**
     * Holds the blurred info screen's pictureImage. No other constructor sets it.
     */
    public View authImage;
    // publish screens, as their callbacks name the views
    public View etContent, clRoot, talentLayout, talentLabel, talentTagRecycler, talentContainer, talentNameText,
            tvTalent;
    // permissions screen
    public View photoLayout, cameraSysLayout, bluetoothLayout, cameraLayout, cameraState, backgroundLayout,
            backgroundState, locationLayout, locationState, audioLayout, audioState, messageLayout, messageState,
            storageLayout, storageState, privacyText;
    /**
     * bluetoothState is the only permission state kept as a TextView. The other state fields are
     * plain Views.
     */
    public TextView bluetoothState;
    /**
     * Holds the nested title bar binding that the permissions constructor receives. Callers cast
     * it back to TitleBarBinding2.
     */
    public Object title;

    /** The talent order dialog. */
    public BlurInfoBinding(ConstraintLayout root, View addView, ImageView avatarView, View avatarBackground,
                           ImageView closeImage, View confirmView, TextView description, TextView goodNum,
                           TextView name, TextView number, TextView price, ProgressView progressView,
                           View reduceView, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
                           ImageView talentIcon, TextView talentName, TextView total) {
        // root, avatarBackground and confirmView are not stored, so rootLayout stays null for this
        // layout. closeImage lands in actionImage, addView in primaryAction and reduceView in
        // secondaryAction.
        this.primaryAction = addView;
        this.avatarImage = avatarView;
        this.actionImage = closeImage;
        this.descriptionText = description;
        this.likeCountText = goodNum;
        this.nicknameText = name;
        // The chained assignment puts the same number view into both countText and timeText, so
        // either field reaches it.
        this.countText = this.timeText = number;
        this.priceText = price;
        this.progressView = progressView;
        this.secondaryAction = reduceView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.iconImage = talentIcon;
        this.nameText = talentName;
        this.totalPriceText = total;
    }

    /** A talent order row. */
    public BlurInfoBinding(ConstraintLayout root, ImageView avatar, TextView callInfo, LinearLayout callTypeLayout,
                           Button chatButton, TextView date, ImageView finish, TextView money, TextView number,
                           TextView status, TextView tagOne, TextView tagTwo, TextView tagThree, ImageView talentIcon,
                           TextView talentName, View spacer, TextView amountLabel, TextView totalTime, TextView userName) {
        // The spacer argument is dropped. talentIcon goes to coverImage here, while the dialog
        // puts its talentIcon into iconImage. userName shares nicknameText with the dialog's name
        // view.
        this.rootLayout = root;
        this.avatar = avatar;
        this.actionText = callInfo;
        this.actionLayout = callTypeLayout;
        this.actionButton = chatButton;
        this.createdAt = date;
        this.statusIcon = finish;
        this.amountText = money;
        this.quantityText = number;
        this.statusText = status;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.tagThree = tagThree;
        this.coverImage = talentIcon;
        this.titleText = talentName;
        this.amountLabel = amountLabel;
        this.durationText = totalTime;
        this.nicknameText = userName;
    }

    /** The publish-trend screen. */
    /** The send screens' input counter and send button under the names the text watcher reads. */
    public View tvCount, btnSend;

    /**
     * Fills the publish-trend screen's fields. One view lands in several fields: talentName in
     * talentTitleText, talentNameText and tvTalent; edit in contentEdit and etContent;
     * talentRecycler in talentRecycler and talentTagRecycler. channelName goes to nameText and
     * channelRecycler to tabRecycler. The publish-video constructor uses channelNameText and
     * channelRecycler for these views instead. divider is not stored.
     */
    public BlurInfoBinding(ConstraintLayout root, Button publishButton, Button privateButton, TextView channelDescription,
                           TextView channelName, RecyclerView channelRecycler, EditText edit, View emojiView,
                           TextView inputCount, LinearLayout requirements, ProgressView progressView,
                           RecyclerView imageRecycler, TextView talentName, RecyclerView talentRecycler,
                           RelativeLayout talentTitleLayout, View divider, TextView barTitle, ImageView titleBack) {
        this.rootLayout = root;
        this.publishButton = publishButton;
        this.privateButton = privateButton;
        this.tvCount = inputCount;
        this.descriptionText = channelDescription;
        this.nameText = channelName;
        this.tabRecycler = channelRecycler;
        this.contentEdit = edit;
        this.emojiView = emojiView;
        this.progressView = progressView;
        this.imageRecycler = imageRecycler;
        this.talentTitleText = talentName;
        this.talentRecycler = talentRecycler;
        this.titleBackView = titleBack;
        this.etContent = edit;
        this.talentLayout = talentTitleLayout;
        this.talentLabel = barTitle;
        this.talentTagRecycler = talentRecycler;
        this.talentContainer = requirements;
        this.talentNameText = talentName;
        this.tvTalent = talentName;
    }

    /** The publish-video screen. */
    public BlurInfoBinding(ConstraintLayout root, TextView channelDescription, TextView channelName,
                           RecyclerView channelRecycler, EditText edit, ImageView emojiButton, View emojiView,
                           TextView inputCount, ProgressView progressView, RecyclerView mediaRecycler,
                           ImageView pictureButton, Button sendButton, TextView talentName, RecyclerView talentRecycler,
                           RelativeLayout talentTitleLayout, View divider, TextView barTitle, ImageView titleBack) {
        // root is written to both rootLayout and clRoot. edit is written to contentInput,
        // contentEdit and etContent. sendButton is written to sendButton and btnSend, the name the
        // text watcher reads. talentName is written to channelLabel and talentNameText.
        // channelDescription, divider and barTitle are handled differently from the publish-trend
        // screen: only channelDescription is kept, in descriptionText.
        this.rootLayout = root;
        this.descriptionText = channelDescription;
        this.channelNameText = channelName;
        this.channelRecycler = channelRecycler;
        this.contentInput = this.contentEdit = edit;
        this.emojiButton = emojiButton;
        this.emojiView = emojiView;
        this.progressView = progressView;
        this.mediaRecycler = mediaRecycler;
        this.pictureButton = pictureButton;
        this.sendButton = this.btnSend = sendButton;
        this.tvCount = inputCount;
        this.channelLabel = talentName;
        this.talentRecycler = talentRecycler;
        this.backButton = titleBack;
        this.clRoot = root;
        this.etContent = edit;
        this.talentLayout = talentTitleLayout;
        this.talentNameText = talentName;
    }

    /** The blurred info screen: ten level marks, the picture, the countdown; root is also the touch area. */
    public BlurInfoBinding(ConstraintLayout root, ImageView backgroundImage, View blurView, View button,
                           ImageView closeImage, ImageView mark1, ImageView mark10, ImageView mark2, ImageView mark3,
                           ImageView mark4, ImageView mark5, ImageView mark6, ImageView mark7, ImageView mark8,
                           ImageView mark9, ImageView typeImage, TextView infoContent, TextView infoPrefix,
                           ConstraintLayout introductionLayout, LinearLayout textLayout, TextView leftTime,
                           ImageView pictureImage, ConstraintLayout touchArea, TextView typeInfo) {
        // The level marks arrive in the order mark1, mark10, mark2 … mark9. Each is assigned by
        // its number, not its argument position, so mark10, the third argument, still ends up in
        // level10Image. button goes to actionButton, the same field the row fills with chatButton,
        // and typeImage goes to iconImage.
        this.rootLayout = root;
        this.image1 = backgroundImage;
        this.closeButton = closeImage;
        this.level1Image = mark1;
        this.level2Image = mark2;
        this.level3Image = mark3;
        this.level4Image = mark4;
        this.level5Image = mark5;
        this.level6Image = mark6;
        this.level7Image = mark7;
        this.level8Image = mark8;
        this.level9Image = mark9;
        this.level10Image = mark10;
        this.timeText = leftTime;
        this.touchArea = touchArea;
        this.blurView = blurView;
        this.coverLayout = introductionLayout;
        this.contentLayout = textLayout;
        this.actionButton = button;
        this.iconImage = typeImage;
        this.typeInfo = typeInfo;
        this.infoPrefix = infoPrefix;
        this.infoContent = infoContent;
        this.authImage = pictureImage;
    }

    /** The permissions screen: a row and its state text per permission. */
    public BlurInfoBinding(ConstraintLayout root, RelativeLayout photoLayout, RelativeLayout cameraSysLayout,
                           RelativeLayout bluetoothLayout, TextView bluetoothState, RelativeLayout cameraLayout,
                           TextView cameraState, RelativeLayout backgroundLayout, TextView backgroundState,
                           RelativeLayout locationLayout, TextView locationState, RelativeLayout audioLayout,
                           TextView audioState, RelativeLayout messageLayout, TextView messageState,
                           RelativeLayout storageLayout, TextView storageState, TextView privacyText, TitleBarBinding2 title) {
        // Stores each permission's row layout and its state view under matching names. privacyText
        // gets its own field, and the title bar binding is stored whole in title.
        this.rootLayout = root;
        this.photoLayout = photoLayout;
        this.cameraSysLayout = cameraSysLayout;
        this.bluetoothLayout = bluetoothLayout;
        this.bluetoothState = bluetoothState;
        this.cameraLayout = cameraLayout;
        this.cameraState = cameraState;
        this.backgroundLayout = backgroundLayout;
        this.backgroundState = backgroundState;
        this.locationLayout = locationLayout;
        this.locationState = locationState;
        this.audioLayout = audioLayout;
        this.audioState = audioState;
        this.messageLayout = messageLayout;
        this.messageState = messageState;
        this.storageLayout = storageLayout;
        this.storageState = storageState;
        this.privacyText = privacyText;
        this.title = title;
    }
}
