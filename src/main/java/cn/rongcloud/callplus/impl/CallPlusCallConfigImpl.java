package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusConfig;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.socks.RCRTCProxy;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.center.config.RCRTCConfigImpl;

import java.util.Map;

/**
 * 创建配置类
 * <p>
 * 通过 Builder 实例对象调用设置方法 e.g setAudioSource()，配置结束后调用 build() 完成配置
 */
public class CallPlusCallConfigImpl implements RCCallPlusConfig {
    /** 是否启动小流, 默认开启 */
    private boolean mEnableTinyStream = true;
    /** RCRTCConfig 配置 */
    private final RCRTCConfig.Builder mRTCConfigBuilder =
            RCRTCConfig.Builder.create();

    /** 获取 RTC 配置参数列表 */
    public RCRTCConfig getRTCConfigBuilder() {
        // Builds from the shared RTC builder on every call, so the result reflects every Builder
        // setter applied before this call.
        return mRTCConfigBuilder.build();
    }

    /**
     * 是否启动小流, 默认开启
     */
    public boolean isEnableTinyStream() {
        // The tiny stream flag lives on this wrapper, not in the RTC builder, so it never shows in
        // getRTCConfigBuilder() or in toString().
        return mEnableTinyStream;
    }

    /**
     * 格式化配置参数对象
     */
    @Override
    public String toString() {
        // The cast assumes build() returns an RCRTCConfigImpl; any other RCRTCConfig type would
        // throw ClassCastException here. A null build result gives an empty string.
        if (mRTCConfigBuilder != null && mRTCConfigBuilder.build() != null)
            return ((RCRTCConfigImpl) mRTCConfigBuilder.build()).formatLogString();
        return "";
    }

    /**
     * Wraps one config object created along with the Builder. Every setter writes into it directly
     * and returns this, so calls can be chained.
     */
    public static class Builder extends RCCallPlusConfig.Builder {
        /**
         * build() hands out this same instance every time, so setters called after build() still
         * change a config already returned, and repeated builds share state.
         */
        private final CallPlusCallConfigImpl mConfig = new CallPlusCallConfigImpl();

        /** 构建配置类 */
        @Override
        public RCCallPlusConfig build() {
            return mConfig;
        }

        /**
         * 设置自动重连
         *
         * @param enable true 为开启, false 为关闭
         */
        public RCCallPlusConfig.Builder enableAutoReconnect(boolean enable) {
            // Each setter like this one forwards the value to the RTC builder as given; no range
            // or null check is done at this level.
            mConfig.mRTCConfigBuilder.enableAutoReconnect(enable);
            return this;
        }

        /**
         * 设置使用 Camera API 2.0 采集数据
         *
         * @param enable true 为开启, false 为关闭
         */
        public RCCallPlusConfig.Builder enableCamera2(boolean enable) {
            mConfig.mRTCConfigBuilder.enableCamera2(enable);
            return this;
        }

        /**
         * 设置视频编码是否使用纹理
         *
         * @param enable true 为开启, false 为关闭
         */
        @Override
        public RCCallPlusConfig.Builder enableEncoderTexture(boolean enable) {
            mConfig.mRTCConfigBuilder.enableEncoderTexture(enable);
            return this;
        }

        /**
         * 设置硬件解码
         *
         * @param enable true 为开启, false 为关闭
         */
        @Override
        public RCCallPlusConfig.Builder enableHardwareDecoder(boolean enable) {
            mConfig.mRTCConfigBuilder.enableHardwareDecoder(enable);
            return this;
        }

        /**
         * 设置硬件编码
         *
         * @param enable true 为开启, false 为关闭
         */
        @Override
        public RCCallPlusConfig.Builder enableHardwareEncoder(boolean enable) {
            mConfig.mRTCConfigBuilder.enableHardwareEncoder(enable);
            return this;
        }

        /**
         * 是否开启硬件编码的高级特性
         *
         * @param enable true 为开启, false 为关闭
         */
        @Override
        public RCCallPlusConfig.Builder enableHardwareEncoderHighProfile(boolean enable) {
            mConfig.mRTCConfigBuilder.enableHardwareEncoderHighProfile(enable);
            return this;
        }

        /**
         * 开启低延迟录音
         *
         * @param enable true 为开启，false 为关闭
         */
        @Override
        public RCCallPlusConfig.Builder enableLowLatencyRecording(boolean enable) {
            mConfig.mRTCConfigBuilder.enableLowLatencyRecording(enable);
            return this;
        }

        /**
         * 设置麦克风初始状态
         *
         * @param enable true 默认为开，false 默认为关
         */
        public RCCallPlusConfig.Builder enableMicrophone(boolean enable) {
            mConfig.mRTCConfigBuilder.enableMicrophone(enable);
            return this;
        }

        /**
         * 设置使用 SRTP 编码
         *
         * @param enable true 为开启，false 为关闭
         */
        public RCCallPlusConfig.Builder enableSRTP(boolean enable) {
            mConfig.mRTCConfigBuilder.enableSRTP(enable);
            return this;
        }

        /**
         * 设置音频单双声道设置
         *
         * @param enable true 为开启立体声，false 为关闭立体声
         */
        @Override
        public RCCallPlusConfig.Builder enableStereo(boolean enable) {
            mConfig.mRTCConfigBuilder.enableStereo(enable);
            return this;
        }

        /**
         * 设置是否启动小流
         *
         * @param enable true 为开启, false 为关闭(默认为 : true 开启)
         */
        @Override
        public RCCallPlusConfig.Builder enableTinyStream(boolean enable) {
            // The only setting kept outside the RTC builder; it stays true unless turned off here.
            mConfig.mEnableTinyStream = enable;
            return this;
        }

        /**
         * 设置是否开启版本检测
         *
         * @param enable true 为开启, false 为关闭
         */
        @Override
        public RCCallPlusConfig.Builder enableVersionMismatch(boolean enable) {
            mConfig.mRTCConfigBuilder.enableVersionMismatch(enable);
            return this;
        }

        /**
         * 视频流适配精准输出
         *
         * @param enable true 为开启，false 为关闭
         */
        public RCCallPlusConfig.Builder enableVideoStreamAdaptExactOutput(boolean enable) {
            mConfig.mRTCConfigBuilder.enableVideoStreamAdaptExactOutput(enable);
            return this;
        }

        /**
         * 设置音频码率
         *
         * @param bitrate 音频码率
         */
        public RCCallPlusConfig.Builder setAudioBitrate(int bitrate) {
            mConfig.mRTCConfigBuilder.setAudioBitrate(bitrate);
            return this;
        }

        /***
         * 设置音频编码格式
         *
         * @param audioCodecType 音频编码类型
         */
        @Override
        public RCCallPlusConfig.Builder setAudioCodecType(RCRTCParamsType.AudioCodecType audioCodecType) {
            mConfig.mRTCConfigBuilder.setAudioCodecType(audioCodecType);
            return this;
        }

        /**
         * 设置音频采样率
         *
         * @param sampleRate 音频采样率
         */
        @Override
        public RCCallPlusConfig.Builder setAudioSampleRate(int sampleRate) {
            mConfig.mRTCConfigBuilder.setAudioSampleRate(sampleRate);
            return this;
        }

        /**
         * 设置音频源
         *
         * @param audioSource 音频源选择 参照 MediaRecorder.AudioSource
         */
        @Override
        public RCCallPlusConfig.Builder setAudioSource(int audioSource) {
            // Expects a MediaRecorder.AudioSource constant; the int is passed on unchecked.
            mConfig.mRTCConfigBuilder.setAudioSource(audioSource);
            return this;
        }

        /***
         * 设置自定义采集属性类
         *
         * @param customizedCameraMap 相机属性键值对
         */
        public RCCallPlusConfig.Builder setCustomizedCameraParameter(Map<String, String> customizedCameraMap) {
            mConfig.mRTCConfigBuilder.setCustomizedCameraParameter(customizedCameraMap);
            return this;
        }

        /**
         * 设置硬解码颜色
         *
         * @param color 硬解颜色
         */
        @Override
        public RCCallPlusConfig.Builder setHardwareDecoderColor(int color) {
            mConfig.mRTCConfigBuilder.setHardwareDecoderColor(color);
            return this;
        }

        /**
         * 设置硬编码率控制模式
         *
         * @param bitrateMode 码率模式，为 null 时不做设置
         */
        @Override
        public RCCallPlusConfig.Builder setHardwareEncoderBitrateMode(RCRTCParamsType.VideoBitrateMode bitrateMode) {
            // A null mode leaves whatever mode the RTC builder already holds.
            if (bitrateMode == null) {
                return this;
            }
            // Looks the mode up again by its numeric value; the constant found is what the RTC
            // builder receives.
            RCRTCParamsType.VideoBitrateMode videoBitrateMode = RCRTCParamsType.VideoBitrateMode.valueOf(bitrateMode.getValue());
            mConfig.mRTCConfigBuilder.setHardwareEncoderBitrateMode(videoBitrateMode);
            return this;
        }

        /**
         * 设置硬编码颜色
         *
         * @param color 硬编颜色
         */
        @Override
        public RCCallPlusConfig.Builder setHardwareEncoderColor(int color) {
            mConfig.mRTCConfigBuilder.setHardwareEncoderColor(color);
            return this;
        }

        /***
         * 设置硬编码帧率
         *
         * @param frameRate 硬编码帧率
         */
        @Override
        public RCCallPlusConfig.Builder setHardwareEncoderFrameRate(int frameRate) {
            mConfig.mRTCConfigBuilder.setHardwareEncoderFrameRate(frameRate);
            return this;
        }

        /**
         * 设置网络代理
         *
         * @param proxy 代理设置项
         */
        @Override
        public RCCallPlusConfig.Builder setProxy(RCRTCProxy proxy) {
            mConfig.mRTCConfigBuilder.setProxy(proxy);
            return this;
        }

        /**
         * 设置统计信息回调时间
         *
         * @param interval 统计时间间隔
         */
        public RCCallPlusConfig.Builder setStatusReportInterval(int interval) {
            // The interval is forwarded unchecked; zero or negative values are left to the RTC
            // builder.
            mConfig.mRTCConfigBuilder.setStatusReportInterval(interval);
            return this;
        }
    }
}
