/*
 * Runs one of six click handlers, picked by the action code fixed at construction, against a view
 * and a target object. Codes 16 to 21 each have a case, and any other code does nothing. Each case
 * casts target, and in cases 17 and 18 also the view, to the type it expects, so a mismatched
 * pairing throws ClassCastException.
 */
package com.prilalia.activity;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;

import adapter.NavMenuAdapter;
import menu.MenuItemData;

/**
 * Copy of Material (date picker, navigation menu, text field end icons) internals (GenericClickListener): cases of GenericClickListener that did the library's own work, moved here unchanged.
 * The library runs its own copy; this reaches non-public members.
 */
final class GenericClickListenerLibraryCopies {
    /**
     * Selects the switch case in dispatch. It is final, so each instance handles a single case for
     * its whole life.
     */
    public final int action;
    public final Object target;

    GenericClickListenerLibraryCopies(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // moved cases of GenericClickListener.onClick / run
    void dispatch(View view) {
        switch (action) {
            case 16:
                {
                    com.google.android.material.datepicker.s_2 calendar = (com.google.android.material.datepicker.s_2) target;
                    int selector = calendar.f;
                    // Passes the other of the two values to h: f of 2 calls h(1), and f of 1 calls
                    // h(2). Any other value of f calls nothing.
                    if (selector == 2) {
                        calendar.h(1);
                    } else if (selector == 1) {
                        calendar.h(2);
                    }
                    return;
                }
            case 17:
                {
                    NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                    com.google.android.material.internal.m_2 presenter = (com.google.android.material.internal.m_2) target;
                    NavMenuAdapter adapter = presenter.e;
                    // Starts at 1 and drops to 0 unless the item is non-null, checkable and its
                    // action was performed. Only in that case does presenter.h(false) run, after
                    // updating has been cleared.
                    int checkedChanged = 1;
                    // The adapter's updating flag is raised around performItemAction and
                    // setSelectedItem and lowered afterward. A null adapter simply skips both flag
                    // steps.
                    if (adapter != null) {
                        adapter.updating = true;
                    }
                    MenuItemData itemData = itemView.getItemData();
                    boolean performed = presenter.c.performItemAction(itemData, presenter, 0);
                    if (itemData != null && itemData.isCheckable() && performed) {
                        presenter.e.setSelectedItem(itemData);
                    } else {
                        checkedChanged = 0;
                    }
                    NavMenuAdapter currentAdapter = presenter.e;
                    if (currentAdapter != null) {
                        currentAdapter.updating = false;
                    }
                    if (checkedChanged != 0) {
                        presenter.h(false);
                    }
                    return;
                }
            case 18:
                {
                    MenuItemData itemData = ((com.google.android.material.navigation.e_2) view).getItemData();
                    com.google.android.material.navigation.g_2 menuView = (com.google.android.material.navigation.g_2) target;
                    // The item is marked checked only when performItemAction returns false.
                    if (!menuView.B.performItemAction(itemData, menuView.A, 0)) {
                        itemData.setChecked(true);
                    }
                    return;
                }
            case 19:
                {
                    com.google.android.material.textfield.n_2 endIcon = (com.google.android.material.textfield.f_2) target;
                    Editable text = endIcon.a.getEditText().getText();
                    // Null text skips the clear, but layout.k still runs afterward.
                    if (text != null) {
                        text.clear();
                    }
                    TextInputLayout layout = endIcon.a;
                    layout.k(layout.v0, layout.x0);
                    return;
                }
            case 20:
                {
                    com.google.android.material.textfield.m_2 dropdown = (com.google.android.material.textfield.m_2) target;
                    com.google.android.material.textfield.m_2.d(dropdown, (AutoCompleteTextView) dropdown.a.getEditText());
                    return;
                }
            case 21:
                {
                    com.google.android.material.textfield.r_2 passwordToggle = (com.google.android.material.textfield.r_2) target;
                    // A null EditText skips the whole toggle, including the call to layout.k.
                    EditText editText = passwordToggle.a.getEditText();
                    if (editText != null) {
                        // Read before the transformation method is swapped and restored afterward,
                        // so the cursor keeps its position. getSelectionEnd returns -1 when there
                        // is no selection, and the check on the later line skips that case.
                        int selectionEnd = editText.getSelectionEnd();
                        // A true result from d removes the transformation so the text shows
                        // plainly. A false result applies password masking.
                        if (com.google.android.material.textfield.r_2.d(passwordToggle)) {
                            editText.setTransformationMethod(null);
                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            editText.setSelection(selectionEnd);
                        }
                        TextInputLayout layout = passwordToggle.a;
                        layout.k(layout.v0, layout.x0);
                    }
                    return;
                }
        }
    }
}
