package common;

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
        int actualEnabledBits = defaults & 1;
        if (actualEnabledBits != 0) {
            dirty |= 6;
        } else {
            dirty |= composerImpl.changed(enabled) ? 4 : 2;
        }

        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(onBack) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (actualEnabledBits != 0) {
                enabled = true;
            }

            BooleanState currentFn = AppUtils2.rememberUpdatedState(onBack, composerImpl);
            composerImpl.startReplaceableGroup(-3687241);
            Object rememberBackCallback = composerImpl.nextSlotForCache();
            EmptySlot emptySlotEmpty = ComposerEmpty.EMPTY;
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
            if (changeCheck || rememberEffect == emptySlotEmpty) {
                rememberEffect = new DeferredCallbackLambda(backCallback, enabled);
                composerImpl.updateCachedValue(rememberEffect);
            }

            composerImpl.end(false);
            EffectHelper.sideEffect((Function0) rememberEffect, composerImpl);
            OnBackPressedDispatcherOwner localOnBackPressedDispatcherOwner = LocalBackDispatcher.current(composerImpl);
            if (localOnBackPressedDispatcherOwner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }

            OnBackPressedDispatcher onBackPressedDispatcher = localOnBackPressedDispatcherOwner.getOnBackPressedDispatcher();
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            EffectHelper.disposableEffect(lifecycleOwner, onBackPressedDispatcher, new DispatchLambda3LibraryCopies(onBackPressedDispatcher, lifecycleOwner, backCallback, 10), composerImpl);

        }

        ScopeUpdate composerScope = composerImpl.endRestartGroup();
        if (composerScope == null) {
            return;
        }

        composerScope.block = new PermissionRequestCallback(enabled, onBack, changed, defaults);
    }
}
