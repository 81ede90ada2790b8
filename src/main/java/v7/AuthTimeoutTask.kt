package v7

import androidx.compose.runtime.mutableStateOf
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilalia.app.R
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * A holder whose behaviour depends on its kind. Kind 21 is a Compose screen's loading state:
 * setLoading/setShowing show or hide the screen's LoadingDialog (UserSetupViewModel,
 * BuyXZVideoActivity). Other kinds are added here as their callers come into the build.
 */
class AuthTimeoutTask(val kind: Int) : Action1<Throwable> {
    private var observable: Observable<Any?>? = null
    private var action: Action1<Any?>? = null
    private var subscriptions: CompositeSubscription? = null

    /**
     * Kind 13: the error handler of a TagBus subscription (SubscriptionRegistry). An action that
     * throws would end its subscription; the error is logged and the action subscribed again, so
     * the screen keeps receiving the tag. The new subscription joins the registry's subscriptions,
     * so its clear releases it too.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, observable: Observable<*>, action: Action1<*>, subscriptions: CompositeSubscription) : this(kind) {
        this.observable = observable as Observable<Any?>
        this.action = action as Action1<Any?>
        this.subscriptions = subscriptions
    }

    /** The views it binds: kind 17 a label row (rootLayout, titleView), kind 18 the add-photo cell (rootLayout, addButton). */
    @JvmField
    var rootLayout: View? = null
    @JvmField
    var titleView: View? = null
    @JvmField
    var addButton: View? = null

    /** Kind 17: a label row's binding (MultiTypeAdapter8): the row and its text. */
    constructor(kind: Int, rootLayout: View, titleView: View) : this(kind) {
        this.rootLayout = rootLayout
        this.titleView = titleView
    }

    /** Kind 16: the input dialog's views (InputDialogFragment): its submit button and text field. */
    @JvmField
    var submitButton: View? = null
    @JvmField
    var inputEdit: View? = null

    constructor(rootLayout: View, submitButton: View, inputEdit: View, kind: Int) : this(kind) {
        this.rootLayout = rootLayout
        this.submitButton = submitButton
        this.inputEdit = inputEdit
    }

    override fun call(error: Throwable) {
        Log.w("TagBus", "subscriber failed", error)
        val source = observable ?: return
        subscriptions?.add(source.observeOn(AndroidSchedulers.mainThread()).subscribe(action, this))
    }

    /** Whether the loading dialog is shown; read by LoadingDialog. */
    val showing = mutableStateOf(false)

    fun setLoading(loading: Boolean) {
        showing.value = loading
    }

    fun setShowing(show: Boolean) {
        showing.value = show
    }

    /**
     * Kind 30: a screen's title bar (bind): its back arrow under the names the screens read, and
     * its title text (titleView above).
     */
    @JvmField var root: View? = null
    @JvmField var backIcon: View? = null
    @JvmField var backBtn: View? = null
    @JvmField var backView: View? = null
    @JvmField var closeButton: View? = null
    @JvmField var titleText: View? = null

    companion object {
        @JvmStatic
        fun bind(view: View): AuthTimeoutTask {
            val back = find(view, R.id.title_back)
            val title = find(view, R.id.title_txt)
            val binding = AuthTimeoutTask(30)
            binding.root = view
            binding.backIcon = back
            binding.backBtn = back
            binding.backView = back
            binding.closeButton = back
            binding.titleView = title
            binding.titleText = title
            return binding
        }

        private fun find(root: View, id: Int): View =
            root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        /** Kind 18: the add cell of the photo grids (PhotoAdapter, MultiTypeAdapter3 kind 1). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): AuthTimeoutTask {
            val root = inflater.inflate(R.layout.item_photo_add, parent, false)
            val add = root.findViewById<View>(R.id.add_lay)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.add_lay))
            val binding = AuthTimeoutTask(18)
            binding.rootLayout = root
            binding.addButton = add
            return binding
        }
    }
}
