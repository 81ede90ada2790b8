/*
 * Renders timed metadata during playback: each render call reads samples from the source, decodes
 * them and flattens entries that wrap other metadata formats. It holds at most one decoded result
 * until the playback position reaches that result's timestamp. Due results reach the player
 * directly or through a Handler on the given looper, and the player merges them into its media
 * metadata and notifies listeners. Seeks and disabling drop the held result, and the decoder is
 * created on each stream change.
 */
package com.google.android.exoplayer2.metadata;

import app.geometry.MiscUtils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.check.ListenerSet;

import com.prilalia.activity.MultiActionCallback;

import app.cache.holder.DispatchHolder;

import player.BaseRenderer;
import player.ExoPlayerImpl;
import player.Format;
import player.MediaMetadata;
import player.MediaMetadataBuilder;
import player.PlaybackInfo;

import java.util.ArrayList;

import decoder.DecoderInputBuffer;
import decoder.MetadataDecoderFactory;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    public final DecoderInputBuffer buffer;
    public final MetadataDecoderFactory decoderFactory;

    public final PlaybackInfo playerHolder;
    /**
     * Set once the source yields its end-of-stream buffer; isEnded instead waits for
     * outputStreamEnded, which also needs the held result to have been emitted.
     */
    public boolean inputStreamEnded;
    public boolean outputStreamEnded;
    /**
     * Taken from the latest format read, then stamped on each buffer before it is decoded.
     */
    public long subsampleOffsetUs;
    /**
     * At most one decoded result waits here, and while it is non-null render reads no further
     * input.
     */
    public Metadata pendingMetadata;
    public long pendingMetadataTimeUs;
    public final Handler handler;
    public MiscUtils decoder;

    public MetadataRenderer(PlaybackInfo playerHolder, Looper looper) {
        super(5);
        this.playerHolder = playerHolder;
        // With a null looper there is no handler, so render emits metadata synchronously on its
        // own thread.
        handler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = MetadataDecoderFactory.DEFAULT;
        buffer = new DecoderInputBuffer(1);
        // time not set
        pendingMetadataTimeUs = -9223372036854775807L;
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final int supportsFormat(Format format) {
        if (decoderFactory.supportsFormat(format)) {
            // A non-zero cryptoType selects a different first argument; unsupported formats pass
            // all zeros.
            return create(format.cryptoType == 0 ? 4 : 2, 0, 0);
        }
        return create(0, 0, 0);
    }

    @Override
    public final void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
        // Only the first format picks the decoder, and render dereferences it once a buffer
        // arrives.
        decoder = decoderFactory.createDecoder(formats[0]);
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        // A seek drops any result tied to the old position and reopens input, but it keeps the
        // decoder.
        pendingMetadata = null;
        pendingMetadataTimeUs = -9223372036854775807L;
        inputStreamEnded = false;
        outputStreamEnded = false;
    }

    @Override
    public final void onDisabled() {
        pendingMetadata = null;
        pendingMetadataTimeUs = -9223372036854775807L;
        decoder = null;
    }

    @Override
    public final boolean isEnded() {
        return outputStreamEnded;
    }

    @Override
    public final boolean isSourceReady() {
        return true;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Loops while results keep coming due: at positionUs 1000, a sample at 800 is emitted and
        // the loop reads again; a sample at 1200 is held and the loop stops, and a later call at
        // 1300 skips reading and emits it.
        boolean decode = true;
        while (decode) {
            if (!inputStreamEnded && pendingMetadata == null) {
                buffer.clear();
                DispatchHolder formatHolder = this.formatHolder;
                formatHolder.clearReferences();
                int result = readSource(formatHolder, buffer, 0);
                // -4: a buffer was read, -5: a format was read
                if (result == -4) {
                    // A buffer with this flag only ends input and is never decoded.
                    if (buffer.getFlag(4)) {
                        inputStreamEnded = true;
                    } else {
                        buffer.subsampleOffsetUs = subsampleOffsetUs;
                        buffer.flip();
                        MiscUtils decoder = this.decoder;
                        Metadata metadata = decoder.decodeMetadata(buffer);
                        if (metadata != null) {
                            // If unwrapping leaves no entries, nothing is held, so decode becomes
                            // false and reading stops for this call.
                            ArrayList<Metadata.Entry> entries = new ArrayList<>(metadata.entries.length);
                            decodeMetadata(metadata, entries);
                            if (!entries.isEmpty()) {
                                pendingMetadata = new Metadata(entries);
                                pendingMetadataTimeUs = buffer.timeUs;
                            }
                        }
                    }
                } else if (result == -5) {
                    Format format = (Format) formatHolder.secondary;
                    // getClass throws NullPointerException if the holder received no format.
                    format.getClass();
                    subsampleOffsetUs = format.subsampleOffsetUs;
                }
            }
            if (pendingMetadata != null && pendingMetadataTimeUs <= positionUs) {
                if (handler != null) {
                    // Posts the result to the handler's looper, where handleMessage emits it under
                    // message code 0.
                    handler.obtainMessage(0, pendingMetadata).sendToTarget();
                } else {
                    emitMetadata(pendingMetadata);
                }
                pendingMetadata = null;
                pendingMetadataTimeUs = -9223372036854775807L;
                decode = true;
            } else {
                decode = false;
            }
            if (inputStreamEnded && pendingMetadata == null) {
                outputStreamEnded = true;
            }
        }
    }

    // Handler.Callback implementation.

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            emitMetadata((Metadata) msg.obj);
            return true;
        } else {
            throw new IllegalStateException();
        }
    }

    public final void emitMetadata(Metadata metadata) {
        ExoPlayerImpl player = playerHolder.player;
        // Each entry writes its fields into a builder started from the current static and dynamic
        // metadata, so earlier values stay unless they are overwritten.
        MediaMetadataBuilder metadataBuilder = player.staticAndDynamicMediaMetadata.buildUpon();
        for (int i = 0; i < metadata.entries.length; i++) {
            metadata.entries[i].populateMediaMetadata(metadataBuilder);
        }
        player.staticAndDynamicMediaMetadata = new MediaMetadata(metadataBuilder);
        MediaMetadata mediaMetadata = player.buildUpdatedMediaMetadata();
        ListenerSet listeners = player.listeners;
        // Listeners hear the merged-metadata event only when the rebuilt value differs, while the
        // raw metadata event is queued every time; flushEvents then delivers both.
        if (!mediaMetadata.equals(player.mediaMetadata)) {
            player.mediaMetadata = mediaMetadata;
            listeners.queueEvent(14, new MultiActionCallback(playerHolder, 20));
        }
        listeners.queueEvent(28, new MultiActionCallback(metadata, 21));
        listeners.flushEvents();
    }

    public final void decodeMetadata(Metadata metadata, ArrayList<Metadata.Entry> decodedEntries) {
        for (int i = 0; i < metadata.entries.length; i++) {
            Format entryFormat = metadata.entries[i].getWrappedMetadataFormat();
            // An entry whose wrapped format can be decoded is replaced by its decoded contents,
            // recursing to any depth; every other entry is kept as it is.
            if (entryFormat != null && decoderFactory.supportsFormat(entryFormat)) {
                MiscUtils decoder = decoderFactory.createDecoder(entryFormat);
                byte[] wrappedMetadataBytes = metadata.entries[i].getWrappedMetadataBytes();
                // getClass throws NullPointerException if an entry reports a wrapped format but
                // returns no bytes.
                wrappedMetadataBytes.getClass();
                buffer.clear();
                buffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
                buffer.data.put(wrappedMetadataBytes);
                buffer.flip();
                Metadata innerMetadata = decoder.decodeMetadata(buffer);
                // A null inner result drops the wrapping entry entirely.
                if (innerMetadata != null) {
                    decodeMetadata(innerMetadata, decodedEntries);
                }
            } else {
                decodedEntries.add(metadata.entries[i]);
            }
        }
    }
}
