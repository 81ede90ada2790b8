/*
 * Holds a title, a QR code value and a status string with no logic. The accessors use camel-case
 * names, but each one reads or writes its underscored field directly.
 */
package com.dx.prilalia.model;

public class WechatQr {

    private String title;
    private String wechat_qrcode;
    private String weixin_status;

    public String getTitle() {
        return title;
    }

    public String getWechatQrcode() {
        return wechat_qrcode;
    }

    public String getWeixinStatus() {
        return weixin_status;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setWechatQrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    public void setWeixinStatus(String weixin_status) {
        this.weixin_status = weixin_status;
    }
}
