/*
 * A video view that builds on the RTC render view. It passes frame listeners and mirroring
 * straight to the parent, sends tiny-stream switching to the shared client instance, and maps the
 * API render modes onto the renderer's scaling types.
 */
package cn.rongcloud.callplus.api;

import android.content.Context;

import cn.rongcloud.callplus.impl.CallPlusClientImpl;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.core.EglRenderer;
import cn.rongcloud.rtc.core.RendererCommon;

public abstract class RCCallPlusVideoView extends RCRTCVideoView {
    public RCCallPlusVideoView(Context context) {
        super(context);
    }

    @Override
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        super.addFrameListener(listener, scale);
    }

    /**
     * Sends the request for this user id to the shared client instance; this view's own state is
     * left unchanged.
     */
    public void enableTinyStream(String userId, boolean enable) {
        CallPlusClientImpl.getInstance().enableTinyStream(userId, enable);
    }

    @Override
    public void removeFrameListener(EglRenderer.FrameListener listener) {
        super.removeFrameListener(listener);
    }

    @Override
    public void setMirror(boolean mirror) {
        super.setMirror(mirror);
    }

    /**
     * A null mode returns early, so the current scaling type stays in effect.
     */
    public void setRenderMode(RCCallPlusRenderMode renderMode) {
        if (renderMode == null) {
            return;
        }

        // FILL maps to aspect fill and BALANCED to aspect balanced; every other mode keeps this
        // aspect-fit default.
        RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
        switch (renderMode) {
            case FILL:
                scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
                break;
            case BALANCED:
                scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
                break;
            default:
                break;
        }

        super.setScalingType(scalingType);
    }
}
