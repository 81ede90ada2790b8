package zoom;

/** A scroll hint: the task that drives its Scroller and the handler the task is posted on (DispatchRunnable task 23). */
public class ZoomTask {
    public Object scrollTask;
    public Object handler;
}
