package databinding;

/**
 * Views of two screens, told apart by the constructor used: the account details list
 * (AccountDetailActivity: the seven record tabs, the month picker row, the refreshable list, the
 * empty view and the title bar) and the gift picker (GiftSelView: the count options and field,
 * the gift grid, the balance and the give button).
 */
public final class ChargeGoldBinding {
    public Object root;
    public Object firstTab;
    public Object secondTab;
    public Object thirdTab;
    public Object fourthTab;
    public Object fifthTab;
    public Object sixthTab;
    public Object seventhTab;
    public Object emptyView;
    public Object dateView;
    public Object monthRow;
    public Object progressView;
    public Object recyclerView;
    public Object refreshLayout;
    public Object titleBar;

    public Object numIcon;
    public Object giveButton;
    public Object balanceText;
    public Object numOption0;
    public Object numOption1;
    public Object numOption2;
    public Object numOption3;
    public Object numText;
    public Object giftList;
    public Object[] lines;

    public ChargeGoldBinding(Object root, Object secondTab, Object seventhTab, Object fifthTab, Object emptyView,
                             Object sixthTab, Object dateView, Object monthRow, Object progressView, Object recyclerView,
                             Object thirdTab, Object refreshLayout, Object titleBar, Object fourthTab, Object firstTab) {
        this.root = root;
        this.secondTab = secondTab;
        this.seventhTab = seventhTab;
        this.fifthTab = fifthTab;
        this.emptyView = emptyView;
        this.sixthTab = sixthTab;
        this.dateView = dateView;
        this.monthRow = monthRow;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.thirdTab = thirdTab;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.fourthTab = fourthTab;
        this.firstTab = firstTab;
    }

    public ChargeGoldBinding(Object numIcon, Object giveButton, Object balanceText, Object numOption0, Object numOption1,
                             Object numOption2, Object numOption3, Object numText, Object giftList, Object line1,
                             Object line2, Object line3, Object line4, Object line5) {
        this.numIcon = numIcon;
        this.giveButton = giveButton;
        this.balanceText = balanceText;
        this.numOption0 = numOption0;
        this.numOption1 = numOption1;
        this.numOption2 = numOption2;
        this.numOption3 = numOption3;
        this.numText = numText;
        this.giftList = giftList;
        this.lines = new Object[]{line1, line2, line3, line4, line5};
    }
}
