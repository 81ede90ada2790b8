/*
 * Holds two lists for automatic replies: popular questions as CSAutoQA items and replies as
 * Content items. Either list is null until set.
 */
package com.dx.prilalia.model;

import java.util.List;

public class CSAutoReply {
    private List<CSAutoQA> popular_questions;
    private List<Content> replys;

    public List<CSAutoQA> getPopular_questions() {
        return this.popular_questions;
    }

    public List<Content> getReplys() {
        return this.replys;
    }

    public void setPopular_questions(List<CSAutoQA> popular_questions) {
        this.popular_questions = popular_questions;
    }

    public void setReplys(List<Content> replys) {
        this.replys = replys;
    }
}
