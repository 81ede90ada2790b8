/*
 * Holds a single final reference to the EditInfoActivity given at construction.
 */
package com.prilalia.activity;

public final class EditInfoHolder2 {

    public final EditInfoActivity activity;

    public EditInfoHolder2(EditInfoActivity activity) {
        this.activity = activity;
    }
}
