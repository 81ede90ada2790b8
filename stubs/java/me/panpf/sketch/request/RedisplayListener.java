/*
 * Stand-in for Sketch's RedisplayListener (me.panpf:sketch, not served): changes the options of an
 * image before it is shown again.
 */
package me.panpf.sketch.request;

public interface RedisplayListener {
    void onPreCommit(String uri, Object options);
}
