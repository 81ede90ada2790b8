/*
 * Mutable holder for width, height, depth and visibility values, with no behavior.
 */
package app.layout;

public final class LayoutHolder {
    /**
     * 宽度
     */
    public int width;
    /**
     * 高度
     */
    public int height;
    /**
     * 厚度
     */
    public int depth;
    /**
     * 是否可见
     */
    public boolean visible;
}
