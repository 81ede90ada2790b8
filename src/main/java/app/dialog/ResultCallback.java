/*
 * Declares a single-method callback that receives one string result.
 */
package app.dialog;

public interface ResultCallback {
    void onResult(String str);
}
