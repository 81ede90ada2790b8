package app.emoji.picker;

/** What a code box hands a paste to (VerificationEditView reads its target code view). */
public interface GestureListener {
}
