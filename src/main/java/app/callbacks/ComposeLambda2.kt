/*
 * Stores the arguments of one of two composable calls and, when invoked with a composer, calls
 * that composable again with them. A kind of 0 routes to RouteResolver.IconAction and any other
 * kind to ShapeCollectDispatch.Content. The two public constructors fix the kind and place their
 * parameters into the shared generic fields, which the invoke branch then casts back. Before each
 * call, the captured changed mask has its lowest bit set and is passed through
 * RecomposeFlags.updateChangedFlags.
 */
package app.callbacks

import composables.ImageGallery
import dispatch.ShapeCollectDispatch
import gestures.DragController
import app.viewutil.ItemList
import interaction.InteractionHub
import app.geometry.RouteResolver
import runtime.ComposeContext
import runtime.RecomposeFlags
import ui.AlignmentSpec
import ui.Modifier

/** Restart lambda that re-invokes one of two composables with the captured arguments. */
class ComposeLambda2 private constructor(
    val kind: Int,
    val function: Any?,
    val state: Any?,
    val owner: Any?,
    val modifier: Any?,
    val flag: Boolean,
    val config: ImageGallery,
    val changed: Int
) : (ComposeContext, Int) -> Unit {

    /**
     * Kind 1. The drag controller is stored in function, onClick in state, the item list in owner
     * and the alignment in modifier.
     */
    constructor(
        dragController: DragController,
        onClick: () -> Unit,
        itemList: ItemList?,
        alignment: AlignmentSpec?,
        flag: Boolean,
        config: ImageGallery,
        changed: Int
    ) : this(1, dragController, onClick, itemList, alignment, flag, config, changed)

    /**
     * Kind 0. The params are stored in owner and the interactions in modifier, so field names do
     * not describe their contents.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        flag: Boolean,
        params: MakeupFilterParams?,
        interactions: InteractionHub?,
        config: ImageGallery,
        changed: Int
    ) : this(0, onClick, modifier, params, interactions, flag, config, changed)

    /**
     * Any kind other than 0 takes the Content path.
     */
    override fun invoke(composer: ComposeContext, flags: Int) {
        if (kind == 0) {
            val updateChangedFlags = RecomposeFlags.updateChangedFlags(changed or 1)
            RouteResolver.IconAction(
                function as () -> Unit,
                state as Modifier,
                flag,
                owner as MakeupFilterParams?,
                modifier as InteractionHub?,
                config,
                composer,
                updateChangedFlags
            )
            return
        }
        val updateChangedFlags = RecomposeFlags.updateChangedFlags(changed or 1)
        ShapeCollectDispatch.Content(
            function as DragController,
            state as () -> Unit,
            owner as ItemList?,
            modifier as AlignmentSpec?,
            flag,
            config,
            composer,
            updateChangedFlags
        )
    }
}
