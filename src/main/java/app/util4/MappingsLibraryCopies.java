package app.util4;

import app.math.IntMath;
import app.message.MessageUtils;
import app.ui.banner.ComposeNodeApplier;
import app.ui.banner.LayoutComposer;

import kotlin.jvm.functions.Function3;

/**
 * Copy of Compose runtime internals (Mappings: the composer's group key and node-applier call) and
 * a message helper that nothing in the app calls, moved here unchanged from Mappings. The library
 * runs its own copy; this reaches non-public members.
 */
final class MappingsLibraryCopies {

    public static int computeOffset(int hidden, int codeBlock, int phase, int repeat, int flags) {
        return IntMath.combine(hidden + codeBlock + phase, repeat) + flags;
    }

    public static void runWithCallback(int i, Function3 callback, ComposeNodeApplier layout, LayoutComposer layout1, int flag) {
        // The callback must run before startGroup(flag).
        callback.invoke(layout, layout1, i);
        layout1.startGroup(flag);
    }

    public static void showMessage(String prefix, String suffix, String caption) {
        // The caption is the last parameter here but the first argument to MessageUtils.
        MessageUtils.show(caption, new StringBuilder(prefix).append(suffix).toString());
    }

}
