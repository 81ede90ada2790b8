package widget;

/**
 * How the gesture lock draws the cells of the drawn pattern: NORMAL while drawing, WRONG after a
 * failed check, DEFAULT cleared (all cells unselected).
 */
public enum PatternStatus {
    NORMAL,
    WRONG,
    DEFAULT
}
