package holders;

/**
 * Holds the views a screen binds, by kind: 27 = CallWarnActivity (the warning text, the confirm
 * button, the root frame and the line above the button); 28 = GiveCardDialogActivity (the card
 * animation, the close icon, the root frame and the effect animation behind the card).
 */
public final class AppConfig {
    public final int kind;
    public final Object messageView;
    public final Object confirmButton;
    public final Object root;
    public final Object lineView;
    // kind 28's names for the same slots
    public final Object cardLottie, iconView, effectLottie;

    public AppConfig(int kind, Object messageView, Object confirmButton, Object root, Object lineView) {
        this.kind = kind;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
        this.root = root;
        this.lineView = lineView;
        this.cardLottie = messageView;
        this.iconView = confirmButton;
        this.effectLottie = lineView;
    }
}
