/*
 * A Transformation that leaves the resource unchanged, returning the same object whatever the
 * context and target size, and adds nothing to the disk cache key. It holds no state, so the one
 * shared INSTANCE serves all callers.
 */
package app.job;

import app.common.Transformation;

import android.content.Context;

import app.resource.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation
{
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform( Context context, Resource resource, int outWidth, int outHeight )
    {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey( MessageDigest digest )
    {
    }
}
