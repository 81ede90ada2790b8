/*
 * Holds the common fields of a server response: several numeric result codes, a message, a status
 * and timing values. It has no logic. The protected fields can be reached from subclasses and from
 * this package without going through the getters.
 */
package com.dx.prilalia.model;

public class XtomResult {

    /**
     * code, errcode, error_code and status are independent ints that all read 0 until set; none is
     * derived from another.
     */
    protected int code;
    protected String current_time;
    protected int during;
    /**
     * Unlike the other fields this one is public, so any code can change it without calling
     * setErrcode.
     */
    public int errcode;
    protected int error_code;
    protected int is_perpetual;
    protected String message;
    protected int status;

    public int getCode() {
        return this.code;
    }

    public String getCurrent_time() {
        return this.current_time;
    }

    public int getDuring() {
        return this.during;
    }

    public int getErrcode() {
        return this.errcode;
    }

    public int getError_code() {
        return this.error_code;
    }

    public int getIs_perpetual() {
        return this.is_perpetual;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Alias of getMessage: both return the same field, and there is no matching setMsg.
     */
    public String getMsg() {
        return this.message;
    }

    public int getStatus() {
        return this.status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public void setDuring(int during) {
        this.during = during;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setIs_perpetual(int is_perpetual) {
        this.is_perpetual = is_perpetual;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
