package pay;

/**
 * What a payment reports to the screen that started it (AliPayHelper's owner): paid, cancelled by
 * the user, or failed with the payment's result status.
 */
public interface PayCallback {
    void onPaySuccess();

    void onPayCancel();

    void onPayFailed(String status);
}
