/*
 * Composable content lambda that emits a surface box. It first picks a container color, adding a
 * tonal overlay when the color equals the palette surface and the elevation overlay local is on.
 * It then builds a modifier chain from the caller's modifier, a shadow size, the color and the
 * shape. Finally it emits one layout node with a top-start box measure policy and runs content
 * inside it. Groups are opened and closed in a fixed nesting that the composer relies on, so every
 * startGroup must stay paired with its endGroup.
 */
package app.callbacks

import com.dx.prilalia.rong.fragment.CompositionHelpers
import composables.ContentLambda
import composition.NodeUpdater
import composition.NodeUpdates
import composition.SlotComposer
import drawing.ColorBlend
import drawing.ColorMath
import drawing.OutlineShape
import helpers.ComposeHelpers
import input.PointerInputs
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import layout.BoxLayouts
import measure.LayoutMaterializer
import modifiers.BoxAlignments
import modifiers.ElementChain
import modifiers.EmptyChain
import nodes.NodeSetters
import platform.PlatformLocals
import semantics.SemanticsModifiers
import units.DpMath
import units.PixelDensity

class BoxContentLambda(
    @JvmField val modifier: ElementChain,
    @JvmField val shape: OutlineShape,
    @JvmField val containerColor: Long,
    @JvmField val elevation: Float,
    @JvmField val spacing: Float,
    @JvmField val content: ContentLambda
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as SlotComposer
        // When the low two bits of changed are 2 and the composer reports it may skip, the group
        // is skipped and nothing below runs.
        if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            // This group wraps only the color computation and is closed right after it, before the
            // layout node is emitted.
            composer.startGroup(-2079918090)
            val palette = composer.readLocal(SurfaceLocals.colorSchemeLocal) as ColorPalette
            val overlayEnabled = composer.readLocal(SurfaceLocals.elevationOverlayLocal) as Boolean
            val surfaceColor = palette.surface
            var color = containerColor
            // Only a color equal to the surface gets the overlay; any other containerColor is used
            // unchanged. A zero elevation leaves the plain surface color.
            if (color == surfaceColor && overlayEnabled) {
                val tonalElevation = elevation
                val isZero = DpMath.isEqual(tonalElevation, 0)
                color = palette.surface
                if (!isZero) {
                    // Tint strength grows with the logarithm of the elevation.
                    val alpha = (Math.log((tonalElevation + 1).toDouble()).toFloat() * 4.5f + 2.0f) / 100.0f
                    color = ColorBlend.compositeOver(ColorMath.withAlpha(palette.surfaceTint, alpha), color)
                }
            }
            composer.endGroup(false)
            val density = composer.readLocal(PlatformLocals.density) as PixelDensity
            // It is spacing, not elevation, that is converted to pixels with the current density
            // and passed into the innermost modifier call as shadowPx.
            val shadowPx = density.toPx(spacing)
            // The chain is built from the inside out. The innermost call takes the caller's
            // modifier and shadowPx, then color and shape are applied, then shape again, then
            // semantics, and last a pointer handler.
            val boxModifier = PointerInputs.withPointerHandler(
                SemanticsModifiers.withSemantics(
                    com.bumptech.glide.d_2.f(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.ui.graphics.a_2.b(
                                modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shadowPx, 0.0f, 0.0f, 0.0f, 0.0f,
                                0L, shape, false, 124895
                            ).then(EmptyChain.instance),
                            color, shape
                        ),
                        shape
                    ),
                    false, SemanticsLambdas.surface
                ),
                Unit, PointerBlockLambda(2, null)
            )
            composer.startGroup(733328855)
            val measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(BoxAlignments.topStart, true, composer, 48)
            composer.startGroup(-1323940314)
            val compoundKey = composer.compoundKey
            val localMap = composer.currentLocalMap()
            val factory = NodeSetters.nodeFactory
            val materializer = LayoutMaterializer.modifierMaterializerOf(boxModifier)
            // startNode must be followed by exactly one of createNode, when inserting, or useNode,
            // when reusing, before any node property is set.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            NodeUpdates.set(composer, localMap, NodeSetters.setLocalMap)
            val keySetter = NodeSetters.setCompositeKeyHash
            // The composite key hash is written only on first insertion or when the cached slot
            // differs from compoundKey, so unchanged recompositions skip the write.
            if (composer.inserting || composer.nextSlotForCache() != compoundKey) {
                CompositionHelpers.applyCompositeKey(compoundKey, composer, compoundKey, keySetter)
            }
            ComposeHelpers.materialize(0, materializer, NodeUpdater(composer), composer, 2058660585)
            // Content gets no changed bits from this caller, so it decides on its own whether to
            // skip.
            val contentChanged = 0
            content.invoke(composer, contentChanged)
            // Closing mirrors opening: the call passing true ends the node begun by startNode, and
            // the last two close the groups opened before the node.
            composer.endGroup(false)
            composer.endGroup(true)
            composer.endGroup(false)
            composer.endGroup(false)
        }
        return Unit
    }
}
