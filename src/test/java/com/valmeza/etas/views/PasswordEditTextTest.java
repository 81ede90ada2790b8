/*
 * Checks that the PIN field reports every text change to its listener and reports the finished PIN
 * once. Five digits must not count as complete, and a sixth digit must.
 */
package com.valmeza.etas.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import widget.PasswordListener;

/** The IFAA PIN field: the listener the PIN screens set hears every change, and the full PIN once. */
@RunWith(RobolectricTestRunner.class)
public class PasswordEditTextTest {
    @Test
    public void listenerHearsChangesAndTheCompletePin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordEditText field = new PasswordEditText(activity, null);
        List<String> changed = new ArrayList<>();
        List<String> complete = new ArrayList<>();
        // The listener is set straight on the field; a list records each callback so its order can
        // be checked.
        field.passwordInputListener = new PasswordListener() {
            @Override public void onPasswordChanged(String password) { changed.add(password); }
            @Override public void onPasswordComplete(String password) { complete.add(password); }
        };

        field.setText("65432");
        // Five characters are not a complete PIN yet.
        assertEquals(0, complete.size());
        // Appending makes the text "654321", six characters, which fires onPasswordComplete once.
        field.append("1");

        // Each change reports the field's whole text, not just the character that was added.
        assertEquals(List.of("65432", "654321"), changed);
        assertEquals(List.of("654321"), complete);
    }
}
