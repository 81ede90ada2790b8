/*
 * Holds five corner sizes, each defaulting to the matching value on TagEditDialog. Equality,
 * hashing and the text form all cover the five sizes in the same order, so two sets with equal
 * sizes compare equal and hash alike.
 */
package app.callbacks

import shapes.CornerSize

class ShapeSet(
    val extraSmall: CornerSize = TagEditDialog.extraSmall,
    val small: CornerSize = TagEditDialog.small,
    val medium: CornerSize = TagEditDialog.medium,
    val large: CornerSize = TagEditDialog.large,
    val extraLarge: CornerSize = TagEditDialog.extraLarge
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ShapeSet can be equal; all five sizes must match.
        if (other !is ShapeSet) return false
        return extraSmall == other.extraSmall &&
            small == other.small &&
            medium == other.medium &&
            large == other.large &&
            extraLarge == other.extraLarge
    }

    override fun hashCode(): Int {
        // Folds the five hashes with multiplier 31. For example, hashes 1, 0, 0, 0, 0 give 31 to
        // the fourth power, which is 923521.
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        return result
    }

    /**
     * The text form starts with the label Shapes.
     */
    override fun toString(): String = "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, extraLarge=$extraLarge)"
}
