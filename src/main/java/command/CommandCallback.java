package command;

/**
 * Told when an asynchronous media command (a video compression run) ends.
 */
public interface CommandCallback {
    /**
     * returnCode 0 is success, 255 cancellation by the user, anything else failure.
     */
    void onCommandComplete(int returnCode);
}
