/*
 * Holds one voice signature record (attachment, check status, duration, numeric id) behind plain
 * getters and setters with no validation.
 */
package com.dx.prilalia.model;

public class VoiceSign {

    private String attachment;
    private int check_status;
    private int during;
    /**
     * Unlike the String ids elsewhere in this package, this id is an int and reads 0 until set.
     */
    private int id;
    
    public String getAttachment() {
        return this.attachment;
    }

    public int getCheck_status() {
        return this.check_status;
    }

    public int getDuring() {
        return this.during;
    }

    public int getId() {
        return this.id;
    }
    
    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setDuring(int during) {
        this.during = during;
    }

    public void setId(int id) {
        this.id = id;
    }

}
