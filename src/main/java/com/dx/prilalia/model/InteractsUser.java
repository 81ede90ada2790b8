/*
 * Holds one interaction entry: its id, a status, two target ids, a creation time, a time
 * description and the nested XUser. Every value except the user is a String, kept exactly as set.
 */
package com.dx.prilalia.model;

public class InteractsUser {
        private String created_at;
        private String id;
        private String status;
        /**
         * target_id and target_user_id are separate fields, and neither is derived from the other
         * or from user.
         */
        private String target_id;
        private String target_user_id;
        private String time_desc;
        /**
         * The nested user is a reference set by the caller and is null until setUser runs.
         */
        private XUser user;

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getTarget_id() {
            return target_id;
        }

        public String getTarget_user_id() {
            return target_user_id;
        }

        public String getTime_desc() {
            return time_desc;
        }

        public XUser getUser() {
            return user;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }

        public void setTarget_user_id(String target_user_id) {
            this.target_user_id = target_user_id;
        }

        public void setTime_desc(String time_desc) {
            this.time_desc = time_desc;
        }

        public void setUser(XUser user) {
            this.user = user;
        }
    }
