package holders;

/**
 * Holds the views a screen binds, by kind: 27 = CallWarnActivity (the warning text, the confirm
 * button, the root frame and the line above the button).
 */
public final class AppConfig {
    public final int kind;
    public final Object messageView;
    public final Object confirmButton;
    public final Object root;
    public final Object lineView;

    public AppConfig(int kind, Object messageView, Object confirmButton, Object root, Object lineView) {
        this.kind = kind;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
        this.root = root;
        this.lineView = lineView;
    }
}
