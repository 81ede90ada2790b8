package app.profile

/**
 * What a date picker's listener holder carries for the profile date: the date being picked
 * (year, month, day) and what to run after a wheel changes it.
 */
class DateChangeHandler(@JvmField val state: IntArray, @JvmField val onChanged: () -> Unit)

object DateStates {
    const val YEAR = 6
    const val MONTH = 5

    /** Writes the part of the date named by [field] (YEAR, MONTH, else the day) into [state]. */
    @JvmStatic
    fun updateDate(state: IntArray, year: Int, month: Int, day: Int, field: Int) {
        when (field) {
            YEAR -> state[0] = year
            MONTH -> state[1] = month
            else -> state[2] = day
        }
    }
}
