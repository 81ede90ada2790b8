/*
 * Holds an int template id and a list of label strings. getReply_labels returns the stored list
 * reference, which stays null until setReply_labels or deserialization fills it.
 */
package com.dx.prilalia.model;

import java.util.List;

public class CallReplyTemplate {
    private int reply_template;
    private List<String> reply_labels;

    public List<String> getReply_labels() {
        return reply_labels;
    }

    public int getReply_template() {
        return reply_template;
    }

    public void setReply_labels(List<String> reply_labels) {
        this.reply_labels = reply_labels;
    }

    public void setReply_template(int reply_template) {
        this.reply_template = reply_template;
    }
}
