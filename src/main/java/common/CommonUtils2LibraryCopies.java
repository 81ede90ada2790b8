/*
 * Registers a back-press handler inside a composition and holds index, condition and hit-test
 * checks plus a sequence-stamped packet builder. handleBack remembers one callback object across
 * recompositions, re-syncs its enabled flag through a side effect and ties it to the dispatcher
 * and lifecycle owner read from composition locals. The index checks all throw
 * IndexOutOfBoundsException with messages built by badPositionMessage or DecoderRegistry.format.
 */
package common;

import android.content.Context;
import app.geometry.DrawableResolver;
import app.geometry.MiscUtils;
import media.ProtocolException2;
import packet.PacketBuilder;
import packet.TextPart;
import app.decode.DecoderRegistry;
import media.player.OaidHelper;
import tasks.AudioUploadTask;
import geometry.Bounds;

import app.callbacks.DispatchLambda3LibraryCopies;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import app.ui.banner.BooleanState;
import app.ui.banner.ComposerEmpty;
import app.ui.banner.ComposerImpl;
import app.ui.banner.Composer;
import app.ui.banner.EffectHelper;
import app.ui.banner.EmptySlot;
import app.ui.banner.ScopeUpdate;
import kotlin.jvm.functions.Function0;
import backhandler.AlbumItemClickListener;
import backhandler.LocalBackDispatcher;
import backhandler.PermissionRequestCallback;
import app.music.DeferredCallbackLambda;
import app.ui4.AppUtils2;

/**
 * Copy of activity-compose internals (BackHandler, lowered by the Compose compiler) that stood in
 * CommonUtils2; nothing in the app calls it, the library runs its own copy.
 */
public final class CommonUtils2LibraryCopies {

    public static final void handleBack(boolean enabled, Function0 onBack, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-361453782);
        // When the lowest bit of defaults is set, enabled counts as defaulted, so its own change
        // check is skipped and it is later forced to true.
        int actualEnabledBits = defaults & 1;
        if (actualEnabledBits != 0) {
            dirty |= 6;
        } else {
            dirty |= composerImpl.changed(enabled) ? 4 : 2;
        }

        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(onBack) ? 32 : 16;
        }
        // The body is skipped only when the dirty bits show neither argument changed and the
        // composer currently allows skipping.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (actualEnabledBits != 0) {
                enabled = true;
            }

            // Wrapping onBack in updated state lets the remembered callback always call the latest
            // lambda without being rebuilt.
            BooleanState currentFn = AppUtils2.rememberUpdatedState(onBack, composerImpl);
            composerImpl.startReplaceableGroup(-3687241);
            Object rememberBackCallback = composerImpl.nextSlotForCache();
            EmptySlot emptySlotEmpty = ComposerEmpty.EMPTY;
            // The callback is created once, on the first composition, when the slot still holds
            // the empty marker.
            if (rememberBackCallback == emptySlotEmpty) {
                rememberBackCallback = new AlbumItemClickListener(enabled, currentFn);
                composerImpl.updateCachedValue(rememberBackCallback);
            }
            composerImpl.end(false);

            AlbumItemClickListener backCallback = (AlbumItemClickListener) rememberBackCallback;
            Boolean fEnabled = Boolean.valueOf(enabled);
            composerImpl.startReplaceableGroup(-3686552);
            boolean changeCheck = composerImpl.changed(backCallback) | composerImpl.changed(fEnabled);
            Object rememberEffect = composerImpl.nextSlotForCache();
            // The effect lambda is rebuilt whenever the callback or the enabled value changes, so
            // a toggled enabled reaches the callback.
            if (changeCheck || rememberEffect == emptySlotEmpty) {
                rememberEffect = new DeferredCallbackLambda(backCallback, enabled);
                composerImpl.updateCachedValue(rememberEffect);
            }

            composerImpl.end(false);
            EffectHelper.sideEffect((Function0) rememberEffect, composerImpl);
            OnBackPressedDispatcherOwner localOnBackPressedDispatcherOwner = LocalBackDispatcher.current(composerImpl);
            // Composing this outside a back-dispatcher owner fails fast here instead of
            // registering nowhere.
            if (localOnBackPressedDispatcherOwner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }

            OnBackPressedDispatcher onBackPressedDispatcher = localOnBackPressedDispatcherOwner.getOnBackPressedDispatcher();
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // The disposable effect is keyed on the lifecycle owner and dispatcher, so a change in
            // either disposes and re-registers the callback.
            EffectHelper.disposableEffect(lifecycleOwner, onBackPressedDispatcher, new DispatchLambda3LibraryCopies(onBackPressedDispatcher, lifecycleOwner, backCallback, 10), composerImpl);

        }

        ScopeUpdate composerScope = composerImpl.endRestartGroup();
        // A null scope means nothing can restart this group, so no restart block is stored.
        if (composerScope == null) {
            return;
        }

        // The stored block holds this call's own arguments so the scope can rerun it on
        // recomposition.
        composerScope.block = new PermissionRequestCallback(enabled, onBack, changed, defaults);
    }

    // Moved unchanged from CommonUtils2: Alipay SDK sequence record, Guava/ExoPlayer index
    // checks and parser error, Compose rectangle hit test.
    public static PacketBuilder createSeqRecord() {
        PacketBuilder record = null;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            TextPart textPart = new TextPart(OaidHelper.getInstance().getText());
            Context context = OaidHelper.getInstance().context;
            long seq;
            // Locking on MiscUtils.class keeps concurrent callers from reading the sequence at the
            // same time.
            synchronized (MiscUtils.class) {
                seq = DrawableResolver.getSequence(context,  "alipay_cashier_ap_seq_v");
            }
            // The cast keeps only the low 16 bits of the sequence; 70000 becomes 4464.
            return PacketBuilder.build("", currentTimeMillis, textPart, (short) seq, new AudioUploadTask());
        } catch (Exception ex) {
            // On any failure a zeroed record is tried; if even that throws, the result is null.
            try {
                return PacketBuilder.build("", 0, new TextPart(""), (short) 0, new AudioUploadTask());
            } catch (Exception e) {
                return record;
            }
        }
    }

    public static void checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size - 1, so index 3 with size 3 throws.
        if (index < 0 || index >= size) {
            String msg;
            if (index < 0) {
                msg = DecoderRegistry.format("%s (%s) must not be negative", "index", index);
            } else {
                // A negative size is reported only when the index itself is non-negative.
                if (size < 0) {
                    throw new IllegalArgumentException("negative size: " + size);
                }

                msg = DecoderRegistry.format("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(msg);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        // Unlike an element index, index equal to size passes, for example 3 with size 3.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionMessage(index, size, "index"));
        }
    }


    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String msg;
            // Start is blamed before end, so start 6, end 7, size 5 reports the start index.
            if (start < 0 || start > size) {
                msg = badPositionMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                msg = badPositionMessage(end, size, "end index");
            } else {
                // Reached only when both ends are in range but out of order, as start 2, end 1,
                // size 5.
                msg = DecoderRegistry.format("end index (%s) must not be less than start index (%s)", end, start);
            }
            throw new IndexOutOfBoundsException(msg);
        }
    }

    public static void checkOrThrow(String info, boolean expression) throws ProtocolException2 {
        if (!expression) {
            throw ProtocolException2.create(info, (Throwable)null);
        }
    }

    public static String badPositionMessage(int index, int size, String desc) {
        // A negative index is reported before a negative size is detected.
        if (index < 0) {
            return DecoderRegistry.format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return DecoderRegistry.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }


    public static final boolean isPointInRect(Bounds bounds, float x, float y) {
        // All four edges are inclusive, so a point exactly on the border counts as inside.
        return y <= bounds.bottom && bounds.top <= y && x <= bounds.right && bounds.left <= x;
    }

}
