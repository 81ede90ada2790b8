/*
 * Packs several unrelated helpers into one class. Fields b, c and d take a different meaning for
 * each variant, and every method casts them to the types its own variant stores, so a method
 * called on an instance built by another constructor fails at a cast. The interval variant grows a
 * list with e and reads it with f and h. The range constructor walks that list through n1_2 to
 * build a key window that a and j read. The ASN.1 variant parses tags with l and collects them
 * with n and m, creating nested instances for constructed content. Other methods drive packet
 * timestamp search, RTSP request sending, pointer event forwarding, string splitting and signature
 * checking.
 */
package androidx.compose.foundation.lazy.layout

import android.content.pm.PackageInfo
import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import asn.AppSpecific
import asn.AppSpecificParser
import asn.AppTagged
import asn.AsnEncodable
import asn.AsnFormatException
import asn.AsnPrimitive
import asn.AsnReader
import asn.BitStringParser
import asn.BoundedInput
import asn.ConstructedParser
import asn.DlBitStringParser
import asn.DlSequence
import asn.DlTaggedParser
import asn.EncodableList
import asn.FixedLengthInput
import asn.InMemoryForm
import asn.OctetString
import asn.OctetStringParser
import asn.OpenLengthInput
import asn.SequenceDefaults
import asn.TaggedObject
import asn.TaggedParser
import callbacks.TaggedCallback
import collection.KeyIndexMap
import collection.KeyIndexMaps
import collection.MutableKeyIndexMap
import com.dx.prilalia.fragment.HeaderBuilder
import com.google.android.material.navigation.n_2
import core.HolderTarget
import extract.SeekResult
import extract.SourceInput
import extract.TimestampSearcher
import helpers.EventLogger
import helpers.PacketTimestamps
import http.HttpProtocol
import immutables.FixedSet
import immutables.IndexedIterator
import immutables.SeqTools
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import mediakit.Checks
import mediakit.MediaUtil
import mediakit.ParsableBytes
import mediakit.TimestampCorrector
import parsing.ParseFailure
import placement.LayoutCoords
import pointer.CancelAction
import pointer.InteropFilter
import pointer.PointerBatch
import pointer.PointerChangeRecord
import pointer.PointerDispatch
import rtsp.HeaderSet
import rtsp.MessageCodec
import rtsp.RequestMessage
import rtsp.StreamClient
import session.BizContext
import signing.SignatureKeys
import source.PeriodId
import splitting.CharRules
import splitting.SplitIterator
import support.RtspFailure
import support.Texts
import text.Concat
import tracks.TrackSource
import vectors.ItemVector

// Multi-purpose holder; field a records which constructor variant created the instance.
class m1_2 : m0_2, TimestampSearcher {

    @JvmField
    var a: Int = 0
    /**
     * Main object of the variant: key map, interval vector, SparseArray, bounded input, timestamp
     * corrector, package info, layout coordinates, last sent request, char rule or holder target.
     */
    @JvmField
    var c: Any? = null
    /**
     * Integer state of the variant: first index of the key window, running item count, RTSP
     * sequence counter, packet id, length limit for the ASN.1 reader, pointer phase, cursor into
     * the sparse array, split limit or HTTP status code.
     */
    @JvmField
    var b: Int = 0
    /**
     * Second object of the variant: window key array, last interval found by h, scratch bytes,
     * ASN.1 byte buffers, expected key string, pointer filter, stream client, split strategy or
     * status message.
     */
    @JvmField
    var d: Any? = null

    /**
     * Sets only the variant tag, so b stays 0 and c and d stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.a = kind
    }

    /**
     * Generic variant; l creates it with kind 9 to read ASN.1 content from source under the same
     * limit and buffers.
     */
    constructor(source: Any?, limit: Int, buffers: Serializable?, kind: Int) {
        this.a = kind
        this.c = source
        this.b = limit
        this.d = buffers
    }

    constructor(protocol: HttpProtocol, code: Int, message: String) {
        this.a = 14
        this.c = protocol
        this.b = code
        this.d = message
    }

    constructor(status: Int, headers: HeaderSet, body: String) {
        this.a = 11
        this.b = status
        this.c = headers
        this.d = body
    }

    /**
     * Pointer variant: b starts at 1 and g sets it to 3 once it sees a consumed change.
     */
    constructor(filter: InteropFilter) {
        this.a = 3
        this.d = filter
        this.b = 1
    }

    /**
     * Timestamp-keyed variant: c starts empty, and b = -1 tells i that its cursor has not been
     * positioned yet.
     */
    constructor(source: TrackSource) {
        this.a = 5
        this.c = SparseArray<Any?>()
        this.d = source
        this.b = -1
    }

    /**
     * Builds the key window for range. Example: range 5..20 over 12 items clamps last to 11, makes
     * a seven-slot key array with b = 5, and visits intervals from the one holding index 5 until
     * one starts past 11. When the clamped range is empty the result is an empty map and array
     * with b = 0.
     */
    constructor(range: IntRange, owner: r_2) {
        this.a = 1
        val intervals = owner.h()
        val first = range.first
        if (first < 0) {
            throw IllegalStateException("negative nearestRange.first")
        }
        val last = Math.min(range.last, intervals.b - 1)
        if (last < first) {
            this.c = KeyIndexMaps.empty
            this.d = arrayOfNulls<Any>(0)
            this.b = 0
        } else {
            val size = last - first + 1
            this.d = arrayOfNulls<Any>(size)
            this.b = first
            val keyMap = MutableKeyIndexMap<Any?>(size)
            val assignKeys = n1_2(first, last, keyMap, this)
            // Both ends go through the bounds check of f, which throws for an index outside the
            // item count.
            intervals.f(first)
            intervals.f(last)
            if (last < first) {
                throw IllegalArgumentException("toIndex ($last) should be not smaller than fromIndex ($first)")
            }
            val vector = intervals.c as ItemVector<g_2>
            // Starts at the interval position r_2.d gives for first and moves through consecutive
            // intervals while they start at or before last, adding each interval's size to get the
            // next start.
            var index = r_2.d(first, vector)
            var start = (vector.content[index] as g_2).a
            while (start <= last) {
                val interval = vector.content[index] as g_2
                assignKeys.invoke(interval)
                start += interval.b
                index++
            }
            this.c = keyMap
        }
    }

    /**
     * Timestamp search variant: packetId is passed to readPcr for every packet, and the same
     * scratch buffer is reused by every search.
     */
    constructor(packetId: Int, corrector: TimestampCorrector) {
        this.a = 12
        this.b = packetId
        this.c = corrector
        this.d = ParsableBytes()
    }

    /**
     * Kind 4 gets an empty listener list. Every other kind gets an empty interval vector with room
     * for 16 entries, which e appends to while b counts the items.
     */
    constructor(kind: Int) {
        this.a = kind
        when (kind) {
            4 -> {
                this.d = CopyOnWriteArrayList<Any?>()
                this.b = 0
                this.c = null
            }
            else -> {
                this.c = ItemVector(arrayOfNulls<g_2>(16), 0)
            }
        }
    }

    /**
     * Split variant with the default char rule and an unbounded limit of Int.MAX_VALUE; q passes
     * this instance to SplitIterator.
     */
    constructor(strategy: n_2) {
        this.a = 6
        this.d = strategy
        this.c = CharRules.defaultRule
        this.b = Int.MAX_VALUE
    }

    constructor(listeners: CopyOnWriteArrayList<*>, index: Int, periodId: PeriodId?) {
        this.a = 4
        this.d = listeners
        this.b = index
        this.c = periodId
    }

    /**
     * RTSP variant: b starts at 0, and k hands out sequence numbers from it.
     */
    constructor(client: StreamClient) {
        this.a = 10
        this.d = client
    }

    constructor(target: HolderTarget) {
        this.a = 15
        this.c = target
    }

    /**
     * Returns the index stored for key in the window map, or -1 when the key is absent; needs an
     * instance built by the range constructor.
     */
    override fun a(key: Any): Int {
        val keyMap: KeyIndexMap<Any?> = c as MutableKeyIndexMap<Any?>
        val index = keyMap.findKeyIndex(key)
        if (index >= 0) {
            return keyMap.values[index]
        }
        return -1
    }

    /**
     * Peeks up to 112800 bytes without moving the input. Each packet starts at the next byte equal
     * to 71 and spans 188 bytes. The scan stops when fewer than 188 bytes remain or a packet would
     * run past the limit. Example: with target 1,000,000 and timestamps 850,000 then 920,000, the
     * first is recorded; the second is within 100000 (1,020,000 > target), so its packet start is
     * returned.
     */
    override fun searchForTimestamp(input: SourceInput, targetTimestamp: Long): SeekResult {
        val startPosition = input.position
        val bytesToSearch = Math.min(112800L, input.length - startPosition).toInt()
        val buffer = d as ParsableBytes
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch, false)
        val limit = buffer.limit
        var lastPacketEnd = -1L
        var lastTimestampOffset = -1L
        // The long value -9223372036854775807 is the no-timestamp sentinel, both as returned by
        // readPcr and for this variable.
        var lastTimestamp = -9223372036854775807L
        while (buffer.bytesLeft() >= 188) {
            val data = buffer.data
            var packetStart = buffer.position
            while (packetStart < limit && data[packetStart] != 71.toByte()) {
                packetStart++
            }
            val packetEnd = packetStart + 188
            if (packetEnd > limit) {
                break
            }
            val packetTimestamp = PacketTimestamps.readPcr(buffer, packetStart, b)
            if (packetTimestamp != -9223372036854775807L) {
                val adjusted = (c as TimestampCorrector).adjust(packetTimestamp)
                // For a timestamp past the target: if none came before, the result has code -1
                // with that time and the start position. Otherwise it points at the last earlier
                // packet that had a timestamp.
                if (adjusted > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return SeekResult(-1, adjusted, startPosition)
                    }
                    return SeekResult(0, -9223372036854775807L, startPosition + lastTimestampOffset)
                }
                lastTimestamp = adjusted
                if (100000L + lastTimestamp > targetTimestamp) {
                    return SeekResult(0, -9223372036854775807L, startPosition + packetStart)
                }
                lastTimestampOffset = packetStart.toLong()
            }
            buffer.setPosition(packetEnd)
            lastPacketEnd = packetEnd.toLong()
        }
        // Every timestamp read was before the target: code -2 with the last time and the offset
        // just after the last whole packet scanned.
        if (lastTimestamp != -9223372036854775807L) {
            return SeekResult(-2, lastTimestamp, startPosition + lastPacketEnd)
        }
        return SeekResult.NONE
    }

    /**
     * Checks each signature of the package info in c against the expected key string in d. At the
     * first signature whose extracted key differs, it logs both values and returns true. It
     * returns false when there are no signatures, no key could be extracted, or every key matched.
     */
    fun c(context: BizContext): Boolean {
        val signatures = (c as PackageInfo).signatures
        if (signatures != null && signatures.size != 0) {
            for (signature in signatures) {
                val publicKey = SignatureKeys.extractPublicKey(context, signature.toByteArray())
                if (publicKey != null) {
                    val expected = d as String?
                    if (!TextUtils.equals(publicKey, expected)) {
                        EventLogger.log(context, "biz", "PublicKeyUnmatch", Concat.of("Got ", publicKey, ", expected ", expected))
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * After a seek, points the scratch buffer at the shared empty array so the peeked bytes are no
     * longer held.
     */
    override fun onSeekFinished() {
        val empty = MediaUtil.emptyBytes
        val buffer = d as ParsableBytes
        buffer.replaceData(empty.size, empty)
    }

    /**
     * Appends an interval of size items that starts at the current total b, then grows b. Example:
     * with b = 7, e(3, x) adds an interval starting at 7 and sets b to 10. Size 0 adds nothing,
     * and a negative size throws.
     */
    fun e(size: Int, content: q_2) {
        if (size < 0) {
            val message = Texts.withInt("size should be >=0, but was ", size)
            throw IllegalArgumentException(message)
        }
        if (size == 0) return
        val interval = g_2(b, size, content)
        b += size
        (c as ItemVector<g_2>).add(interval)
    }

    /**
     * Valid indices run from 0 up to, but not including, the item total b.
     */
    fun f(index: Int) {
        if (index < 0 || index >= b) {
            throw IndexOutOfBoundsException(Texts.startMessage(index, "Index ", ", size ").append(b).toString())
        }
    }

    /**
     * b is the phase: it starts at 1, becomes 3 here once any change is consumed, and in phase 2
     * the filter is cancelled or every change is consumed. If a change is already consumed, the
     * filter gets a cancel in phase 2 and nothing else is dispatched. Otherwise the event goes to
     * the filter at the root offset of c, which must be set first or this throws.
     */
    fun g(event: PointerBatch) {
        val changes = event.changes
        val count = changes.size
        val filter = d as InteropFilter
        for (index in 0 until count) {
            if ((changes[index] as PointerChangeRecord).isConsumed()) {
                if (b == 2) {
                    val coordinates = c as LayoutCoords?
                        ?: throw IllegalStateException("layoutCoordinates not set")
                    PointerDispatch.dispatchTo(event, coordinates.localToRoot(0L), CancelAction(filter, 0), true)
                }
                b = 3
                return
            }
        }
        val coordinates = c as LayoutCoords?
            ?: throw IllegalStateException("layoutCoordinates not set")
        PointerDispatch.dispatchTo(event, coordinates.localToRoot(0L), TaggedCallback(23, this, filter), false)
        // The phase is checked only after dispatch, and the callback was given this instance. In
        // phase 2 all changes are consumed and motionState.handled becomes the inverse of
        // disallowIntercept.
        if (b == 2) {
            val total = changes.size
            for (index in 0 until total) {
                (changes[index] as PointerChangeRecord).consume()
            }
            val motionState = event.motionState
            if (motionState != null) {
                motionState.handled = !filter.disallowIntercept
            }
        }
    }

    /**
     * Returns the interval containing index. The interval cached in d is reused when start <=
     * index < start + size, so repeated lookups in one interval skip the search. Otherwise the
     * interval at the r_2.d position is fetched and cached.
     */
    fun h(index: Int): g_2 {
        f(index)
        val cached = d as g_2?
        if (cached != null) {
            val size = cached.b
            val start = cached.a
            if (index < size + start && start <= index) {
                return cached
            }
        }
        val vector = c as ItemVector<g_2>
        val position = r_2.d(index, vector)
        val found = vector.content[position] as g_2
        d = found
        return found
    }

    /**
     * Moves the cursor b to the entry with the greatest key not above key and returns its value;
     * the cursor persists between calls. Example: keys 0, 10, 20 with the cursor at 0 and key 15
     * move the cursor to 1 and return the value under 10. A key below every stored key returns the
     * first value.
     */
    fun i(key: Int): Any? {
        if (b == -1) {
            b = 0
        }
        val entries = c as SparseArray<*>
        while (b > 0 && key < entries.keyAt(b)) {
            b--
        }
        while (b < entries.size() - 1 && key >= entries.keyAt(b + 1)) {
            b++
        }
        return entries.valueAt(b)
    }

    /**
     * Returns the key stored for an absolute index. An offset below 0 or past the array gives
     * null, and so does every index of an empty window.
     */
    fun j(index: Int): Any? {
        val offset = index - b
        if (offset >= 0) {
            val keys = d as Array<Any?>
            if (offset <= keys.lastIndex) {
                return keys[offset]
            }
        }
        return null
    }

    /**
     * Builds a request with the client's user agent, the session id and b as its sequence number,
     * then increments b so the next request gets the next number. Authorization is added when an
     * authenticator exists. A ParseFailure is reported to the client, and the request is still
     * built without that header. Caller headers are added after these, and the body is empty.
     */
    fun k(method: Int, sessionId: String?, headers: Map<*, *>, uri: Uri): RequestMessage {
        val client = d as StreamClient
        val builder = HeaderBuilder(client.userAgent, sessionId, b++)
        if (client.authenticator != null) {
            Checks.notNull(client.credentials)
            try {
                builder.add("Authorization", client.authenticator.authorizationFor(client.credentials, uri, method))
            } catch (e: ParseFailure) {
                StreamClient.reportError(client, RtspFailure(e))
            }
        }
        for (entry in headers.entries) {
            builder.add(entry.key as String?, entry.value as String?)
        }
        return RequestMessage(uri, method, HeaderSet(builder), "")
    }

    /**
     * Reads one element whose tag byte the caller has already consumed. Tags 3, 4, 8, 16 and 17
     * read their length with the constructed flag set. A negative length means indefinite and is
     * allowed only when the constructed bit 0x20 is set; that content is read by a nested instance
     * over an OpenLengthInput. A definite length bounds the content with FixedLengthInput.
     */
    @Throws(IOException::class)
    fun l(tag: Int): AsnEncodable {
        val input = c as BoundedInput
        var constructed = false
        if (input is OpenLengthInput) {
            input.eofOn00 = false
            input.checkForEof()
        }
        val tagNo = AsnReader.readTagNumber(input, tag)
        val parseAsConstructed = tagNo == 3 || tagNo == 4 || tagNo == 16 || tagNo == 17 || tagNo == 8
        val limit = b
        val length = AsnReader.readLength(input, limit, parseAsConstructed)
        val buffers = d as Array<ByteArray>?
        if (length < 0) {
            if ((tag and 0x20) == 0) {
                throw IOException("indefinite-length primitive encoding encountered")
            }
            val indefiniteInput = OpenLengthInput(input, limit)
            val nested = m1_2(indefiniteInput, limit, buffers, 9)
            // The top two tag bits give the class: 64 is the application class and gets
            // AppSpecificParser, and any other nonzero class gets TaggedParser.
            val tagClass = tag and 0xc0
            if (tagClass != 0) {
                if (64 == tagClass) {
                    return AppSpecificParser(64, tagNo, nested)
                }
                return TaggedParser(tagClass, tagNo, nested)
            }
            return when (tagNo) {
                3 -> BitStringParser(nested)
                4 -> OctetStringParser(nested)
                8 -> ConstructedParser(nested)
                16 -> ConstructedParser(0).apply { source = nested }
                17 -> ConstructedParser(1).apply { source = nested }
                else -> throw AsnFormatException(Texts.hexMessage(tagNo, StringBuilder("unknown BER object encountered: 0x")))
            }
        }
        val definite = FixedLengthInput(input, length, limit)
        // Class bits and constructed bit all clear means a universal primitive. Tags 8, 16 and 17
        // are rejected, tags 3 and 4 get string parsers over the bounded input, and other tags go
        // to createPrimitive, whose IllegalArgumentException becomes a format error.
        if ((tag and 0xe0) == 0) {
            return when (tagNo) {
                3 -> DlBitStringParser(definite)
                4 -> OctetStringParser().apply { source = definite }
                8 -> throw AsnFormatException("externals must use constructed encoding (see X.690 8.18)")
                16 -> throw AsnFormatException("sets must use constructed encoding (see X.690 8.11.1/8.12.1)")
                17 -> throw AsnFormatException("sequences must use constructed encoding (see X.690 8.9.1/8.10.1)")
                else -> {
                    try {
                        AsnReader.createPrimitive(tagNo, definite, buffers)
                    } catch (e: IllegalArgumentException) {
                        throw AsnFormatException("corrupted stream detected", e)
                    }
                }
            }
        }
        val definiteNested = m1_2(definite, definite.limit, buffers, 9)
        val tagClass = tag and 0xc0
        if (tagClass != 0) {
            if ((tag and 0x20) != 0) {
                constructed = true
            }
            // Application-class content is read right away. A primitive body is wrapped as an
            // octet string inside an AppSpecific; a constructed body has its elements read through
            // n of the nested instance.
            if (64 == tagClass) {
                var primitive: AsnPrimitive
                if (!constructed) {
                    val bytes = definite.toByteArray()
                    val tagged = TaggedObject(4, tagClass, tagNo, OctetString(bytes), 2)
                    primitive = tagged
                    if (tagClass == 64) {
                        primitive = AppSpecific(tagged)
                    }
                } else {
                    primitive = TaggedObject.fromVector(tagClass, tagNo, definiteNested.n())
                }
                return primitive as AppSpecific
            }
            return DlTaggedParser(tagClass, tagNo, constructed, definiteNested)
        }
        return when (tagNo) {
            3 -> BitStringParser(definiteNested)
            4 -> OctetStringParser(definiteNested)
            8 -> ConstructedParser(definiteNested)
            16 -> ConstructedParser(3).apply { source = definiteNested }
            17 -> ConstructedParser(4).apply { source = definiteNested }
            else -> throw AsnFormatException(Texts.hexMessage(tagNo, StringBuilder("unknown DL object encountered: 0x")))
        }
    }

    /**
     * Reads every remaining element and wraps them under the given tag. Exactly one element is
     * tagged directly, none becomes the empty sequence, and several become a DlSequence.
     * Application class 64 is wrapped again in AppTagged.
     */
    @Throws(IOException::class)
    fun m(tagClass: Int, tagNo: Int): AsnPrimitive {
        val elements = n()
        val count = elements.count
        val tagged: TaggedObject
        if (count == 1) {
            val element = elements.get(0)
            tagged = TaggedObject(3, tagClass, tagNo, element, 0)
        } else {
            val sequence = if (count < 1) SequenceDefaults.empty else DlSequence(elements)
            tagged = TaggedObject(4, tagClass, tagNo, sequence, 0)
        }
        if (tagClass != 64) {
            return tagged
        }
        return AppTagged(tagged, 0)
    }

    /**
     * Parses elements until read returns a negative value, so input that ends at once yields an
     * empty list. In-memory forms are stored as their loadedObject, and every other element as
     * toAsnPrimitive.
     */
    @Throws(IOException::class)
    fun n(): EncodableList {
        val input: InputStream = c as BoundedInput
        var tag = input.read()
        if (tag < 0) {
            return EncodableList(0)
        }
        val elements = EncodableList()
        do {
            val element = l(tag)
            elements.add(if (element is InMemoryForm) element.loadedObject() else element.toAsnPrimitive())
            tag = input.read()
        } while (tag >= 0)
        return elements
    }

    /**
     * Re-sends the request that p last sent, under a new sequence number. Every header except
     * CSeq, User-Agent, Session and Authorization is copied, one value each via SeqTools.pick, and
     * k rebuilds the rest from the client. p must have been called first.
     */
    fun o() {
        Checks.notNull(c as RequestMessage?)
        val headerValues = (c as RequestMessage).headers.values
        val copied = HashMap<String, String?>()
        val names = (headerValues.backingMap.keys as FixedSet).elements()
        while (true) {
            val iterator = names as IndexedIterator
            if (!iterator.hasNext()) {
                break
            }
            val name = iterator.next() as String
            if (name != "CSeq" && name != "User-Agent" && name != "Session" && name != "Authorization") {
                copied[name] = SeqTools.pick(headerValues.getAll(name)) as String?
            }
        }
        val last = c as RequestMessage
        p(k(last.method, (d as StreamClient).sessionId, copied, last.uri))
    }

    /**
     * The CSeq header must parse as an integer and must not match a pending request. The request
     * is added to the client's pending requests before its serialized bytes are sent, then kept in
     * c for o.
     */
    fun p(request: RequestMessage) {
        val cseq = request.headers.get("CSeq")!!
        val sequence = Integer.parseInt(cseq)
        val client = d as StreamClient
        Checks.state(client.pendingRequests.get(sequence) == null)
        client.pendingRequests.append(sequence, request)
        val serialized = MessageCodec.serialize(request)
        client.sender.send(serialized)
        c = request
    }

    /**
     * Splits sequence with the strategy in d, passing this instance along, and returns the parts
     * as a read-only list.
     */
    fun q(sequence: CharSequence): List<String?> {
        val strategy = d as n_2
        val parts = SplitIterator(strategy, this, sequence)
        val result = ArrayList<String?>()
        while (parts.hasNext()) {
            result.add(parts.next() as String?)
        }
        return Collections.unmodifiableList(result)
    }

    /**
     * Kind 14 renders a status line such as "HTTP/1.1 404 Not Found". Only HTTP_1_0 prints as 1.0;
     * any other protocol, or null, prints as 1.1.
     */
    override fun toString(): String {
        return when (a) {
            14 -> {
                val builder = StringBuilder()
                if (c as HttpProtocol? === HttpProtocol.HTTP_1_0) {
                    builder.append("HTTP/1.0")
                } else {
                    builder.append("HTTP/1.1")
                }
                builder.append(' ').append(b).append(' ').append(d as String?).toString()
            }
            else -> super.toString()
        }
    }
}
