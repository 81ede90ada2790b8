/*
 * Extends ActionCallback with a report call that takes three strings.
 */
package app.picker;

public interface Reporter extends ActionCallback {
    void report(String event, String action, String data);
}
