/*
 * Stand-in for the Aliyun security SDK's crash-log upload service (com.alipay.tscenter, vendor AAR,
 * not served): the remote call that takes an encoded log report and answers the server's reply.
 */
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String encodedReport);
}
