package app.pay;

/**
 * Hears how a payment ended (Alipay through {@link alipay.AliPayHelper}, WeChat Pay through
 * {@link MultiTaskHelper}): paid, cancelled by the user, or failed with the pay side's status.
 */
public interface PayCallback {
    void onPaySuccess();

    /** Nothing to undo by default: the order just stays unpaid. */
    default void onPayCancel() {
    }

    void onPayFailed(String status);
}
