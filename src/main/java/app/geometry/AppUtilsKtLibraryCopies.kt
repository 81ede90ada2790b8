/*
 * Independent top-level helpers that share no state. digestAlgorithmFor and createDigest work as a
 * pair: a digest name becomes a DigestAlgorithm, whose OID then picks a fresh digest engine.
 * setViewSavedStateOwner stores an owner on a view, and findViewSavedStateOwner walks a view and
 * its ancestors for one. readTlv consumes one tag-length-value record from a byte stream, plus the
 * padding around it, so calling it again reads the next record. The rest build a density, a footer
 * indicator, an empty persistent map and coerced constraints.
 */
package app.geometry

import algorithm.DigestAlgorithm
import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.savedstate.R
import app.pullrefresh.LoadingState
import asn.ActivityResultHandler
import crypto.digest.Digest
import fontscale.ScaleConverters
import graphics.ElapsedTime
import hashing.Sha1Digest
import hashing.Sha256FamilyDigest
import hashing.Sha512FamilyDigest
import hex.InputUtils
import indicator.loadingIndicator
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import layout.Modifier
import oid.ObjectIdentifiers
import parsing.TlvException
import registry.OwnerLookups
import registry.StateRegistryOwner
import settings.CryptoSettings
import shape.CornerSize
import shape.CornerSizes
import sizing.FloatMath
import standards.DigestOids
import tlv.TlvRecord
import ui.AlignmentSpec
import unit.ConstraintsUtil
import unit.LinearScaleConverter
import unit.ScaledDensity

/**
 * Copy of Compose (Density, pull-refresh indicator, persistent map, text constraints), savedstate
 * (ViewTreeSavedStateRegistryOwner), BouncyCastle digest and TLV-parser internals (AppUtilsKt): top-level
 * functions of AppUtilsKt that did the libraries' own work, moved here unchanged. The libraries run their
 * own copies; these reach non-public members.
 */
fun Context.createDensity(): ScaledDensity {
    val fontScale: Float = resources.configuration.fontScale
    // The density comes from displayMetrics; when ScaleConverters has no converter for this font
    // scale, a linear converter of the same scale is used.
    return ScaledDensity(
        resources.displayMetrics.density,
        fontScale,
        ScaleConverters.forScale(fontScale)
            ?: LinearScaleConverter(fontScale)
    )
}

@Composable
fun footerIndicator(
    state: LoadingState,
    alignment: AlignmentSpec = AlignmentSpec.Default,
    enabled: Boolean = true,
    animated: Boolean = true,
    activeColor: Long = ElapsedTime.active,
    inactiveColor: Long = ElapsedTime.inactive,
    shape: CornerSize = CornerSizes.standard,
    padding: Modifier = Modifier(12f, 12f, 12f, 12f),
    spacing: Float = 6f
) {
    // Every parameter is forwarded in order, with a fixed true inserted after state and the name
    // "FooterIndicator" passed last.
    loadingIndicator(
        state,
        true,
        alignment,
        enabled,
        animated,
        activeColor,
        inactiveColor,
        shape,
        padding,
        spacing,
        "FooterIndicator",
    )
}

/**
 * Returns the shared PersistentHashMap.c instance cast to the caller's types, so no map is
 * allocated per call.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> emptyPersistentMap(): PersistentHashMap<K, V> = PersistentHashMap.c as PersistentHashMap<K, V>

fun coerceConstraints(
    constraints: Long,
    fillWidth: Boolean,
    orientation: Int,
    density: Float
): Long {
    // The width is only bounded when filling the width or for orientation 2.
    var maxWidth =
        if ((fillWidth || orientation == 2) && ConstraintsUtil.hasBoundedWidth(constraints)) ConstraintsUtil.getMaxWidth(constraints) else Int.MAX_VALUE
    // When min and max width differ, the width becomes density's integer size clamped into that
    // range; coerceIn throws if the minimum exceeds the maximum.
    if (ConstraintsUtil.getMinWidth(constraints) != maxWidth) {
        maxWidth = FloatMath.toIntSize(density).coerceIn(ConstraintsUtil.getMinWidth(constraints), maxWidth)
    }

    val maxHeight = ConstraintsUtil.getMaxHeight(constraints)

    // 262142 is the largest size kept for a bounded width
    val minWidth = minOf(0, 262142)
    // An unbounded width stays Int.MAX_VALUE; a bounded one is capped, e.g. 300000 becomes 262142
    // while 500 stays 500.
    val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxWidth, 262142)
    // With an unbounded width the height limit is looked up for the minimum width, which is 0.
    val heightLimit = ConstraintsFactory.heightLimitFor(if (width == Int.MAX_VALUE) minWidth else width)
    val height = if (maxHeight != Int.MAX_VALUE) minOf(heightLimit, maxHeight) else Int.MAX_VALUE

    // The minimum width is 0, and the minimum height is 0 unless heightLimit is negative.
    return ConstraintsFactory.create(
        minWidth,
        width,
        minOf(heightLimit, 0),
        height,
    )
}

/**
 * generateSequence stops when parentView yields null, so this returns the owner of the nearest
 * view in the chain that has one, or null.
 */
fun View.findViewSavedStateOwner(): StateRegistryOwner? =
    generateSequence(
        this,
        OwnerLookups.parentView,
    ).mapNotNull(
        OwnerLookups.registryOwner,
    ).firstOrNull()


/**
 * Only these five exact, case-sensitive names are accepted, so "sha-256" throws; SHA-1 is the only
 * one built with a second argument.
 */
fun digestAlgorithmFor(algName: String): DigestAlgorithm {
    when {
        "SHA-1" == algName -> return DigestAlgorithm(
            ObjectIdentifiers.oids, ActivityResultHandler.instance
        )

        "SHA-224" == algName -> return DigestAlgorithm(
            DigestOids.sha224
        )

        "SHA-256" == algName -> return DigestAlgorithm(
            DigestOids.sha256
        )

        "SHA-384" == algName -> return DigestAlgorithm(
            DigestOids.sha384
        )

        "SHA-512" == algName -> return DigestAlgorithm(
            DigestOids.sha512
        )

        else -> throw IllegalArgumentException("unrecognised digest algorithm: $algName")
    }
}

/**
 * Each call returns a new digest engine. SHA-224 and SHA-384 pass 0 to their family constructor,
 * and SHA-256 and SHA-512 pass 1. Only the SHA-1 and SHA-224 branches set up a fresh word array
 * and reset.
 */
fun createDigest(digAlg: DigestAlgorithm): Digest {
    val oid = digAlg.oid
    return when {
        oid.isSame(
            ObjectIdentifiers.oids
        ) -> {
            // read for its side effect of loading the crypto settings
            val purpose = CryptoSettings.mode
            Sha1Digest().apply {
                words = IntArray(80)
                reset()
            }
        }

        oid.isSame(
            DigestOids.sha224
        ) -> {
            val purpose = CryptoSettings.mode
            Sha256FamilyDigest(0).apply {
                schedule = IntArray(64)
                reset()
            }
        }

        oid.isSame(
            DigestOids.sha256
        ) -> {
            val purpose = CryptoSettings.mode
            Sha256FamilyDigest(1)
        }

        oid.isSame(
            DigestOids.sha384
        ) -> {
            val purpose = CryptoSettings.mode
            Sha512FamilyDigest(0)
        }

        oid.isSame(
            DigestOids.sha512
        ) -> {
            val purpose = CryptoSettings.mode
            Sha512FamilyDigest(1)
        }

        else -> throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: $oid")
    }
}

fun readTlv(tlvStream: ByteArrayInputStream): TlvRecord {

    // fewer than two bytes can't hold a tag and a length
    if (tlvStream.available() < 2) {
        // The message carries only the count of bytes left.
        throw TlvException("" + tlvStream.available())
    }

    // skip leading 0x00 / 0xff padding bytes
    tlvStream.mark(0)
    // Marking before each read lets reset step back one byte to the first non-padding byte; at end
    // of stream read gives -1, which also ends the loop.
    var readByte: Int = tlvStream.read()
    while (readByte == 0x00 || readByte == 0xff) {
        tlvStream.mark(0)
        readByte = tlvStream.read()
    }
    tlvStream.reset()

    // Perhaps we've reached the final bytes of the stream.
    if (tlvStream.available() < 2) {
        throw TlvException("" + tlvStream.available())
    }

    // read the tag
    val tagStream = ByteArrayOutputStream()
    // read first tag byte
    tagStream.write(tlvStream.read())

    // if the first byte indicates the tag is more than 1 byte long
    if (tagStream.toByteArray()[0].toInt().and(0x1f) == 0x1f) {
        // read the second tag byte
        tagStream.write(tlvStream.read())
    }

    // The one or two tag bytes are read as a base-16 number, e.g. 9F 02 gives 40706; a first byte
    // whose low five bits are all set, like 0x9F, is what brings in the second byte.
    val tag: Int =
        Integer.valueOf(InputUtils.toHex(tagStream.toByteArray()), 16)

    var valueLength: Int
    tlvStream.mark(0)
    val lengthWithEncodingIndicator = tlvStream.available()

    // read value length: a first byte above 0x80 gives the count of length bytes that follow
    valueLength = tlvStream.read()
    // read gives -1 when the tag used up the last bytes, which lands here.
    if (valueLength < 0) {
        throw TlvException(
            "Negative length: " + valueLength
        )
    } else if (valueLength > 0x7f && valueLength != 0x80) {
        // A first byte from 0x81 up gives, in its low seven bits, how many big-endian length bytes
        // follow, e.g. 82 01 00 gives 256. A byte up to 0x7F is the length itself, and 0x80 is
        // kept as the indefinite-length marker.
        val bytesToRead: Int = valueLength and 0x7f
        valueLength = 0
        for (i in 0 until bytesToRead) {
            val nextByte: Int = tlvStream.read()
            if (nextByte < 0) {
                throw TlvException("EOS when reading length bytes")
            }
            valueLength = valueLength shl 8
            valueLength += nextByte
        }
    }

    val lengthWithoutEncodingIndicator = tlvStream.available()

    // Stepping back to the start of the length and reading it again leaves the stream at the first
    // value byte.
    tlvStream.reset()
    val lengthByteCount: Int =
        lengthWithEncodingIndicator - lengthWithoutEncodingIndicator

    val lengthBytes = ByteArray(lengthByteCount)

    // The count is one plus the following length bytes, so a first byte of 0x86 or more throws
    // here.
    if (lengthByteCount < 1 || lengthByteCount > 5) {
        throw TlvException("Number of length bytes must be from 1 to 5. Found " + lengthByteCount)
    }

    tlvStream.read(lengthBytes, 0, lengthByteCount)

    var valueBytes: ByteArray

    // For 80 41 42 00 00 the scan counts 4 octets up to the second zero, so the value is 41 42.
    // The stream then sits on the two zeros, which the trailing padding skip consumes.
    if (lengthByteCount == 1 && valueLength == 0x80) { // read value until 0x0000 encountered
        tlvStream.mark(0)
        var octetCount = 0
        var lastByteValue = 0x01
        do {
            val r: Int = tlvStream.read()
            octetCount++
            if (r < 0) {
                throw TlvException(
                    ("Error parsing data. " +
                            "TLV length byte indicated indefinite length, but EOS" +
                            " was reached before 0x0000 was found")
                            + tlvStream.available()
                )
            } else if (lastByteValue == 0x00 && r == 0x00) {
                break
            } else {
                lastByteValue = r
            }
        } while (true)
        // the value excludes the two terminating zero bytes
        valueLength = octetCount - 2
        valueBytes = ByteArray(valueLength)
        tlvStream.reset()
        tlvStream.read(valueBytes, 0, valueLength)
    } else if (tlvStream.available() < valueLength) {
        // A definite length larger than what remains fails before any value byte is read.
        throw TlvException(
            "Length byte(s) indicated " + valueLength + " value bytes, "
                    + "but only " + tlvStream.available() + " "
                    + (if (tlvStream.available() > 1) "are" else "") + " available"
        )
    } else {
        // read value
        valueBytes = ByteArray(valueLength);
        tlvStream.read(valueBytes, 0, valueLength);
    }

    // skip trailing 0x00 / 0xff padding bytes
    tlvStream.mark(0);
    // Padding after the value is consumed too, so the stream ends at the next record or at its
    // end.
    readByte = tlvStream.read();
    while (readByte == 0x00 || readByte == 0xff) {
        tlvStream.mark(0);
        readByte = tlvStream.read();
    }
    tlvStream.reset();

    val record = TlvRecord()
    // The tag is rebuilt from its number, with a leading 0 for odd-length hex, e.g. tag 0x0A gives
    // "a", padded to "0a".
    val tagBytes =
        if (Integer.toHexString(tag).length % 2 != 0) InputUtils.fromHex(
            "0" + Integer.toHexString(
                tag
            )
        ) else
            InputUtils.fromHex(
                Integer.toHexString(
                    tag
                )
            )
    // The length is encoded from the value size rather than copied from the input, so an
    // indefinite-length input gets lengthBytes from its real size.
    record.lengthBytes = TlvRecord.encodeLength(valueBytes.size)
    record.valueBytes = valueBytes
    val lengthBytesEncoded: ByteArray? = record.lengthBytes

    // the whole encoding of tag, length and value is assembled but not kept
    val tagBytesLength = if (tagBytes.isNotEmpty()) tagBytes.size else 0
    val lengthBytesEncodedLength =
        if (lengthBytesEncoded != null && lengthBytesEncoded.isNotEmpty()) lengthBytesEncoded.size else 0
    val valueBytesLength = if (valueBytes.isNotEmpty()) valueBytes.size else 0
    val len = tagBytesLength + lengthBytesEncodedLength
    val wholeValue = ByteArray(len + valueBytesLength)
    if (tagBytesLength > 0) {
        System.arraycopy(tagBytes, 0, wholeValue, 0, tagBytesLength)
    }
    if (lengthBytesEncodedLength > 0) {
        System.arraycopy(
            lengthBytesEncoded,
            0,
            wholeValue,
            tagBytesLength,
            lengthBytesEncodedLength
        )
    }
    if (valueBytesLength > 0) {
        System.arraycopy(valueBytes, 0, wholeValue, len, valueBytesLength)
    }
    // Of the values built here, only lengthBytes and valueBytes are set on the returned record.
    return record
}


/**
 * Stores the owner under the savedstate library's view-tree tag id; passing null stores null.
 */
fun View.setViewSavedStateOwner(owner: StateRegistryOwner?) {
    setTag(
        R.id.view_tree_saved_state_registry_owner,
        owner,
    )
}
