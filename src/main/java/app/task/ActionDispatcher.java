/*
 * Handles a bundle descriptor by passing its info and options to the inherited dispatch, with a
 * DispatchLambda2 carrying this filter and the descriptor.
 */
package app.task;

import app.callbacks.DispatchLambda2;

import filter.BaseFilter;

import app.beauty.render.BundleDescriptor;

public final class ActionDispatcher extends BaseFilter {

    @Override
    public final void handle(BundleDescriptor bundleDescriptor) {
        dispatch(bundleDescriptor.info, bundleDescriptor.options, new DispatchLambda2(13, this, bundleDescriptor));
    }
}
