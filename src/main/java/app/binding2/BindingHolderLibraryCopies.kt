/*
 * Holds three untyped slots whose meaning is fixed by the constructor that ran, and kind records
 * which constructor that was. The cue-list constructor puts the entries in first, their start and
 * end times in entry order in second, and the same times sorted in third. getLinesAt reads the
 * first two of these, while getValue, indexOf and size read only the sorted copy. The container
 * constructor backs layoutWidget, collectMatchConstraints and measure, which share one
 * WidgetMeasure kept in second. The canvas-scope constructor backs the canvas, size, density and
 * direction accessors, which write through to the scope's params.
 */
package app.binding2

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.c_2
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import app.check.Assertions
import app.check.HexCodec
import app.cues.CueEntry
import app.delegate.ContextDelegate
import app.draw.CanvasScope
import app.graphics.DrawCanvas
import app.input.KeyboardActionHandler
import app.measure.WidgetMeasure
import app.measure.WidgetMeasurer
import app.owner.Owner
import app.solver.SizeBehaviour
import app.solver.Widget
import app.solver.WidgetContainer
import app.sorting.SortComparator
import app.text.Caption
import app.text.Listener
import app.ui4.AppUtils2
import app.unit.Direction
import app.unit.ScreenDensity
import app.work.InsertAdapter
import app.work.SqlStatement
import com.dtf.face.verify.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Collections
import kotlin.jvm.internal.Intrinsics

// Moved unchanged from BindingHolder: these roles are copies of library internals (ExoPlayer's
// cue-list subtitle, ConstraintLayout's solver measurer, WorkManager's Room DAO, Compose's draw
// context, semantics owner and keyboard-action runner). The app uses BindingHolder only as view
// bindings and its own holders.
class BindingHolderLibraryCopies : Listener {
    /**
     * Holds, depending on the constructor, the unmodifiable cue entries, the list of
     * match-constraint widgets, the database, the owner view, or a ContextDelegate given this
     * object.
     */
    var first: Any? = null
    /**
     * Holds the start and end times in entry order for cues, the reused WidgetMeasure for layout,
     * or a SqlStatement for the database. getKeyboardActions reads it as the keyboard actions.
     */
    var second: Any? = null
    /**
     * Holds the sorted cue times, the WidgetContainer being laid out, a second SqlStatement, or
     * the CanvasScope whose params the draw accessors change.
     */
    var third: Any? = null
    val kind: Int

    /**
     * Gathers the cues whose half-open span [start, end) contains timeUs. For example, an entry
     * timed 2 to 5 is included at 2 and at 4 but not at 5. Cues with a set line go into the result
     * unchanged and in entry order, and the rest are appended after them.
     */
    override fun getLinesAt(timeUs: Long): List<Any?> {
        val linesWithText = ArrayList<Any?>()
        val linesWithoutText = ArrayList<CueEntry>()
        val entries = this.first as List<*>
        for (i in entries.indices) {
            val times = this.second as LongArray
            if (times[i * 2] <= timeUs && timeUs < times[(i * 2) + 1]) {
                val line = entries[i] as CueEntry
                val rawLine = line.cue
                // A line of -Float.MAX_VALUE marks a cue with no line of its own, so it is held
                // back to be given one below.
                if (rawLine.line == -3.4028235E38f) {
                    linesWithoutText.add(line)
                } else {
                    linesWithText.add(rawLine)
                }
            }
        }
        // This ordering decides which held-back cue is given line -1, which is given -2, and so
        // on.
        Collections.sort(linesWithoutText, SortComparator(20))
        // Entries without a set line get one from their sorted order
        for (i2 in 0 until linesWithoutText.size) {
            val rawLine2 = linesWithoutText[i2].cue
            // The i-th sorted entry gets line -1 - i with line type 1, so three held-back cues get
            // -1.0, -2.0 and -3.0. All other fields are copied from the entry's cue.
            val position = (-1 - i2).toFloat()
            Caption.EMPTY
            linesWithText.add(Caption(rawLine2.text, rawLine2.alignment, rawLine2.multiRowAlignment, rawLine2.bitmap, position, 1, rawLine2.lineAnchor, rawLine2.position, rawLine2.positionAnchor, rawLine2.textSizeType, rawLine2.textSize, rawLine2.size, rawLine2.bitmapHeight, rawLine2.windowColorSet, rawLine2.windowColor, rawLine2.verticalType, rawLine2.shearDegrees))
        }
        return linesWithText
    }

    /**
     * Indexes into the sorted times, so index 0 is the earliest start or end of any cue. An index
     * below 0, or at or past size(), is rejected by the two checks.
     */
    override fun getValue(index: Int): Long {
        Assertions.checkArgument(index >= 0)
        val times = this.third as LongArray
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Searches the sorted times and turns a result at or past the end of the array into -1.
     */
    override fun indexOf(timeUs: Long): Int {
        val times = this.third as LongArray
        val index = HexCodec.binarySearchCeil(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * Counts start and end times together, so two cues give 4.
     */
    override fun size(): Int {
        return (this.third as LongArray).size
    }

    /**
     * The entries are copied into an unmodifiable list, so later changes to the caller's list do
     * not reach getLinesAt.
     */
    constructor(cues: ArrayList<*>) {
        this.kind = 17
        this.first = Collections.unmodifiableList(ArrayList<Any?>(cues))
        // Cue i's start goes to slot 2i and its end to slot 2i+1, so cues [0,5) and [2,8) give [0,
        // 5, 2, 8].
        val times = LongArray(cues.size * 2)
        this.second = times
        for (i in 0 until cues.size) {
            val pair = cues[i] as CueEntry
            val index = i * 2
            times[index] = pair.startTime
            times[index + 1] = pair.endTime
        }
        // Sorting a copy keeps second paired by cue for getLinesAt, while third becomes [0, 2, 5,
        // 8] for the search methods.
        val sorted = times.copyOf()
        this.third = sorted
        sorted.sort()
    }

    constructor(container: WidgetContainer) {
        this.kind = 15
        this.first = ArrayList<Any?>()
        // Every measure call reuses this one WidgetMeasure, so its results must be read before the
        // next call overwrites them.
        this.second = WidgetMeasure()
        this.third = container
    }

    /**
     * The saved minimums are zeroed while the new width and height are set, then put back, with
     * any negative raised to 0; for example, a saved -4 comes back as 0. The pass number and the
     * layout call go to the container held in third, not to the argument.
     */
    fun layoutWidget(that: WidgetContainer, pass: Int, w: Int, h: Int) {
        val minWidth = that.minWidth
        val minHeight = that.minHeight
        that.minWidth = 0
        that.minHeight = 0
        that.setWidth(w)
        that.setHeight(h)
        if (minWidth < 0) {
            that.minWidth = 0
        } else {
            that.minWidth = minWidth
        }
        if (minHeight < 0) {
            that.minHeight = 0
        } else {
            that.minHeight = minHeight
        }
        val container = this.third as WidgetContainer
        container.pass = pass
        container.layout()
    }

    /**
     * Rebuilds first with the children that use MATCH_CONSTRAINT on either axis, then flags the
     * container's measure graph for an update.
     */
    fun collectMatchConstraints(obj: WidgetContainer) {
        val list = this.first as ArrayList<Any?>
        list.clear()
        val i = obj.children.size
        for (i2 in 0 until i) {
            val widget = obj.children[i2] as Widget
            val pair = widget.dimensionBehaviours
            if (pair[0] == SizeBehaviour.MATCH_CONSTRAINT || pair[1] == SizeBehaviour.MATCH_CONSTRAINT) {
                list.add(widget)
            }
        }
        obj.measureGraph.needsUpdate = true
    }

    /**
     * Loads the shared WidgetMeasure with the widget's behaviours, current size and the strategy,
     * then hands it to the measurer. It copies the measured size, baseline flag and baseline
     * distance back onto the widget.
     */
    fun measure(strategy: Int, widget: Widget, measurerImpl: WidgetMeasurer): Boolean {
        val behaviours = widget.dimensionBehaviours
        val measure = this.second as WidgetMeasure
        measure.horizontalBehaviour = behaviours[0]
        measure.verticalBehaviour = behaviours[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val z = measure.horizontalBehaviour == SizeBehaviour.MATCH_CONSTRAINT
        val z2 = measure.verticalBehaviour == SizeBehaviour.MATCH_CONSTRAINT
        val z3 = z && widget.dimensionRatio > 0.0f
        val z4 = z2 && widget.dimensionRatio > 0.0f
        val pair2 = widget.matchConstraintDefaults
        // An axis that is MATCH_CONSTRAINT, with a positive dimension ratio and a match-constraint
        // default of 4, is handed to the measurer as FIXED instead.
        if (z3 && pair2[0] == 4) {
            measure.horizontalBehaviour = SizeBehaviour.FIXED
        }
        if (z4 && pair2[1] == 4) {
            measure.verticalBehaviour = SizeBehaviour.FIXED
        }
        (measurerImpl as c_2).b(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        // The strategy is reset so it does not carry into the next use of the shared object, and
        // the flag returned is the one the measurer left.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * Keeps the database in first, with two SqlStatements built on it in second and third.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 13
        this.first = database
        InsertAdapter(database, 4)
        this.second = SqlStatement(database, 1)
        this.third = SqlStatement(database, 2)
    }

    constructor(scope: CanvasScope) {
        this.kind = 16
        this.third = scope
        this.first = ContextDelegate(this, 28)
    }

    constructor(view: Owner) {
        this.kind = 9
        this.first = view
    }

    /**
     * Each accessor from here on reads or writes the CanvasScope's params directly, so any other
     * holder of that scope sees the change.
     */
    fun getCanvas(): DrawCanvas? {
        return (this.third as CanvasScope).params.canvas
    }

    fun getSize(): Long {
        return (this.third as CanvasScope).params.size
    }

    fun setCanvas(canvas: DrawCanvas?) {
        (this.third as CanvasScope).params.canvas = canvas
    }

    /**
     * Despite its name, this stores the density in the scope's params.
     */
    fun setFirstCallback(callback: ScreenDensity?) {
        (this.third as CanvasScope).params.density = callback
    }

    /**
     * Stores the layout direction in the scope's params.
     */
    fun setSecondCallback(callback: Direction?) {
        (this.third as CanvasScope).params.direction = callback
    }

    fun setSize(size: Long) {
        (this.third as CanvasScope).params.size = size
    }

    /**
     * Reads second as the keyboard actions; when it is null, the call throws the
     * uninitialized-property exception for keyboardActions instead of returning.
     */
    fun getKeyboardActions(): KeyboardActionHandler? {
        val actions = this.second as KeyboardActionHandler?
        if (actions != null) {
            return actions
        }
        Intrinsics.throwUninitializedPropertyAccessException("keyboardActions")
        return null
    }
}
