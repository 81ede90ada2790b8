/*
 * Draws one of three icon bodies, chosen by opId, as a two-argument composable function over a
 * SlotComposer and an int of change flags. Each branch first tests whether the call can be
 * skipped. opId 0 draws a vector built from path nodes, opId 1 draws a painter, and any other opId
 * only does the skip test. The companion holds one shared instance for each of opId 0, 1 and 2.
 */
package app.music

import app.callbacks.IconRenderer
import com.valmeza.etas.utils.b_2
import composition.SlotComposer
import composition.SlotComposerImpl
import fingerprint.ImageUtils
import graphics.ElapsedTime
import graphics.FansApplyListener
import kotlin.jvm.internal.Lambda
import stack.Stacks
import utils.UrlUtils
import vector.PathAbsMove
import vector.PathClose
import vector.PathDefaults
import vector.PathNodeBuilder
import vector.VectorBuilder
import vector.VectorGroup
import vector.VectorPath

class ComposableIconLambda(arity: Int, private val opId: Int) : Lambda<Unit>(arity), Function2<SlotComposer, Int, Unit> {
    companion object {
        @JvmField
        val INSTANCE_ICON = ComposableIconLambda(2, 0)
        @JvmField
        val INSTANCE_BUTTON = ComposableIconLambda(2, 1)
        @JvmField
        val INSTANCE_SUBTITLE = ComposableIconLambda(2, 2)
    }

    override fun invoke(p1: SlotComposer, p2: Int) {
        when (opId) {
            0 -> {
                // Skipping needs both (p2 and 0xb) == 2 and isSkipping(). For example, p2 = 6
                // masks to 2 and may skip, while p2 = 3 keeps bit 0 and always draws.
                if ((p2 and 0xb) == 2 && (p1 as SlotComposerImpl).isSkipping()) {
                    (p1 as SlotComposerImpl).skipToGroupEnd()
                } else {
                    // The vector is built once and cached for later calls.
                    val caretLeftIcon = ImageUtils.loader ?: run {
                        // The cache is ImageUtils.loader, so a non-null value there skips this
                        // whole block, including the builder, the brush and the path nodes.
                        val result = VectorBuilder(24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = PathDefaults.empty
                        // The fill brush uses the same ElapsedTime.primary value that is later
                        // passed when the vector is drawn.
                        val fill = FansApplyListener(ElapsedTime.primary)
                        val group = PathNodeBuilder(0)
                        val groupNodes = group.nodes
                        // The path starts with one absolute move, takes eleven lineTo points whose
                        // coordinates all lie between 5 and 19, and is then closed by PathClose.
                        groupNodes.add(PathAbsMove(19.0f, 6.41f))
                        group.lineTo(17.59f, 5.0f)
                        group.lineTo(12.0f, 10.59f)
                        group.lineTo(6.41f, 5.0f)
                        group.lineTo(5.0f, 6.41f)
                        group.lineTo(10.59f, 12.0f)
                        group.lineTo(5.0f, 17.59f)
                        group.lineTo(6.41f, 19.0f)
                        group.lineTo(12.0f, 13.41f)
                        group.lineTo(17.59f, 19.0f)
                        group.lineTo(19.0f, 17.59f)
                        group.lineTo(13.41f, 12.0f)
                        groupNodes.add(PathClose.instance)
                        // Only a builder that was already consumed reaches this branch, which
                        // reports the message and then throws, so no path is added.
                        if (result.consumed) {
                            UrlUtils.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            throw NullPointerException()
                        }
                        // The path wraps the collected nodes and the fill brush. It is appended to
                        // the element Stacks.fromEnd returns for offset 1, and that element must
                        // be a VectorGroup or the cast throws.
                        val pathNode = VectorPath(
                            "", groupNodes, 0, fill,
                            1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f
                        )
                        (Stacks.fromEnd(result.stack, 1) as VectorGroup).children.add(pathNode)
                        val built = result.build()
                        // Storing the built vector before returning it lets every later call take
                        // the non-null side of the elvis.
                        ImageUtils.loader = built
                        built
                    }

                    // The vector is drawn with a null second argument and the primary tint, and
                    // 3120 is passed through as the flags value.
                    IconRenderer.drawVector(caretLeftIcon, null, ElapsedTime.primary, p1, 3120)
                }
            }
            1 -> {
                if ((p2 and 0xb) == 2 && (p1 as SlotComposerImpl).isSkipping()) {
                    (p1 as SlotComposerImpl).skipToGroupEnd()
                } else {
                    // The composer, the resource id and the value 6 are handed to b_2.q, and its
                    // result is drawn as a painter.
                    val iconDrawable = b_2.q(2131231777, p1, 6)

                    // Unlike opId 0, this branch passes a fixed label string and the secondary
                    // tint.
                    IconRenderer.drawPainter(iconDrawable, "返回", null, ElapsedTime.secondary, p1, 3128, 4)
                }
            }
            else -> {
                // Other opId values never draw anything; they only skip the group when the same
                // skip test passes.
                if ((p2 and 0xb) == 2) {
                    val composerImpl = p1 as SlotComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }
        }
    }
}
