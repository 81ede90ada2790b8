/*
 * Callback receiving a boolean status per URL and free-text messages.
 */
package app.decode;

public interface StatusListener extends BaseListener {
	void onStatus(String url, boolean status);
	void onMessage(String message);
}
