/*
 * Holds a text field's keyboard settings, namely single-line mode, capitalization, auto-correct,
 * keyboard type, IME action and hint locales, as a value object whose properties are all val. The
 * primary constructor and DEFAULT serve normal use. The hidden deprecated constructors and copy
 * overloads stay in bytecode for older call shapes and drop any platformImeOptions argument.
 * equals, hashCode and toString are written by hand so the dropped platform field still takes an
 * empty hash slot and prints as null.
 */
package app.call.ui

import locale.HintLocales

/**
 * 输入法（IME）选项。
 */
class ImeOptions(
    val singleLine: Boolean = false,
    val capitalization: Int = 0,
    val autoCorrect: Boolean = true,
    val keyboardType: Int = 1,
    val imeAction: Int = 1,
    val hintLocales: HintLocales = HintLocales.DEFAULT
) {
    // platformImeOptions 参数不再保存
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Please use the new constructor that takes optional hintLocales parameter."
    )
    /**
     * This shape has no locale parameter, so hintLocales falls back to HintLocales.DEFAULT.
     */
    constructor(
        singleLine: Boolean,
        capitalization: Int,
        autoCorrect: Boolean,
        keyboardType: Int,
        imeAction: Int,
        platformImeOptions: PlatformImeOptions?
    ) : this(singleLine, capitalization, autoCorrect, keyboardType, imeAction, HintLocales.DEFAULT)

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Please use the new constructor that takes optional platformImeOptions parameter."
    )
    /**
     * This five-value shape also resets hintLocales to HintLocales.DEFAULT.
     */
    constructor(
        singleLine: Boolean,
        capitalization: Int,
        autoCorrect: Boolean,
        keyboardType: Int,
        imeAction: Int
    ) : this(singleLine, capitalization, autoCorrect, keyboardType, imeAction, HintLocales.DEFAULT)

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Please use the new copy function that takes optional hintLocales parameter."
    )
    fun copy(
        singleLine: Boolean,
        capitalization: Int,
        autoCorrect: Boolean,
        keyboardType: Int,
        imeAction: Int,
        platformImeOptions: PlatformImeOptions?
    ): ImeOptions {
        // Unlike the constructors, copy keeps this instance's hintLocales instead of resetting it;
        // the platformImeOptions argument is ignored.
        return ImeOptions(singleLine, capitalization, autoCorrect, keyboardType, imeAction, hintLocales)
    }

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Please use the new copy function that takes optional platformImeOptions parameter."
    )
    fun copy(
        singleLine: Boolean,
        capitalization: Int,
        autoCorrect: Boolean,
        keyboardType: Int,
        imeAction: Int
    ): ImeOptions {
        // Like the six-argument copy, this carries over the current hintLocales.
        return ImeOptions(singleLine, capitalization, autoCorrect, keyboardType, imeAction, hintLocales)
    }

    /**
     * Every stored property is compared; platform options are not stored, so they never affect
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false
        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        // equals uses HintLocales equality while hashCode hashes localeList, so the two agree only
        // if equal HintLocales have equal localeList hashes.
        if (hintLocales != other.hintLocales) return false
        return true
    }

    override fun hashCode(): Int {
        // The 31-multiplier fold runs in declaration order; the step with nothing added keeps the
        // platform field's slot, so hintLocales is still shifted as if that field were present.
        var result = singleLine.hashCode()
        result = 31 * result + capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // platformImeOptions 恒为 null，哈希值为 0
        result = 31 * result
        result = 31 * result + hintLocales.localeList.hashCode()
        return result
    }

    override fun toString(): String {
        // The int codes for capitalization, keyboard type and IME action are printed through their
        // describe helpers, and platformImeOptions is printed as a fixed null.
        return "ImeOptions(singleLine=" + singleLine +
            ", capitalization=" + Capitalization.describe(capitalization) +
            ", autoCorrect=" + autoCorrect +
            ", keyboardType=" + KeyboardType.describe(keyboardType) +
            ", imeAction=" + ImeAction.describe(imeAction) +
            ", platformImeOptions=null, hintLocales=" + hintLocales + ")"
    }

    companion object {
        /**
         * Equals ImeOptions() with every default, so one shared instance serves callers that need
         * no custom settings.
         */
        val DEFAULT = ImeOptions()
    }
}
