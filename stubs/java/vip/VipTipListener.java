/*
 * Stand-in for the FaceUnity UI module's VIP tip listener of FaceUnityView (demo source module, not
 * served; named vip.* by its importer): told when a user who is not VIP picks a VIP-only item.
 */
package vip;

public interface VipTipListener {
    void showVipTip();
}
