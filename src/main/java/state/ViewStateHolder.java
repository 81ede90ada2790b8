package state;

/** Holds the ViewState that DispatchRunnable task 21 redraws. */
public class ViewStateHolder {
    public Object state;
}
