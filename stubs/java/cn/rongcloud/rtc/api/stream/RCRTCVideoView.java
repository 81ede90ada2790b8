/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.widget.FrameLayout;

import cn.rongcloud.rtc.core.EglRenderer;
import cn.rongcloud.rtc.core.RendererCommon;

import java.util.ArrayList;
import java.util.List;

public class RCRTCVideoView extends FrameLayout {
    private final List<EglRenderer.FrameListener> mFrameListeners = new ArrayList<>();
    private boolean mMirror;
    private RendererCommon.ScalingType mScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;

    public RCRTCVideoView(Context context) {
        super(context);
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        mFrameListeners.add(listener);
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        mFrameListeners.remove(listener);
    }

    public void setMirror(boolean mirror) {
        mMirror = mirror;
    }

    public boolean isMirror() {
        return mMirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        mScalingType = scalingType;
    }

    public RendererCommon.ScalingType getScalingType() {
        return mScalingType;
    }

    /** Lets go of what the view shows; nothing is rendered here, so the view is only emptied. */
    public void release() {
        removeAllViews();
    }
}
