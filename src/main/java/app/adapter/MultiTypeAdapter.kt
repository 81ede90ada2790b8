package app.adapter

import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.call.ui.CallUtils2
import app.binding2.CodecWrapper
import app.binding2.DetailRowBinding
import app.binding2.ImageTextBinding3
import app.binding2.PickerActionCallback
import app.binding2.TextTripleBinding
import app.binding2.TitleBinding
import app.binding2.TripleTextBinding
import app.dialog.CharmRuleDialog
import app.emoji.picker.DanMuHolder
import api.callbacks.DispatchHolder
import com.dx.prilalia.model.CharmScoreRule
import com.dx.prilalia.model.GoldRecord
import com.dx.prilalia.model.InviteDetail
import com.dx.prilalia.model.InviteItem
import com.dx.prilalia.model.InviteWithDraw
import com.dx.prilalia.model.LevelRights
import com.dx.prilalia.model.LevelRule
import com.dx.prilalia.view.NoPaddingTextView
import io.rong.imkit.R

/**
 * Adapter whose row kind is fixed once by mType; every override switches on it, so getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder must all agree on the same mType branch
 * for a holder to be cast and bound correctly.
 */
class MultiTypeAdapter(
    val mType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Items are cast in onBindViewHolder to the model class of the current mType branch, so every
     * entry must be of that class. For every type except 2, this list must be set before the
     * RecyclerView first asks for the item count, because the count uses a non-null assertion.
     */
    var mData: ArrayList<Any?>? = null

    // The layout's own status text colors, read from a freshly inflated type-5 row.
    private var defaultStatusColors: ColorStateList? = null


    /**
     * Builds a type 0 adapter over the given list; its rows are CharmScoreRule items.
     */
    constructor(dialog: CharmRuleDialog?, data: ArrayList<Any?>?) : this(0) {
        mData = data
    }

    /**
     * Builds a type 8 adapter; its rows are plain strings handled by the wrap-around branch of
     * onBindViewHolder.
     */
    constructor(
        dataList: ArrayList<Any?>
    ) : this(8) {
        mData = dataList
    }


    /**
     * For types 0 to 7, the count is the list size, and a null list throws here; types 2 and 8
     * differ as noted below.
     */
    override fun getItemCount(): Int {
        return when (mType) {
            0 -> mData!!.size
            1 -> mData!!.size
            // Type 2 adds one leading spacer row, so a list of 4 titles gives 5 rows and a null
            // list still gives 1 row (only the spacer).
            2 -> if (mData != null) mData!!.size + 1 else 1
            3 -> mData!!.size
            4 -> mData!!.size
            5 -> mData!!.size
            6 -> mData!!.size
            7 -> mData!!.size
            // Type 8 and any unknown type report Int.MAX_VALUE rows, so the list can be scrolled
            // almost without end; the bind step wraps each position back onto the real data.
            8 ->
                Int.MAX_VALUE
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Only type 2 mixes two holder kinds; every other type keeps the default view type, and
     * onCreateViewHolder ignores viewType for them.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mType) {
            // position 0 is the spacer (type 1), the rest are title rows (type 0)
            2 -> if (position == 0) 1 else 0
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Each branch reads the item at the bound position, casts the holder to the class its
     * onCreateViewHolder branch built, and writes text, colors or images into the binding's views.
     * Every branch sets each view it touches, so a recycled row shows nothing left over from its
     * previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mType) {
            0 -> {
                val charmScoreRule = mData!![position] as CharmScoreRule
                val charmHolder = holder as CharmScoreHolder
                (charmHolder.binding.primary as TextView).text = charmScoreRule.name
                (charmHolder.binding.secondary as TextView).text = charmScoreRule.score

            }

            1 -> {
                val record = mData!![position] as GoldRecord
                val priceHolder = holder as PriceHolder
                // The position is stored in the row's tag, and any click listener is cleared, so a
                // recycled row carries no listener from earlier use.
                priceHolder.binding.rootLayout.tag = position
                priceHolder.binding.rootLayout.setOnClickListener(null)
                priceHolder.binding.firstText.text = record.balance_title
                priceHolder.binding.thirdText.text = record.created_at
                priceHolder.binding.secondText.text = record.gold_coin_desc
                // The balance_type check is a string comparison: only the exact value "0" picks
                // the first color, and anything else, including null, picks the second.
                if ("0" == record.balance_type) {
                    priceHolder.binding.secondText.setTextColor(-0x20578e)
                } else {
                    priceHolder.binding.secondText.setTextColor(-0x939394)
                }
            }

            2 -> {
                // The spacer holder has no binding, so only title holders are filled.
                if (holder !is FooterHolder2 && holder is RankHolder) {
                    val rankHolder = holder
                    // Position 0 is the spacer, so data index is position minus one: position 3
                    // shows mData[2]. The entry must be a CharSequence.
                    rankHolder.binding.titleText.text = mData!![position - 1] as CharSequence
                }
            }

            3 -> {
                val inviteDetail = mData!![position] as InviteDetail
                val shareCardHolder = holder as ShareCardHolder
                (shareCardHolder.binding.tertiary as TextView).text = inviteDetail.type
                (shareCardHolder.binding.secondary as TextView).text = inviteDetail.time
                (shareCardHolder.binding.primary as NoPaddingTextView).text = inviteDetail.money

            }

            4 -> {
                val inviteItem = mData!![position] as InviteItem
                val rightsItemHolder = holder as RightsItemHolder
                // titleText is the row's user_name view, detailText its reg_time view.
                rightsItemHolder.binding.titleText.text = inviteItem.user_name
                rightsItemHolder.binding.subtitleText.text = inviteItem.user_id
                // Keeps only the first 10 characters, the length of the pattern string, so
                // "2023-05-01 12:30:00" shows as "2023-05-01". reg_time must have at least 10
                // characters, or substring throws.
                rightsItemHolder.binding.detailText.text =
                    inviteItem.reg_time.substring(0, "yyyy-MM-dd".length)

            }

            5 -> {
                val inviteWithDraw = mData!![position] as InviteWithDraw
                val emptyCardHolder = holder as EmptyCardHolder
                (emptyCardHolder.binding.quaternary as TextView).text = inviteWithDraw.type
                (emptyCardHolder.binding.tertiary as TextView).text = inviteWithDraw.time
                val secondary = emptyCardHolder.binding.secondary as TextView
                secondary.text = inviteWithDraw.withdraw_status_desc
                val status = inviteWithDraw.status
                // Statuses 1, 2 and 3 set their own color. Any other status gets the layout's
                // default color back.
                if (status == 1) {
                    secondary.setTextColor(-0xff46fb)
                } else if (status == 2) {
                    secondary.setTextColor(-0xb74926)
                } else if (status == 3) {
                    secondary.setTextColor(-0xa5a6)
                } else {
                    // Resetting matters because holders are recycled: a row last bound with status
                    // 2 would otherwise keep that color for an item with status 0.
                    // defaultStatusColors is always set by then, since onCreateViewHolder for type
                    // 5 runs before any type-5 holder is bound.
                    defaultStatusColors?.let { secondary.setTextColor(it) }
                }
                val primary = emptyCardHolder.binding.primary as TextView
                // Only status 1 gets a minus sign: money "12.50" shows "-¥12.50" with status 1 and
                // "¥12.50" for any other status.
                if (status == 1) {
                    primary.text = "-¥" + inviteWithDraw.money
                } else {
                    primary.text = "¥" + inviteWithDraw.money
                }

            }

            6 -> {
                val dataBean = mData!![position] as LevelRights
                val listViewHolder = holder as ListViewHolder
                listViewHolder.binding.iconView.setImageResource(dataBean.img)
                listViewHolder.binding.titleView.text = dataBean.name
                // The rate is scaled to a percentage and truncated toward zero, not rounded: rate
                // 0.125f gives 12.5, then 12, shown as "12%".
                val payScore = (dataBean.rate * 100.0f).toInt()
                listViewHolder.binding.valueView.text =
                    StringBuilder().append(payScore).append("%").toString()
                listViewHolder.binding.subtitleView.text = dataBean.price
            }

            7 -> {
                val dataBeanX = mData!![position] as LevelRule
                val emptyHolder = holder as EmptyHolder2
                emptyHolder.binding.titleText.text = dataBeanX.name
                emptyHolder.binding.detailText.text = dataBeanX.score
                emptyHolder.binding.iconImage.setImageResource(dataBeanX.img)
            }

            else ->
                run {
                    // For the endless string list, the holder's single text view gets the string
                    // at the wrapped index.
                    val danMuHolder = holder as DanMuHolder
                    // With an empty list, nothing is bound; this also keeps the modulo below from
                    // dividing by zero.
                    if (mData!!.isEmpty()) {
                        return@run
                    }
                    // the list repeats endlessly, so wrap the position around the data
                    var trueP = position
                    val i = trueP
                    val size = mData!!.size
                    // Wraps the position onto the list: with 3 strings, position 7 maps to index 7
                    // % 3 = 1.
                    trueP = i % size
                    val s = mData!![trueP] as String
                    danMuHolder.textView.text = s
                    // A warning is logged on every bind of this branch, so scrolling a long way
                    // writes one log line per row shown.
                    Log.w(
                        "DanMuView",
                        "position =$position"
                    )
                }
        }
    }

    /**
     * Each branch inflates one layout, looks up the views its binding needs, wraps them in a
     * binding object and attaches that to a new holder. A missing view ends the branch with a
     * NullPointerException naming the resource of the first view not found.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mType) {
            0 -> {
                // The root is cast to ConstraintLayout later, so this layout's root must be one.
                val rootView = CallUtils2.inflateView(parent, 2131493301, parent, false)
                // missingId is moved forward just before each lookup, so when a check fails it
                // still holds the ID of the view that was absent, and the exception below names
                // that view.
                var missingId = 2131297149
                if (rootView.findViewById<Guideline?>(2131297149) != null) {
                    missingId = 2131297637
                    val primary = rootView.findViewById<TextView?>(2131297637)
                    if (primary != null) {
                        missingId = 2131298235
                        val secondary = rootView.findViewById<TextView?>(2131298235)
                        if (secondary != null) {
                            val layout = rootView as ConstraintLayout
                            val dispatchHolder = DispatchHolder(layout, primary, secondary, 17)
                            val charmScoreHolder = CharmScoreHolder(layout)
                            charmScoreHolder.binding = dispatchHolder
                            return charmScoreHolder
                        }
                    }
                }
                // Reached only when one of the nested lookups returned null; getResourceName turns
                // missingId into the resource's name for the message.
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
            }

            1 -> {
                val rootView1 = CallUtils2.inflateView(parent, 2131493360, parent, false)
                var missingId = 2131297637
                val firstText = rootView1.findViewById<TextView?>(2131297637)
                if (firstText != null) {
                    missingId = 2131297720
                    val secondText = rootView1.findViewById<TextView?>(2131297720)
                    if (secondText != null) {
                        missingId = 2131298537
                        // This ImageView is only checked for presence and is not passed to the
                        // binding.
                        if (rootView1.findViewById<ImageView?>(2131298537) != null) {
                            missingId = R.id.time
                            val thirdText = rootView1.findViewById<TextView?>(R.id.time)
                            if (thirdText != null) {
                                val layout = rootView1 as ConstraintLayout
                                val tripleTextBinding = TripleTextBinding(
                                    layout, firstText, secondText,
                                    thirdText
                                )
                                val priceHolder = PriceHolder(layout)
                                priceHolder.binding = tripleTextBinding
                                return priceHolder
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView1.resources.getResourceName(missingId)))
            }

            2 -> {
                // View type 0 is a title row that gets a TitleBinding; view type 1 is the spacer
                // at position 0, which has no binding.
                if (viewType == 0) {
                    val rootView2 = CallUtils2.inflateView(parent, 2131493373, parent, false)
                    val titleText = rootView2.findViewById<TextView?>(2131297637)
                    if (titleText == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(rootView2.resources.getResourceName(2131297637)))
                    }
                    val layout = rootView2 as RelativeLayout
                    val titleBinding = TitleBinding(layout, titleText)
                    val rankHolder = RankHolder(layout)
                    rankHolder.binding = titleBinding
                    return rankHolder
                } else if (viewType == 1) {
                    // The spacer's root is cast to RelativeLayout, so that layout's root must be
                    // one.
                    val inflate2 = CallUtils2.inflateView(parent, 2131493374, parent, false)
                    if (inflate2 == null) {
                        throw NullPointerException("rootView")
                    }
                    // Any view type other than 0 or 1 falls through to the bare exception below.
                    return FooterHolder2(inflate2 as RelativeLayout)
                }
                // no holder exists for any other view type
                throw NullPointerException()
            }

            3 -> {
                val rootView3 =
                    CallUtils2.inflateView(parent, 2131493392, parent, false)
                var missingId = 2131297544
                val secondText = rootView3.findViewById<NoPaddingTextView?>(2131297544)
                if (secondText != null) {
                    missingId = R.id.time
                    val time = rootView3.findViewById<TextView?>(R.id.time)
                    if (time != null) {
                        missingId = 2131298762
                        val summary = rootView3.findViewById<TextView?>(2131298762)
                        if (summary != null) {
                            val layout = rootView3 as ConstraintLayout
                            val codecWrapper = CodecWrapper(
                                layout, secondText, time,
                                summary, 4
                            )
                            val shareCardHolder = ShareCardHolder(layout)
                            shareCardHolder.binding = codecWrapper
                            return shareCardHolder
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView3.resources.getResourceName(missingId)))
            }

            4 -> {
                val rootView4 =
                    CallUtils2.inflateView(parent, 2131493396, parent, false)
                var missingId = 2131297161
                // The Guideline is only checked for presence; the binding gets the three TextViews
                // found after it.
                if (rootView4.findViewById<Guideline?>(2131297161) != null) {
                    missingId = 2131298152
                    val detailText = rootView4.findViewById<TextView?>(2131298152)
                    if (detailText != null) {
                        missingId = 2131298799
                        val subtitleText = rootView4.findViewById<TextView?>(2131298799)
                        if (subtitleText != null) {
                            missingId = 2131298805
                            val statusText = rootView4.findViewById<TextView?>(2131298805)
                            if (statusText != null) {
                                val layout = rootView4 as ConstraintLayout
                                val textTripleBinding = TextTripleBinding(
                                    layout, detailText, subtitleText,
                                    statusText
                                )
                                val rightsItemHolder = RightsItemHolder(layout)
                                rightsItemHolder.binding = textTripleBinding
                                return rightsItemHolder
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView4.resources.getResourceName(missingId)))
            }

            5 -> {
                val rootView5 =
                    CallUtils2.inflateView(parent, 2131493400, parent, false)
                var missingId = 2131297544
                val quaternary = rootView5.findViewById<TextView?>(2131297544)
                if (quaternary != null) {
                    missingId = 2131298413
                    val tertiary = rootView5.findViewById<TextView?>(2131298413)
                    if (tertiary != null) {
                        missingId = R.id.time
                        val time2 = rootView5.findViewById<TextView?>(R.id.time)
                        if (time2 != null) {
                            missingId = 2131298762
                            val secondary2 = rootView5.findViewById<TextView?>(2131298762)
                            if (secondary2 != null) {
                                // The status view's color list is taken from the first type-5 row
                                // ever inflated and then kept for the adapter's lifetime. Later
                                // rows are assumed to share it, and onBindViewHolder uses it to
                                // restore any status without its own color.
                                if (defaultStatusColors == null) {
                                    defaultStatusColors = secondary2.textColors
                                }
                                val layout = rootView5 as ConstraintLayout
                                val takeOutBinding = PickerActionCallback(
                                    layout, quaternary, tertiary,
                                    time2, secondary2
                                )
                                val emptyCardHolder = EmptyCardHolder(layout)
                                emptyCardHolder.binding = takeOutBinding
                                return emptyCardHolder
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView5.resources.getResourceName(missingId)))
            }

            6 -> {
                val rootView6 = CallUtils2.inflateView(parent, 2131493405, parent, false)
                var missingId = 2131297149
                // Types 6 and 7 require their guidelines to be present as well, though only the
                // image and text views go into the binding.
                if (rootView6.findViewById<Guideline?>(2131297149) != null) {
                    missingId = 2131297150
                    if (rootView6.findViewById<Guideline?>(2131297150) != null) {
                        missingId = 2131297240
                        val iconView = rootView6.findViewById<ImageView?>(2131297240)
                        if (iconView != null) {
                            missingId = 2131297430
                            val titleView = rootView6.findViewById<TextView?>(2131297430)
                            if (titleView != null) {
                                missingId = 2131297432
                                val valueView = rootView6.findViewById<TextView?>(2131297432)
                                if (valueView != null) {
                                    missingId = 2131297433
                                    val subtitleView = rootView6.findViewById<TextView?>(2131297433)
                                    if (subtitleView != null) {
                                        val layout = rootView6 as ConstraintLayout
                                        val rowBinding = DetailRowBinding(
                                            layout, iconView, titleView,
                                            valueView, subtitleView
                                        )
                                        val listViewHolder = ListViewHolder(layout)
                                        listViewHolder.binding = rowBinding
                                        return listViewHolder
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView6.resources.getResourceName(missingId)))
            }

            7 -> {
                val rootView7 =
                    CallUtils2.inflateView(parent, 2131493406, parent, false)
                var missingId = 2131297149
                if (rootView7.findViewById<Guideline?>(2131297149) != null) {
                    missingId = 2131297240
                    val iconImage = rootView7.findViewById<ImageView?>(2131297240)
                    if (iconImage != null) {
                        missingId = 2131297430
                        val titleText = rootView7.findViewById<TextView?>(2131297430)
                        if (titleText != null) {
                            missingId = 2131297433
                            val detailText = rootView7.findViewById<TextView?>(2131297433)
                            if (detailText != null) {
                                val layout = rootView7 as ConstraintLayout
                                val imageTextBinding = ImageTextBinding3(
                                    layout, iconImage, titleText,
                                    detailText
                                )
                                val emptyHolder = EmptyHolder2(layout)
                                emptyHolder.binding = imageTextBinding
                                return emptyHolder
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView7.resources.getResourceName(missingId)))
            }

            else -> {
                // The fallback branch for type 8 and any unknown type inflates with LayoutInflater
                // directly and does not check any child view, unlike the branches above.
                val view: View = LayoutInflater.from(parent.context).inflate(
                    2131493490, parent,
                    false
                )
                // DanMuHolder is built straight from the inflated view; its textView is what the
                // wrap-around bind branch fills.
                return DanMuHolder(view)
            }
        }
    }
}
