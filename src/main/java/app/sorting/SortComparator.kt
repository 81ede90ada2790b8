package app.sorting

import app.media.MediaItem
import app.picker.TimeUtils2
import com.dx.prilalia.model.EditAvatar
import com.dx.prilalia.model.LevelRights
import com.dx.prilalia.model.LevelRule
import com.dx.prilalia.model.Remind

/**
 * Picks a comparison by type and casts both arguments to the type it expects. Any type not listed
 * orders MediaItem by time. Types 6 and 7 order the level page's rules and rights by level, lowest
 * first. Type 21 orders the date picker's wheel texts and the number searched among them as numbers
 * ("03" is 3). Types 0-5, 8, 9, 11-16 and 19 were the libraries' own comparisons (SortComparatorLibraryCopies).
 */
class SortComparator(@JvmField val type: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {

        return when (type) {

            6 -> (a as LevelRule).level - (b as LevelRule).level

            7 -> (a as LevelRights).level - (b as LevelRights).level

            10 -> {
                val node1 = a as EditAvatar
                val node2 = b as EditAvatar

                node1.order.compareTo(node2.order)
            }

            17 -> {
                val page1 = a as Remind

                val page2 =
                    b as Remind

                // Reversed operands put higher priority first.
                page2.priority
                    .compareTo(
                        page1.priority
                    )
            }

            18 -> {
                val priceRange1 =
                    a as Pair<Number, Number>

                val priceRange2 =
                    b as Pair<Number, Number>

                // Orders ranges by width, narrower first. Example: (10,30) has width 20 and (5,15)
                // has width 10, so (5,15) sorts first. toInt() truncates, so (1.5, 3.9) counts as
                // width 2.
                val c1 = priceRange1.second.toInt() -
                        priceRange1.first.toInt()

                val c2 = priceRange2.second.toInt() -
                        priceRange2.first.toInt()

                c1 - c2
            }

            21 -> TimeUtils2.parseTimeValue(a.toString()) - TimeUtils2.parseTimeValue(b.toString())

            else -> {
                val global1 =
                    a as MediaItem

                val global2 =
                    b as MediaItem

                // Ascending time.
                global1.time
                    .compareTo(
                        global2.time
                    )
            }
        }
    }
}
