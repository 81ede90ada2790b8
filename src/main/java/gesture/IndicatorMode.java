package gesture;

/**
 * How a GestureIndicatorView draws its dot: DEFAULT is an outline in the default colour, PROMPT a
 * filled dot in the linkage colour.
 */
public enum IndicatorMode {
    DEFAULT,
    PROMPT
}
