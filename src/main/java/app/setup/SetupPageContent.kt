/*
 * Renders one pager page as a row of two pick columns, page p showing labels 2p and 2p+1. The row,
 * each column, the video card box and the button box are emitted as layout nodes directly on the
 * ComposerImpl. Each node gets its measure policy, locals, key hash and modifier in that order.
 * While selectedIndex holds -1, cards and buttons take clicks and nothing reads density. Once it
 * is set, the chosen column feeds density's current value into its image and buttons, and the
 * other column into its whole column modifier.
 */
package app.setup

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.animation.Animatable2
import app.draw.DrawModifiers
import app.image.ImageDisplay
import app.layout.ArrangementFactory
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.RowLayout
import app.layout.RowScopeModifiers
import app.lottie.AnimationPlayer
import app.lottie.LottieAssetSpec
import app.lottie.LottieRetryLambda
import app.measure.ScaleModes
import app.node.NodeOps
import app.remote.RemoteImage
import app.snapshots.LabelList
import app.ui.banner.BooleanState
import app.ui.banner.Composer
import app.ui.banner.ComposerEmpty
import app.ui.banner.ComposerImpl
import app.ui.banner.EffectHelper
import app.ui.banner.SetComposeValue
import app.ui.modifier.Alignments
import app.ui.modifier.BaseModifier
import app.ui.modifier.ModifierMaterializer
import app.ui2.AnimatedContentScope
import app.ui5.VideoPreview
import com.dx.prilalia.model.Label
import com.dx.prilalia.rong.fragment.FragmentHelpers
import kotlinx.coroutines.CoroutineScope

class SetupPageContent(
    private val labels: LabelList,
    private val density: Animatable2,
    private val selectedIndex: ParcelableSnapshotMutableIntState,
    private val launcher: q.i_2<Intent, *>,
    private val countState: ParcelableSnapshotMutableIntState,
    private val selectedState: ParcelableSnapshotMutableIntState,
    private val navigation: UserSetupViewModel,
    private val composer: BooleanState,
) : (AnimatedContentScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, page: Int, composer: Composer, changed: Int) {
        // First label index of this page: page 0 covers labels 0 and 1, page 3 covers labels 6 and
        // 7, so labels needs at least 2*page+2 entries.
        val ai = page * 2
        val fillW = androidx.compose.foundation.layout.d_2.a
        // Row node holding the two picks of this page
        val rowPolicy = RowLayout.rowMeasurePolicy(ArrangementFactory.spacedBy(19), Alignments.rowAlignment, composer, 6)
        // The node and slot calls below need the ComposerImpl type, so the passed Composer has to
        // be one.
        val composerImpl = composer as ComposerImpl
        val rowHash = composerImpl.compositeKeyHash
        val rowLocals = composerImpl.currentLocals()
        val rowMod = ModifierMaterializer.materialize(composer, fillW)
        val nodeFactory = NodeOps.factory
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        SetComposeValue.set(composer, rowPolicy, NodeOps.measurePolicySetter)
        SetComposeValue.set(composer, rowLocals, NodeOps.localsSetter)
        val rowKeyHashSetter = NodeOps.keyHashSetter
        // The key hash is written only for a newly created node or when the cached slot differs
        // from compositeKeyHash, so a reused node with an unchanged hash skips the setter.
        if (composerImpl.inserting || composerImpl.nextSlotForCache() != rowHash) {
            FragmentHelpers.applyKeyHash(rowHash, composerImpl, rowHash, rowKeyHashSetter)
        }
        SetComposeValue.set(composer, rowMod, NodeOps.modifierSetter)
        // Replace group around the two-item loop; end(false) closes it after the loop, before
        // end(true) closes the row node.
        composerImpl.startReplaceGroup(-475748253)
        for (i in 0..1) {
            val n = ai + i
            val item = labels.get(n) as Label
            // Both flags stay false while selectedIndex holds -1. Otherwise they compare it with
            // i, the position inside the page, not with n. Value 1 makes item 0 unselected and
            // item 1 selected; a value other than 0 or 1 makes both unselected.
            val isSel = selectedIndex.k() != -1 && i == selectedIndex.k()
            val isUnsel = selectedIndex.k() != -1 && i != selectedIndex.k()
            val videoUrl = item.videoUrl
            // Context for the launched intent, read from the composition local on every pass.
            val ctx = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            val lottieResult = app.ui5.CommonUtils2.rememberLottieComposition(LottieAssetSpec("lottie_setup_pick.json"), "setup_pick", composer, 54, 60)
            val holder = app.util6.CommonUtils2.rememberHolder(composer)
            composerImpl.startReplaceGroup(1389027)
            // The cached PlayLottieCoroutine is rebuilt when isSel changes, when holder or
            // lottieResult is a different instance, or when the slot is still empty. Otherwise the
            // one from the previous pass is reused.
            val dep = composerImpl.changed(isSel) or composerImpl.changedInstance(holder) or composerImpl.changedInstance(lottieResult)
            var pl = composerImpl.nextSlotForCache()
            val empty = ComposerEmpty.marker
            // ComposerEmpty.marker marks a slot with nothing cached yet, so the first composition
            // always builds a value.
            if (dep || pl === empty) {
                pl = PlayLottieCoroutine(isSel, holder, lottieResult)
                composerImpl.updateCachedValue(pl)
            }
            composerImpl.end(false)
            val effect: suspend CoroutineScope.() -> Unit = { (pl as PlayLottieCoroutine).run() }
            // isSel is passed as the effect key, and the effect body only calls run() on the
            // cached coroutine object.
            EffectHelper.launchedEffect(composer, isSel, effect)
            val columnSpacing = ArrangementFactory.spacedBy(24)
            val sm = RowScopeModifiers.weighted(BaseModifier.instance)
            // Only an unselected column takes density's current value, cast from Number to Float.
            // Every column while nothing is picked, and the picked column, gets 1.0f.
            val scale = if (isUnsel) (density.currentValue() as Number).toFloat() else 1.0f
            val scaled = DrawModifiers.alpha(sm, scale)
            // Column node: video card above the pick button
            val columnPolicy = ColumnLayout.columnMeasurePolicy(columnSpacing, Alignments.columnAlignment, composer, 6)
            val columnHash = composerImpl.compositeKeyHash
            val columnLocals = composerImpl.currentLocals()
            val columnMod = ModifierMaterializer.materialize(composer, scaled)
            // The factory and setter objects read from here on are shared by the column node and
            // the two box nodes nested inside it.
            val factory = NodeOps.factory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val measurePolicySetter = NodeOps.measurePolicySetter
            SetComposeValue.set(composer, columnPolicy, measurePolicySetter)
            val localsSetter = NodeOps.localsSetter
            SetComposeValue.set(composer, columnLocals, localsSetter)
            val keyHashSetter = NodeOps.keyHashSetter
            if (composerImpl.inserting || composerImpl.nextSlotForCache() != columnHash) {
                FragmentHelpers.applyKeyHash(columnHash, composerImpl, columnHash, keyHashSetter)
            }
            val modifierSetter = NodeOps.modifierSetter
            SetComposeValue.set(composer, columnMod, modifierSetter)
            val card = androidx.compose.foundation.layout.a_2.b(fillW, 0.5826772f)
            // Taps on the card are passed as enabled only while selectedIndex holds -1, so no card
            // opens a video once an item is picked.
            val enabled = selectedIndex.k() == -1
            // The index handed over is i, 0 or 1 inside the page, not the label index n, so
            // countState records the page position.
            val clickAction = OpenTalentVideoAction(launcher, ctx, videoUrl, i, item, countState, selectedState)
            val cardClick = androidx.compose.foundation.c_2.c(card, enabled, null, clickAction, 6)
            // Box node of the video card
            val boxAlignment = Alignments.boxAlignment
            val cardPolicy = BoxLayout.maybeCachedBoxMeasurePolicy(boxAlignment, false)
            val cardHash = composerImpl.compositeKeyHash
            val cardLocals = composerImpl.currentLocals()
            val cardMod = ModifierMaterializer.materialize(composer, cardClick)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            SetComposeValue.set(composer, cardPolicy, measurePolicySetter)
            SetComposeValue.set(composer, cardLocals, localsSetter)
            // Same key hash rule as the row: written only on insert or when the cached value
            // differs.
            if (composerImpl.inserting || composerImpl.nextSlotForCache() != cardHash) {
                FragmentHelpers.applyKeyHash(cardHash, composerImpl, cardHash, keyHashSetter)
            }
            SetComposeValue.set(composer, cardMod, modifierSetter)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val fillH = androidx.compose.foundation.layout.d_2.c
            VideoPreview(videoUrl, true, fillH, true, composer, 3504, 0)
            // The reverse of the column rule: only the selected item's text image takes density's
            // value, all others 1.0f.
            val imgScale = if (isSel) (density.currentValue() as Number).toFloat() else 1.0f
            val imgMod = DrawModifiers.alpha(fillH, imgScale)
            val mediaScale = ScaleModes.forMedia
            // Loaded after VideoPreview as a second child of the same card box node.
            RemoteImage.load(item.textImageUrl, imgMod, mediaScale, composer, 1572912)
            val lottie = lottieResult.value as com.airbnb.lottie.i_2
            val lottieMod = boxScope.a(fillH, Alignments.contentAlignment)
            composerImpl.startReplaceGroup(1097735231)
            val lottieHolder = composerImpl.changedInstance(holder)
            var lr = composerImpl.nextSlotForCache()
            // The retry lambda is rebuilt only when holder is a new instance or the slot is empty,
            // so AnimationPlayer keeps the same function object across recompositions.
            if (lottieHolder || lr === empty) {
                lr = LottieRetryLambda(holder, 6)
                composerImpl.updateCachedValue(lr)
            }
            composerImpl.end(false)
            AnimationPlayer.play(lottie, lr as Function0<*>, lottieMod, false, false, false, null, false, null, mediaScale, false, composer, 8, 6, 7160)
            // Closes the card box node; the button box built next is its sibling inside the
            // column.
            composerImpl.end(true)
            // Box node of the pick button
            val btnBox = androidx.compose.foundation.layout.a_2.b(fillW, 3.2173913f)
            val btnPolicy = BoxLayout.maybeCachedBoxMeasurePolicy(boxAlignment, false)
            val btnHash = composerImpl.compositeKeyHash
            val btnLocals = composerImpl.currentLocals()
            val btnBoxMod = ModifierMaterializer.materialize(composer, btnBox)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            SetComposeValue.set(composer, btnPolicy, measurePolicySetter)
            SetComposeValue.set(composer, btnLocals, localsSetter)
            if (composerImpl.inserting || composerImpl.nextSlotForCache() != btnHash) {
                FragmentHelpers.applyKeyHash(btnHash, composerImpl, btnHash, keyHashSetter)
            }
            SetComposeValue.set(composer, btnBoxMod, modifierSetter)
            // Like the text image, only the selected item's button takes density's value; others
            // get 1.0f.
            val btnScale = if (isSel) (density.currentValue() as Number).toFloat() else 1.0f
            val btn = DrawModifiers.alpha(fillH, btnScale)
            val btnEnabled = selectedIndex.k() == -1
            // this.composer is the BooleanState constructor property, not the Composer parameter
            // of invoke that shadows its name. i again passes the position inside the page.
            val onClick = LabelClickAction(navigation, item, i, selectedIndex, this.composer, 1)
            val btnClick = androidx.compose.foundation.c_2.c(btn, btnEnabled, null, onClick, 6)
            val pick = com.valmeza.etas.utils.b_2.q(2131232567, composer, 6)
            val iconScale = ScaleModes.forIcon
            ImageDisplay.image(pick, null, btnClick, null, iconScale, 0.0f, null, composer, 24632, 104)
            // The second icon's value is 1.0 minus the first one's. Unselected items give 1.0 and
            // 0.0; a selected item at density value 0.3 gives 0.3 and 0.7.
            val unsel = DrawModifiers.alpha(fillH, 1.0f - (if (isSel) (density.currentValue() as Number).toFloat() else 1.0f))
            ImageDisplay.image(com.valmeza.etas.utils.b_2.q(2131232566, composer, 6), null, unsel, null, iconScale, 0.0f, null, composer, 24632, 104)
            // Closes the button box, then the column. The four end(true) calls in this method
            // match its four startReusableNode calls in reverse order, so moving one would nest
            // nodes differently.
            composerImpl.end(true)
            composerImpl.end(true)
        }
        composerImpl.end(false)
        composerImpl.end(true)
    }
}
