package com.dx.prilalia.model;

/**
 * A question and its automatic customer-service reply.
 */
public class CSAutoQA {
    private String question;
    private String reply;

    public String getQuestion() {
        return question;
    }

    public String getReply() {
        return reply;
    }
}
