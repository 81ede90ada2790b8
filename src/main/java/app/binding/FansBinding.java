package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the gift picker dialog (GiftPickerDialog): the header and its image, the give
 * button, the balance, the four gift-count choices and "more", the gift grid and the five
 * borders. The dialog casts each field to the view it bound.
 */
public final class FansBinding {
    public final ConstraintLayout root;
    public final View headerView;
    public final Object headerImage;
    public final Object giveButton;
    public final Object balanceText;
    public final Object countOneText;
    public final Object countTwoText;
    public final Object countThreeText;
    public final Object countFourText;
    public final Object moreText;
    public final Object giftList;
    public final View borderOne;
    public final View borderTwo;
    public final View borderThree;
    public final View borderFour;
    public final View borderFive;

    public FansBinding(ConstraintLayout root, View headerView, View headerImage, View giveButton, View balanceText,
            View countOneText, View countTwoText, View countThreeText, View countFourText, View moreText, View giftList,
            View borderOne, View borderTwo, View borderThree, View borderFour, View borderFive) {
        this.root = root;
        this.headerView = headerView;
        this.headerImage = headerImage;
        this.giveButton = giveButton;
        this.balanceText = balanceText;
        this.countOneText = countOneText;
        this.countTwoText = countTwoText;
        this.countThreeText = countThreeText;
        this.countFourText = countFourText;
        this.moreText = moreText;
        this.giftList = giftList;
        this.borderOne = borderOne;
        this.borderTwo = borderTwo;
        this.borderThree = borderThree;
        this.borderFour = borderFour;
        this.borderFive = borderFive;
    }
}
