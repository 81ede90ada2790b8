/*
 * A single Comparator whose rule is chosen by the type passed to the constructor. compare switches
 * on that type and casts both arguments to what the chosen rule expects, so an argument of the
 * wrong class throws ClassCastException. Any type without a branch, such as 10, 17 or 18, throws
 * IllegalArgumentException. Several branches build on other comparators: SortComparator picks list
 * maxima, and ChainStart or ChainedComparison chain several keys into one result.
 */
package app.sorting

import api.ApiResponseCallback
import com.huawei.hms.locationSdk.a0_2
import com.huawei.hms.locationSdk.b0
import entries.RankedItem
import handlers.EventHandler2
import io.rong.imlib.model.CombineMsgInfo
import io.rong.message.CombineV2Message
import java.util.Collections
import ordering.ChainStart
import ordering.ChainedComparison
import ordering.OrderRule
import playback.TrackFormat
import records.RecordRef
import scoring.KeyComparison
import scoring.ScoredEntry

/**
 * Copy of ExoPlayer (DefaultTrackSelector, SlidingPercentile, track formats), Guava ordering, HMS
 * location, RongCloud (CombineV2Message) and Compose internals (SortComparator): the comparisons of
 * SortComparator that did the libraries' own work over their own types, moved here unchanged. The
 * libraries run their own copies; these reach non-public members.
 */
class SortComparatorLibraryCopies(@JvmField val type: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {

        return when (type) {
            // Orders by bitrate, highest first: bitrates 800 and 500 give 500 - 800, a negative
            // result, so the 800 format sorts first.
            0 -> {
                val gift1 = a as TrackFormat
                val gift2 = b as TrackFormat
                gift2.bitrate - gift1.bitrate
            }

            // -1 sorts before every other value, two -1s tie, and the rest ascend by difference:
            // (-1, 5) gives -1 and (7, 3) gives 4.
            1 -> {
                val uid1 = a as Int
                val uid2 = b as Int

                when {
                    uid1 == -1 -> {
                        if (uid2 == -1) 0 else -1
                    }

                    uid2 == -1 -> 1

                    else -> uid1 - uid2
                }
            }

            2 -> {
                val order1 = a as Int?
                val order2 = b as Int?
                val cache: OrderRule = TrackOrderings.formatOrder

                0
            }

            // Compares two lists by three keys chained in order: their maxima under
            // SortComparator(6) through compareEntries, then their sizes, then their maxima under
            // SortComparator(7). An empty list makes Collections.max throw NoSuchElementException.
            3 -> {
                val checked1 = a as List<*>
                val checked2 = b as List<*>

                ChainedComparison.fromResult(
                    ChargeDialog.compareEntries(
                        Collections.max(checked1, SortComparator(6)) as ChargeDialog,
                        Collections.max(checked2, SortComparator(6)) as ChargeDialog
                    )
                )
                    .compareInts(
                        checked1.size,
                        checked2.size
                    )
                    .compareWith(
                        Collections.max(checked1, SortComparator(7)) as ChargeDialog,
                        Collections.max(checked2, SortComparator(7)) as ChargeDialog,
                        SortComparator(7)
                    )
                    .result()
            }

            // Orders lists by their greatest AudioUploadTask under its natural ordering; an empty
            // list throws NoSuchElementException.
            4 -> {
                val audioState1 = a as List<AudioUploadTask>
                val audioState2 = b as List<AudioUploadTask>

                Collections.max(audioState1)
                    .compareWith(Collections.max(audioState2))
            }

            // Only each list's first element decides, so an empty list throws
            // IndexOutOfBoundsException.
            5 -> {
                val audioItem1 = a as List<*>
                val audioItem2 = b as List<*>

                (audioItem1[0] as IndexCheckedListener)
                    .compareWith(audioItem2[0] as IndexCheckedListener)
            }

            // Both arguments are cast as nullable, so nulls reach compareEntries unchanged.
            6 -> {
                ChargeDialog.compareEntries(a as ChargeDialog?, b as ChargeDialog?)
            }

            7 -> {
                val notice1 = a as ChargeDialog
                val notice2 = b as ChargeDialog

                // Only notice1 sets the direction. If it is both supported and withinLimits,
                // formatOrder is used; otherwise the order is inverted, and this applies to the
                // resolution and second bitrate steps.
                val ord: OrderRule =
                    if (notice1.supported && notice1.withinLimits)
                        TrackOrderings.formatOrder
                    else
                        TrackOrderings.formatOrder.inverted()

                // Bitrate is compared twice. The first step uses an inverted order when
                // preferLowest is set and noOrder otherwise. The second step uses ord.
                ChainStart.initial

                    .compareWith(
                        notice1.bitrate,
                        notice2.bitrate,
                        if (notice1.settings.preferLowest)
                            TrackOrderings.formatOrder.inverted()
                        else
                            TrackOrderings.noOrder
                    )

                    .compareWith(
                        notice1.resolution,
                        notice2.resolution,
                        ord
                    )

                    .compareWith(
                        notice1.bitrate,
                        notice2.bitrate,
                        ord
                    )

                    .result()
            }

            // Ascending by index difference.
            8 -> {
                val handler1 = a as EventHandler2
                val handler2 = b as EventHandler2

                handler1.index - handler2.index
            }

            9 -> {
                val handler1 = a as EventHandler2
                val handler2 = b as EventHandler2

                handler1.weight.compareTo(handler2.weight)
            }

            // The nullable casts let null arguments pass straight to the static comparison.
            11 -> {
                b0.c(a as a0_2?, b as a0_2?)
            }

            12 -> {
                b0.d(a as a0_2?, b as a0_2?)
            }

            13 -> {
                CombineV2Message.a(a as CombineMsgInfo?, b as CombineMsgInfo?)
            }

            // Ascending by rank; equal ranks fall back to label, so rank 2 "a" sorts before rank 2
            // "b".
            14 -> {
                val wc1 = a as RankedItem
                val wc2 = b as RankedItem

                val cpt =
                    wc1.rank.compareTo(
                        wc2.rank
                    )

                if (cpt == 0) {
                    wc1.label.compareTo(
                        wc2.label
                    )
                } else {
                    cpt
                }
            }

            // Smaller vertical offset first; at equal y, placeOrder breaks the tie.
            15 -> {
                val pt1 =
                    a as ApiResponseCallback

                val pt2 =
                    b as ApiResponseCallback

                val start1 =
                    pt1.layout.offset.y

                val start2 =
                    pt2.layout.offset.y

                if (start1 == start2) {
                    pt1.placeOrder()
                        .compareTo(
                            pt2.placeOrder()
                        )
                } else {
                    start1.compareTo(start2)
                }
            }

            // Only the entries' source keys decide, through KeyComparison.compareKeys.
            16 -> {
                val uU1 =
                    a as ScoredEntry

                val uU2 =
                    b as ScoredEntry

                KeyComparison.compareKeys(
                    uU1.source.key,
                    uU2.source.key
                )
            }

            // Ascending by the referenced record's position.
            19 -> {
                val ref1 = a as RecordRef
                val ref2 = b as RecordRef

                ref1.record.position
                    .compareTo(
                        ref2.record.position
                    )
            }

            else -> throw IllegalArgumentException("Unsupported comparator type: $type")
        }
    }
}
