/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the content of the server's verification protocol.
 */
package com.dtf.face.config;

public class ProtocolContent {
    public String androidcfg;
    public String token;
    public String type;
    public OSSConfig dtOSSConfig;
    /** The protocol of the step after this one, for a verification of several steps. */
    public ProtocolContent nextProtocol;

    public boolean hasNextProtocol() {
        return nextProtocol != null;
    }
}
