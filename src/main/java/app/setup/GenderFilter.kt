package app.setup

/**
 * The gender picked on the basic setup page (and the one BuyXZVideoActivity reads from KEY_GENDER).
 * code is the server's gender value: 1 male, 2 female; ALL means none picked yet.
 */
sealed class GenderFilter(val code: Int) {
    object MALE : GenderFilter(1)
    object FEMALE : GenderFilter(2)
    object ALL : GenderFilter(0)
}
