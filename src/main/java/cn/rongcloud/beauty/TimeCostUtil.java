/*
 * Keeps a sliding three-second window of timed samples and, once started, reports their average
 * cost to a listener every second on a Timer thread. putCost appends samples, calAverageCost drops
 * expired ones from the head before averaging, and cancel stops reporting and empties the window;
 * all three share the queue and running sum under the instance lock.
 */
package cn.rongcloud.beauty;

import java.util.Date;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingDeque;

public class TimeCostUtil {

    private Timer timer;
    private static final int COST_INTERVAL = 3000;

    private Queue<CostEntry> queue = new LinkedBlockingDeque<>();
    private long sumCost = 0;

    // 第一个字段为时间戳，第二个字段为耗时
    public static class CostEntry {

        long timestamp;
        long costTime;

        public CostEntry(long t, long c) {
            timestamp = t;
            costTime = c;
        }
    }

    // 计算近3秒的平均时间
    private synchronized long calAverageCost(long nowStamp) {
        long cost = 0;

        if (queue.isEmpty() || sumCost == 0) {
            return cost;
        }

        // Only the head is checked, so samples must be put in ascending timestamp order, in the
        // same wall-clock milliseconds as Date.getTime. Example: samples (0 ms, 10) and (2000 ms,
        // 20) at now=3500 drop the first and return 20/1 = 20.
        CostEntry entry = queue.peek();
        if (nowStamp - entry.timestamp < COST_INTERVAL) {
            cost = sumCost / queue.size();
            return cost;
        } else {
            entry = queue.poll();
            sumCost -= entry.costTime;
            return calAverageCost(nowStamp);
        }
    }


    public synchronized boolean cancel() {
        if (timer != null) {
            timer.cancel();
        }
        queue.clear();
        sumCost = 0;

        return true;
    }


    public interface CostTimeEvents {

        void costTime(int cost);
    }

    public synchronized void putCost(long timeStamp, long cost) {
        queue.offer(new CostEntry(timeStamp, cost));
        sumCost += cost;
    }

    public void start(final CostTimeEvents costTimeEvents) {

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 取三秒内的平均耗时
                if (costTimeEvents != null) {
                    costTimeEvents.costTime((int) calAverageCost(new Date().getTime()));
                }
            }
        }, 0, 1000);
    }
}
