/*
 * Holds one untyped value in object, and most methods cast it to the single kind they work on: a
 * Type for construct, a List for getList, a TaskRouter for correctErrors, a ui.a_2 for decode, a
 * RandomHolder for seedBytes and a File array for readFirstFile. A call whose cast does not fit
 * the value the instance was built with throws ClassCastException, so the constructor argument
 * decides which members are usable. correctErrors gathers selected bytes as ints, hands them to
 * the held TaskRouter's decode and copies the data part back. decode computes syndromes, derives
 * sigma and omega, finds error positions and magnitudes, and XORs the corrections into its input
 * array.
 */
package app.util2

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import qg.OnItemClickListener
import ui.dialog.ListProvider
import app.holder.RandomHolder
import y8.CharsetHolder
import yp.PrngSecureRandom
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.SecureRandom
import java.util.EnumMap
import java.util.concurrent.TimeUnit

/**
 * Copy of ZXing (GenericGF/ReedSolomonDecoder), Gson (EnumMap ObjectConstructor), ExoPlayer (single-cue
 * Subtitle) and BouncyCastle (seed generator) internals (TaskRouter): members of TaskRouter that did
 * the libraries' own work, moved here unchanged. The libraries run their own copies; these reach
 * non-public members.
 */
class TaskRouterLibraryCopies(@JvmField val `object`: Any?, @JvmField val type: Int) : OnItemClickListener,
        ListProvider, ObjectConstructor<Any> {
    /**
     * The value built here is a TaskRouter, so the cast in correctErrors succeeds for instances
     * from this constructor.
     */
    constructor() : this(TaskRouter(ui.a_2.o, 5), 14)

    /**
     * Succeeds only for a ParameterizedType whose first type argument is a Class; anything else
     * raises JsonIOException, and the returned map is keyed by that runtime class, not by
     * TimeUnit.
     */
    override fun construct(): Any {
        val type = this.`object` as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $type")
        }

        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $type")
        }
        // The key type is only known at runtime; the enum type argument is erased.
        @Suppress("UNCHECKED_CAST")
        return EnumMap<TimeUnit, Any>(elementType as Class<TimeUnit>)
    }

    /**
     * The span is 1 for every item, and the next two overrides answer -1 and 0 for any argument.
     */
    override val spanSize: Int
        get() {
            return 1
        }

    override fun findPosition(p0: Long): Int {
        return -1
    }

    override fun getCount(p0: Int): Long {
        return 0
    }

    /**
     * Every id returns the same held list; a value that is not a List fails the cast.
     */
    override fun getList(p0: Long): List<Any> {
        return `object` as List<Any>
    }

    /** Corrects [data] in place; a non-zero [mask] selects only the even (1) or odd (2) codewords.
     */
    @Throws(mi.c_2::class)
    fun correctErrors(data: ByteArray?, offset: Int, dataSize: Int, eccSize: Int, mask: Int) {
        val rsDecoder: TaskRouter
        val totalLength: Int = dataSize + eccSize
        // With mask 1 or 2 only every other codeword is used: dataSize 10, eccSize 6 and mask 1
        // give totalLength 16 and checksumLength 8, taking indices 0, 2 … 14 into slots 0 … 7;
        // mask 2 takes the odd indices, mask 0 all 16.
        val checksumLength: Int = totalLength / if (mask == 0) 1 else 2
        val eccData = IntArray(checksumLength)
        var j = 0
        for (i in 0 until totalLength) {
            if (mask == 0 || i % 2 == mask - 1) {
                // and 0xFF turns the signed byte into 0-255, so byte -1 becomes 255.
                eccData[i / if (mask == 0) 1 else 2] = data!![i + offset].toInt() and 0xFF
            }
        }
        try {
            rsDecoder = `object` as TaskRouter
            // The number of check symbols is halved the same way, 6 becoming 3 in the example
            // above.
            rsDecoder.decode(eccSize / if (mask == 0) 1 else 2, eccData)
        } catch (ignored: ui.c_2) {
            // A decoder failure becomes mi.c_2.a(), and since write-back comes after, data is then
            // left untouched.
            throw mi.c_2.a()
        }
        // Only the first dataSize positions are written back; the check bytes stay as received.
        while (j < dataSize) {
            if (mask == 0 || j % 2 == mask - 1) {
                data!![j + offset] = eccData[j / if (mask == 0) 1 else 2].toByte()
            }
            j++
        }
    }

    @Throws(ui.c_2::class)
    fun decode(ecBytes: Int, dataWordsToCorrect: IntArray) {
        var coefficients = dataWordsToCorrect
        if (dataWordsToCorrect.size == 0) {
            throw IllegalArgumentException()
        }
        // Leading zeros are stripped only for evaluation; corrections later index
        // dataWordsToCorrect with its full size, so positions do not shift. An all-zero input of
        // any length evaluates as the single coefficient 0.
        var kk = dataWordsToCorrect.size
        // Strip leading zero coefficients
        if (kk > 1 && dataWordsToCorrect[0] == 0) {
            var k_start = 1

            while (k_start < kk && dataWordsToCorrect[k_start] == 0) {
                k_start++
            }
            if (k_start == kk) {
                coefficients = intArrayOf(0)
            } else {
                kk -= k_start
                val tmpData = IntArray(kk)
                System.arraycopy(dataWordsToCorrect, k_start, tmpData, 0, kk)
                coefficients = tmpData
            }
        }
        val syndromeCoefficients = IntArray(ecBytes)

        var noError = true
        val field = `object` as ui.a_2
        // Syndromes: evaluate the received polynomial at each power of the generator
        for (i in 0 until ecBytes) {
            // Syndrome i is the held coefficients evaluated at the value stored in field.a at
            // index field.g + i.
            val evaluateExpi = field.a[field.g + i]

            // For 0 the result is the last coefficient, for 1 the XOR of all coefficients,
            // otherwise a loop that folds coefficients from highest to lowest through field.c.
            val sd = when (evaluateExpi) {
                0 -> coefficients[coefficients.size - 1]
                1 -> {
                    var wk = 0
                    for (k in coefficients.indices) {
                        wk = wk xor coefficients[k]
                    }
                    wk
                }
                else -> {
                    var wk: Int = coefficients[0]
                    for (k in 1 until coefficients.size) {
                        wk = field.c(evaluateExpi, wk) xor coefficients[k]
                    }
                    wk
                }
            }
            var syndromeCofficient = sd

            // Syndromes are stored in reverse, so syndrome 0 lands at the last index; if every one
            // is zero, nothing below runs and the input is returned unchanged.
            syndromeCoefficients[syndromeCoefficients.size - 1 - i] = syndromeCofficient
            if (syndromeCofficient != 0) {
                noError = false
            }
        }

        if (!noError) {
            val knownSyndrome = ui.b_2(field, syndromeCoefficients)
            val monomial = field.a(ecBytes, 1)
            // The polynomial of higher degree is divided first
            var rLast: ui.b_2
            var r: ui.b_2
            if (monomial.d() < knownSyndrome.d()) {
                rLast = knownSyndrome
                r = monomial
            } else {
                rLast = monomial
                r = knownSyndrome
            }
            var tLast = field.c
            var t = field.d

            // Run Euclidean algorithm until r's degree is less than ecBytes/2
            while (r.d() >= ecBytes / 2) {
                if (r.e()) {
                    throw ui.c_2("r_{i-1} was zero")
                }
                // Divide rLast by r, with quotient in q and remainder in remainder
                var remainder = rLast
                var q: ui.b_2 = field.c
                val denominatorLeadingTerm = r.c(r.d())
                val dltInverse = field.b(denominatorLeadingTerm)
                while (remainder.d() >= r.d() && !remainder.e()) {
                    val degreeDiff = remainder.d() - r.d()
                    val scale = field.c(remainder.c(remainder.d()), dltInverse)
                    q = q.a(field.a(degreeDiff, scale))
                    remainder = remainder.a(r.h(degreeDiff, scale))
                }
                val tNext = q.g(t).a(tLast)
                if (remainder.d() >= r.d()) {
                    throw IllegalStateException("Division algorithm failed to reduce polynomial?")
                }
                rLast = r
                r = remainder
                tLast = t
                t = tNext
            }
            // A zero constant term in t makes normalisation impossible, so decoding fails.
            val sigmaTildeAtZero = t.c(0)
            if (sigmaTildeAtZero == 0) {
                throw ui.c_2("sigmaTilde(0) was zero")
            }
            val inverse = field.b(sigmaTildeAtZero)
            val sigma = t.f(inverse)
            val omega = r.f(inverse)

            // This is a direct application of Chien's search
            val numErrors = sigma.d()
            val errorLocations: IntArray
            // With one error the location is read directly from sigma's degree-1 coefficient,
            // without searching.
            if (numErrors == 1) { // shortcut
                errorLocations = intArrayOf(sigma.c(1))
            } else {
                errorLocations = IntArray(numErrors)
                var e = 0
                var i = 1
                // The search stops once numErrors roots are found; finding fewer before field.e
                // raises ui.c_2.
                while (i < field.e && e < numErrors) {
                    if (sigma.b(i) == 0) {
                        errorLocations[e] = field.b(i)
                        e++
                    }
                    i++
                }
                if (e != numErrors) {
                    throw ui.c_2("Error locator degree does not match number of roots")
                }
            }

            // This is directly applying Forney's Formula
            val s = errorLocations.size
            val errorMagnitudes = IntArray(s)
            for (i in 0 until s) {
                val xiInverse = field.b(errorLocations[i])
                var denominator = 1
                for (j in 0 until s) {
                    if (i != j) {
                        val term = field.c(errorLocations[j], xiInverse)
                        // This flips the lowest bit: term 6 becomes 7, and 7 becomes 6.
                        val termPlus1 = if ((term and 0x1) == 0) term or 1 else term and 1.inv()
                        denominator = field.c(denominator, termPlus1)
                    }
                }
                errorMagnitudes[i] = field.c(omega.b(xiInverse), field.b(denominator))
                // The extra field.c with xiInverse is applied only when field.g is not zero.
                if (field.g != 0) {
                    errorMagnitudes[i] = field.c(errorMagnitudes[i], xiInverse)
                }
            }

            for (i in errorLocations.indices) {
                val location = errorLocations[i]
                if (location == 0) {
                    throw IllegalArgumentException()
                }
                // The position counts from the end: size 20 and field.b[location] of 3 give
                // position 16; a negative result raises ui.c_2.
                val position = dataWordsToCorrect.size - 1 - field.b[location]
                if (position < 0) {
                    throw ui.c_2("Bad error location")
                }
                // The correction is XORed into the caller's array in place, which is how
                // correctErrors sees it.
                dataWordsToCorrect[position] = dataWordsToCorrect[position] xor errorMagnitudes[i]
            }
        }
    }

    /** Returns 48 bytes from the held random source: filled via nextBytes for a [PrngSecureRandom], else a generated seed.
     */
    fun seedBytes(): ByteArray {
        // Both casts must hold: object must be a RandomHolder whose random is a SecureRandom.
        val random = (`object` as RandomHolder).random as SecureRandom
        if (random !is PrngSecureRandom) {
            // For any other SecureRandom the 48 bytes come from generateSeed instead of nextBytes.
            return random.generateSeed(48)
        }
        val bytes = ByteArray(48)
        random.nextBytes(bytes)
        return bytes
    }

    /** Reads the whole of the first held file as text.
     */
    @Throws(IOException::class)
    fun readFirstFile(): String {
        // Only element 0 of the array is read; an empty array throws before any stream is opened.
        val stream = FileInputStream((`object` as Array<File>)[0])
        val reader: Reader = InputStreamReader(stream, CharsetHolder.DEFAULT)
        try {
            val writer = StringWriter()
            val buffer = CharArray(1024)
            while (true) {
                // Reads up to 1024 chars per pass until -1; for instance a 2500-char file
                // typically arrives as 1024, 1024 and 452 chars.
                val read = reader.read(buffer)
                if (read == -1) {
                    return writer.toString()
                }
                writer.write(buffer, 0, read)
            }
        } finally {
            // Closing the reader also closes the file stream beneath it, on success and on error.
            reader.close()
        }
    }
}
