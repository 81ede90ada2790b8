/*
 * Four input kinds: numeric or text, each either plain or password.
 */
package app.emoji.picker;

public enum InputType {
    NUMBER,
    NUMBERPASSWORD,
    TEXT,
    TEXTPASSWORD
}
