/*
 * Row callbacks: item and reply clicks pass the clicked view's tagged position, and onRetry takes
 * none.
 */
package app.adapter;

public interface ItemActionListener {
    void onItemClick(int i);

    void onReplyClick(int i);

    void onRetry();
}
