/*
 * Immutable record of a labelled time range, holding its start time, end time and label.
 */
package app.timeline;

public final class TimeSpan {
    public final String label;
    public final long startTime;
    public final long endTime;

    public TimeSpan(long startTime, long endTime, String label) {
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
