/*
 * Holds view references for two unrelated layouts in one class, and the constructor that is called
 * decides which set of fields is filled. The first constructor fills the fifteen fields from root
 * to secondPayOption. The second fills root, closeButton and the fourteen fields from dateText to
 * otherAvatarImage. Fields that belong to the other layout stay null, so code that reads one must
 * know which constructor built the instance. All fields are plain, non-final Views, so callers
 * cast them to the widget type they expect.
 */
package app.binding;

import android.view.View;

/**
 * Views of two dialogs, told apart by the constructor used: the recharge pack offer
 * (ChargePackDialog: three pack prices, the pack picture, the two pay ways with their checks,
 * the countdown and the buy / close buttons) and the intimacy card (IntimacyDialog).
 */
public final class ChargeGoldBinding {
    /**
     * root and closeButton are the only two fields that both constructors assign. Every other
     * field is filled by just one of them.
     */
    public View root;
    public View firstPayOption;
    public View firstPayCheck;
    public View buyButton;
    public View hourView;
    public View minuteView;
    public View packImage;
    public View progressView;
    public View secondView;
    public View closeButton;
    public View secondPayCheck;
    public View firstPackOption;
    public View secondPackOption;
    public View thirdPackOption;
    public View secondPayOption;

    /**
     * The fields from dateText down to otherAvatarImage are set only by the second constructor. On
     * an instance built by the first constructor, all of them read as null.
     */
    public View dateText;
    public View giftCountText;
    public View lineTop;
    public View levelIcon;
    public View lineMiddle;
    public View myAvatarImage;
    public View valueText;
    public View levelList;
    public View chatButton;
    public View giftButton;
    public View cancelButton;
    public View messageCountText;
    public View lineBottom;
    public View otherAvatarImage;

    /**
     * Assigns each argument to the field of the same name. dateText through otherAvatarImage are
     * left untouched and stay null.
     */
    public ChargeGoldBinding(View root, View firstPayOption, View firstPayCheck, View buyButton, View hourView,
                             View minuteView, View packImage, View progressView, View secondView, View closeButton,
                             View secondPayCheck, View firstPackOption, View secondPackOption, View thirdPackOption,
                             View secondPayOption) {
        this.root = root;
        this.firstPayOption = firstPayOption;
        this.firstPayCheck = firstPayCheck;
        this.buyButton = buyButton;
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.packImage = packImage;
        this.progressView = progressView;
        this.secondView = secondView;
        this.closeButton = closeButton;
        this.secondPayCheck = secondPayCheck;
        this.firstPackOption = firstPackOption;
        this.secondPackOption = secondPackOption;
        this.thirdPackOption = thirdPackOption;
        this.secondPayOption = secondPayOption;
    }

    /**
     * Reuses root and closeButton from the first layout's field set. The first layout's pay, pack
     * and countdown fields are not assigned here and stay null.
     */
    public ChargeGoldBinding(View root, View closeButton, View dateText, View giftCountText, View lineTop, View levelIcon,
                             View lineMiddle, View myAvatarImage, View valueText, View levelList, View chatButton,
                             View giftButton, View cancelButton, View messageCountText, View lineBottom,
                             View otherAvatarImage) {
        this.root = root;
        this.closeButton = closeButton;
        this.dateText = dateText;
        this.giftCountText = giftCountText;
        this.lineTop = lineTop;
        this.levelIcon = levelIcon;
        this.lineMiddle = lineMiddle;
        this.myAvatarImage = myAvatarImage;
        this.valueText = valueText;
        this.levelList = levelList;
        this.chatButton = chatButton;
        this.giftButton = giftButton;
        this.cancelButton = cancelButton;
        this.messageCountText = messageCountText;
        this.lineBottom = lineBottom;
        this.otherAvatarImage = otherAvatarImage;
    }
}
