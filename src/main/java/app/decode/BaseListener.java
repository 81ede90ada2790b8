package app.decode;

/** Common type of the decode listeners. */
public interface BaseListener {
}
