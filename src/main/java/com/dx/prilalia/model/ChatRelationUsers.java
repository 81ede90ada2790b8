/*
 * Bundles three lists: two of LikeUser (others_like_list and like_others_list) and one of
 * IntimacyUser. Each getter returns its stored list directly, so the lists are null until set and
 * are shared with the caller.
 */
package com.dx.prilalia.model;

import java.util.List;

public class ChatRelationUsers {

    private List<LikeUser> others_like_list;
    private List<LikeUser> like_others_list;
    private List<IntimacyUser> intimacy_list;

    public List<LikeUser> getOthers_like_list() {
        return others_like_list;
    }

    public List<LikeUser> getLike_others_list() {
        return like_others_list;
    }

    public List<IntimacyUser> getIntimacy_list() {
        return intimacy_list;
    }

    public void setOthers_like_list(List<LikeUser> others_like_list) {
        this.others_like_list = others_like_list;
    }

    public void setLike_others_list(List<LikeUser> like_others_list) {
        this.like_others_list = like_others_list;
    }

    public void setIntimacy_list(List<IntimacyUser> intimacy_list) {
        this.intimacy_list = intimacy_list;
    }
}
