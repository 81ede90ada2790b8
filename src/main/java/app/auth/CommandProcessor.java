package app.auth;

/** Passes raw command bytes to the device's authenticator and returns its answer. */
public interface CommandProcessor {
    byte[] process(byte[] command);
}
