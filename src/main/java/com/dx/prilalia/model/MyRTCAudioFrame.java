/*
 * Pairs two RCRTCAudioFrame references in one object so they can be passed around together.
 */
package com.dx.prilalia.model;

import cn.rongcloud.rtc.base.RCRTCAudioFrame;

public class MyRTCAudioFrame {
    public RCRTCAudioFrame getFrame1() {
        return frame1;
    }

    public RCRTCAudioFrame getFrame2() {
        return frame2;
    }

    public void setFrame1(RCRTCAudioFrame frame1) {
        this.frame1 = frame1;
    }

    public void setFrame2(RCRTCAudioFrame frame2) {
        this.frame2 = frame2;
    }

    private RCRTCAudioFrame frame1;
    private RCRTCAudioFrame frame2;
    /**
     * Leaves both frames null until the setters are called.
     */
    public MyRTCAudioFrame(){

    }

    /**
     * Stores f1 and f2 as given, without copying the frames.
     */
    public MyRTCAudioFrame(RCRTCAudioFrame f1,RCRTCAudioFrame f2){
        frame1=f1;
        frame2=f2;
    }

}
