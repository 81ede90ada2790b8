/*
 * Holds thirteen untyped view references filled by one of two constructors. Each constructor takes
 * the views of a different layout and stores them into the same named slots. Nothing reads or
 * changes the slots after construction. Callers fetch a field and cast it to the view type that
 * the constructor they used put there. The slot names do not describe their contents, so check the
 * constructor mapping before adding a cast.
 */
package app.callbacks

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dx.prilalia.view.ProgressView

/**
 * Anchored drag state. The same fields also hold the views of two layouts when built through
 * the layout constructors.
 */
class AnchoredDragState {

    /**
     * The fields are untyped because the two layout constructors store different views in the
     * same slots.
     */
    @JvmField val positionalThreshold: Any?
    @JvmField val velocityThreshold: Any?
    @JvmField val onValueChange: Any?
    @JvmField val mutatorMutex: Any?
    @JvmField val dragScope: Any?
    @JvmField val currentValueState: Any?
    @JvmField val targetDerivedState: Any?
    @JvmField val closestDerivedState: Any?
    @JvmField val offsetState: Any?
    @JvmField val velocityState: Any?
    @JvmField val targetValueState: Any?
    @JvmField val anchorsState: Any?
    @JvmField val dragHandler: Any?

    constructor(
        layout: ConstraintLayout,
        startImage: ImageView,
        startText: TextView,
        middleImage: ImageView,
        middleText: TextView,
        endImage: ImageView,
        button: Button,
        editText: EditText,
        progressView: ProgressView,
        recyclerView: RecyclerView,
        bottomText: TextView,
        topView: View,
        centerView: View,
        bottomView: View
    ) {
        // Assignments follow the parameter order up to button. After that, editText and
        // progressView go to targetValueState and anchorsState, and recyclerView onward fill
        // targetDerivedState, closestDerivedState, offsetState, velocityState and dragHandler.
        this.positionalThreshold = startImage
        this.velocityThreshold = startText
        this.onValueChange = middleImage
        this.mutatorMutex = middleText
        this.dragScope = endImage
        this.currentValueState = button
        this.targetValueState = editText
        this.anchorsState = progressView
        this.targetDerivedState = recyclerView
        this.closestDerivedState = bottomText
        this.offsetState = topView
        this.velocityState = centerView
        this.dragHandler = bottomView
    }

    /**
     * Here mutatorMutex holds a Button and currentValueState a TextView, the reverse of the first
     * constructor. A cast that is valid for one layout throws ClassCastException for the other.
     */
    constructor(
        layout: ConstraintLayout,
        headerLayout: LinearLayout,
        headerImage: ImageView,
        headerView: View,
        button: Button,
        actionButton: Button,
        titleText: TextView,
        messageText: TextView,
        progressView: ProgressView,
        recyclerView: RecyclerView,
        leftImage: ImageView,
        centerImage: ImageView,
        rightImage: ImageView,
        contentLayout: LinearLayout,
        footerLayout: LinearLayout
    ) {
        // ProgressView sits in targetValueState here but in anchorsState in the first constructor.
        // RecyclerView likewise moves from targetDerivedState to anchorsState.
        this.positionalThreshold = headerLayout
        this.velocityThreshold = headerImage
        this.onValueChange = headerView
        this.mutatorMutex = actionButton
        this.dragScope = titleText
        this.currentValueState = messageText
        this.targetValueState = progressView
        this.anchorsState = recyclerView
        this.targetDerivedState = leftImage
        this.closestDerivedState = centerImage
        this.offsetState = rightImage
        this.velocityState = contentLayout
        this.dragHandler = footerLayout
    }
}
