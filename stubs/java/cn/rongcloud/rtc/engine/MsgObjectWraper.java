package cn.rongcloud.rtc.engine;

/* Stand-in for RongCloud RTCLib's message wrapper (not served here): reads the values a state
 * machine message carries (several values travel as an Object[]). */
public class MsgObjectWraper {
    private final Object mObject;

    public MsgObjectWraper(Object object) {
        mObject = object;
    }

    public <T> T getData() {
        return getData(0);
    }

    /** The value at this place, as the type the reader expects. */
    @SuppressWarnings("unchecked")
    public <T> T getData(int index) {
        if (mObject instanceof Object[]) {
            Object[] values = (Object[]) mObject;
            return index < values.length ? (T) values[index] : null;
        }
        return index == 0 ? (T) mObject : null;
    }

    public Object getObject() {
        return mObject;
    }
}
