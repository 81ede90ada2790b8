package com.dx.prilalia.model;

/**
 * An item of an activity-invite (HY:HdyyMsg) bubble; its provider hands the tapped one on under
 * "event_chat_qa_sel".
 */
public class HdYYInfo {
}
