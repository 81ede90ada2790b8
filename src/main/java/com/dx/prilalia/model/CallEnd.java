/*
 * Bundles what a call-end result carries: a CallEndInfo, a list of reply label Strings and a
 * CallReplyTemplate, each reached through a getter and setter. Fields left unset stay null.
 */
package com.dx.prilalia.model;

import java.util.List;

public class CallEnd {
    private CallEndInfo info;
    private List<String> reply_labels;
    private CallReplyTemplate reply_template;

    public CallEndInfo getInfo() {
        return this.info;
    }

    public List<String> getReply_labels() {
        return this.reply_labels;
    }

    public CallReplyTemplate getReply_template() {
        return this.reply_template;
    }

    public void setInfo(CallEndInfo info) {
        this.info = info;
    }

    public void setReply_labels(List<String> reply_labels) {
        this.reply_labels = reply_labels;
    }

    public void setReply_template(CallReplyTemplate reply_template) {
        this.reply_template = reply_template;
    }
}
