/*
 * Reads a live RTMP stream through a native client: open builds a client for the requested URI and
 * reports the transfer start, read pulls bytes from it and reports each count, and close ends the
 * transfer and drops the client. read relies on open having set the client first.
 */
package media.rtmp;

import android.net.Uri;

import upstream.BaseDataSource;
import upstream.TlsRecord;

import app.check.HexCodec;

import common.TalentOrderMessageCallback;

import io.antmedia.rtmp_client.RtmpClient;

/**
 * A Real-Time Messaging Protocol (RTMP) data source.
 */
public final class RtmpDataSource extends BaseDataSource {

    public static final int DEFAULT_FLAGS = 0;

    static {
        TalentOrderMessageCallback.loadLibrary("goog.exo.rtmp");
    }

    public Uri uri;
    public RtmpClient client;

    public RtmpDataSource() {
        super(true);
    }

    @Override
    public final long open(TlsRecord dataSpec) {
        closeSource();
        this.client = new RtmpClient();
        client.a = 0L;
        client.b(dataSpec.uri.toString());
        uri = dataSpec.uri;
        transferInitializing(dataSpec);
        transferStarted(dataSpec);
        // Returns -1 instead of a byte count, as the stream length is not known when opening.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) {
        RtmpClient rtmpClient = client;
        int bytesRead = HexCodec.SDK_INT;
        int bytesRead2 = rtmpClient.c(buffer, offset, readLength);
        int bytesRead3 = bytesRead2;
        // End of stream returns -1 before bytesTransferred runs, so the count never takes a
        // negative value.
        if (bytesRead3 == -1) {
            return -1;
        }
        bytesTransferred(bytesRead3);
        return bytesRead3;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final void close() {
        if (uri != null) {
            uri = null;
            transferEnded();
        }
        if (client != null) {
            client.a();
            client = null;
        }
    }
}
