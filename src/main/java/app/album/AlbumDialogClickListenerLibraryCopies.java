package app.album;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;
import app.data.ByteTable;
import app.geometry.ComposeUtils;
import app.pay.PayContext;
import com.alipay.sdk.app.H5PayActivity;
import com.prilalia.app.DispatchRunnable;

/**
 * AlbumDialogClickListener's SSL-error decline, a copy of the Alipay SDK's H5 pay page internals,
 * kept out of the build: the SDK runs its own copy.
 */
public final class AlbumDialogClickListenerLibraryCopies implements DialogInterface.OnClickListener
{
    public Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
            // Any other kind declines an SSL error prompt. It cancels the pending load, logs the
            // denial, stores the cancel result in ByteTable.channelName, then closes the payment
            // page. The target's data, owner and extra fields must be an SslErrorHandler, a
            // PayContext and an H5PayActivity.
            default:
                ((SslErrorHandler) ((DispatchRunnable) this.target).data).cancel();
                ComposeUtils.
                        recordEventLog(((PayContext) ((DispatchRunnable) this.target).owner).
                                logContext,"net", "SSLDenied", "2");
                ByteTable.channelName = ByteTable.getCancelResult();
                H5PayActivity payActivity = (H5PayActivity) ((DispatchRunnable)
                        this.target).extra;
                payActivity.finish();
        }
    }
}
