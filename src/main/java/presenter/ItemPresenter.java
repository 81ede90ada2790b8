package presenter;

/** A list that can bring one of its items into view (DispatchRunnable task 12 scrolls to the first). */
public interface ItemPresenter {
    void scrollToItem(int position);
}
