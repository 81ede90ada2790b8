/*
 * Stand-in for Compose ui-tooling's CompositionDataRecord (androidx.compose.ui:ui-tooling, not
 * served): the compositions recorded for inspection of a preview.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.tooling.CompositionData;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class CompositionDataRecord {
    public final Set<CompositionData> store = Collections.newSetFromMap(new WeakHashMap<>());
}
