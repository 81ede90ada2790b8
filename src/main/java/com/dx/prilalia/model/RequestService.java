/*
 * Holds a service call record: call and target identity, two stream ints, a like count,
 * recall_service and a nested ServiceTalent. RequestCall's constructor flattens it into a
 * Parcelable RequestCall, turning like_count into text and prefixing relative icon paths taken
 * from the ServiceTalent.
 */
package com.dx.prilalia.model;

public class RequestService {
    private String call_id;

    public String getCall_id() {
        return call_id;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getRecall_service() {
        return recall_service;
    }

    /**
     * Returns null until setService is called. RequestCall's constructor calls this repeatedly
     * without a check, so a RequestService without a service cannot be converted.
     */
    public ServiceTalent getService() {
        return service;
    }

    public int getStream_target() {
        return stream_target;
    }

    public int getStream_user() {
        return stream_user;
    }

    public String getTarget_avatar() {
        return target_avatar;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setRecall_service(int recall_service) {
        this.recall_service = recall_service;
    }

    public void setService(ServiceTalent service) {
        this.service = service;
    }

    public void setStream_target(int stream_target) {
        this.stream_target = stream_target;
    }

    public void setStream_user(int stream_user) {
        this.stream_user = stream_user;
    }

    public void setTarget_avatar(String target_avatar) {
        this.target_avatar = target_avatar;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    /**
     * like_count is an int here but becomes a String in RequestCall, so 7 turns into "7".
     */
    private int like_count;
    private int recall_service;
    private ServiceTalent service;
    private int stream_target;
    private int stream_user;
    private String target_avatar;
    private String target_id;
    private String target_name;
}
