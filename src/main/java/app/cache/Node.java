/*
 * Circular-list node for one size/config key and its bitmaps; new nodes link to themselves.
 */
package app.cache;

import java.util.ArrayList;

public final class Node {
    public final Key2 key;

    public Node prev = this, next = this;

    public ArrayList bitmaps;

    public Node(Key2 key) {
        this.key = key;
    }
}
