package obmerex;

import app.dialog.CityPickerDialog;

import com.bumptech.glide.request.target.Target;

import request.RequestListener;

import adapters.OaidListenerAdapter;

public final class NoopImageListener implements RequestListener {
    public NoopImageListener() {
    }

    @Override
    public final boolean onLoadFailed(CityPickerDialog error, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, OaidListenerAdapter dataSource, boolean isFirstResource) {
        return false;
    }
}
