package config;

/**
 * Whether inner lists may scroll: the home page sets disableScroll while a touch starts above its
 * anchor view, and clears it when the touch ends; MyRecyclerView then ignores scrolling.
 */
public final class ScrollState {
    public static boolean disableScroll;

    private ScrollState() {
    }
}
