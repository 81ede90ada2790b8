/*
 * Stand-in for the Heytap (OPPO) push SDK's MessageStat (vendor AAR, not served): one statistics
 * event about a push message, as reported back to the push service.
 */
package com.heytap.msp.push.mode;

public class MessageStat {
    public final int messageType;
    public final String packageName;
    public final String globalId;
    public final String taskID;
    public final String eventId;
    public final String property;
    public final String statisticsExtra;
    public final String dataExtra;
    public final long eventTime = System.currentTimeMillis();

    public MessageStat(String packageName, String eventId) {
        this(4103, packageName, null, null, eventId, null, null, null);
    }

    public MessageStat(int messageType, String packageName, String globalId, String taskID, String eventId,
                       String property, String statisticsExtra, String dataExtra) {
        this.messageType = messageType;
        this.packageName = packageName;
        this.globalId = globalId;
        this.taskID = taskID;
        this.eventId = eventId;
        this.property = property;
        this.statisticsExtra = statisticsExtra;
        this.dataExtra = dataExtra;
    }
}
