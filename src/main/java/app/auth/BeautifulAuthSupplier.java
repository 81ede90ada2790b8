/*
 * Defers one of two copy routines on the beautiful-auth activity until call runs. Mode 0 copies
 * cover uris and any other mode copies photo uris, both from the list captured at construction.
 * call returns the routine's result.
 */
package app.auth;

import com.dx.prilalia.activity.auth.BeautifulAuthActivity;

import java.util.ArrayList;

import rx.functions.Func0;

public final class BeautifulAuthSupplier implements Func0 {
    public final int mode;
    public final BeautifulAuthActivity activity;
    public final ArrayList list;

    public BeautifulAuthSupplier(BeautifulAuthActivity activity, ArrayList list, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return BeautifulAuthActivity.copyCoverUris(this.activity, this.list);
            default:
                return BeautifulAuthActivity.copyPhotoUris(this.activity, this.list);
        }
    }
}
