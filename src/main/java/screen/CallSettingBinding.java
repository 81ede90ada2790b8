package screen;

/**
 * The view binding of the call settings screen; the screen fills each field after looking the view
 * up: a row, its price text and its switch per call kind, the topic row and the title bar.
 */
public final class CallSettingBinding {
    /** Which layout the fields come from; the call settings screen passes 0. */
    public final int kind;
    public Object audioItem, audioPrice, audioSwitch;
    public Object videoItem, videoPrice, videoSwitch;
    public Object videoMeetItem, videoMeetPrice, videoMeetSwitch;
    public Object videoMeetTopicItem, videoMeetTopicStatus;
    public Object titleBar;

    public CallSettingBinding(int kind) {
        this.kind = kind;
    }
}
