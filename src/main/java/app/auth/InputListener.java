/*
 * Callback contract with two events: a selected text, which is passed along, and a dismissal.
 */
package app.auth;

public interface InputListener {
   void onDismiss();

   void onTextSelected(String text);
}
