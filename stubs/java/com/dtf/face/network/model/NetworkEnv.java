/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): a model of the verification service's protocol (NetworkEnv).
 */
package com.dtf.face.network.model;

public class NetworkEnv {
    public String safHost;
    public String appKey;
    public String appSecret;
}
