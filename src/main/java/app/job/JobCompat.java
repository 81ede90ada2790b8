/*
 * Static helpers that each make a single platform call on JobScheduler or ImageDecoder types. They
 * mark a job important while in the foreground, set a job's required network, read the network of
 * a running job, and cast an object to ImageDecoder.Source. The class is abstract with nothing to
 * override, so it is used only through these static methods.
 */
package app.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;

public abstract class JobCompat
{
    public static void markImportantWhileForeground( JobInfo.Builder builder )
    {
        builder.setImportantWhileForeground( true );
    }

    public static void requireNetwork( JobInfo.Builder builder, NetworkRequest request )
    {
        builder.setRequiredNetwork( request );
    }

    public static void currentNetwork( JobParameters parameters )
    {
        parameters.getNetwork();
    }

    public static void checkImageSource(Object source)
    {
        // The cast throws ClassCastException for any non-null object that is not an
        // ImageDecoder.Source.
        ImageDecoder.Source imageSource = (ImageDecoder.Source)source;
    }
}
