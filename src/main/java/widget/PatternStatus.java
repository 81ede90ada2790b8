package widget;

/** How the gesture lock draws the selected cells: while drawing, after a wrong pattern, or reset. */
public enum PatternStatus {
    NORMAL,
    WRONG,
    DEFAULT
}
