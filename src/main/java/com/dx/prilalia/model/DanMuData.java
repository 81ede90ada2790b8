/*
 * Per-item movement state: a stop flag and a virtual x position that start as false and VX_INIT.
 * reset restores both values so one instance can be reused.
 */
package com.dx.prilalia.model;

public class DanMuData {
    public static final int VX_INIT = 100000;
    private boolean stop_move;
    private int virtualX;

    public DanMuData() {
        stop_move = false;
        virtualX = VX_INIT;
    }

    public int getVirtualX() {
        return virtualX;
    }

    public boolean isStop_move() {
        return stop_move;
    }

    public void reset() {
        stop_move = false;
        virtualX = VX_INIT;
    }

    public void setStop_move(boolean stop_move) {
        this.stop_move = stop_move;
    }

    public void setVirtualX(int virtualX) {
        this.virtualX = virtualX;
    }
}
