/*
 * Stand-in for the Aliyun face verification SDK's network reply callback (vendor AAR, not served;
 * named facadeverify.* by its importers): a request's error or success with its code and message.
 */
package facadeverify;

public interface FacadeCallback {
    void onError(int code, String message, Object data);

    void onSuccess(int code, String message, Object data);
}
