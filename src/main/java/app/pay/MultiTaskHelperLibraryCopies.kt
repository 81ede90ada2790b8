/*
 * Packs several unrelated roles into one class, each picked by the constructor used, which sets
 * type and decides what the four untyped slots target, buffer, api and holder hold. Media load
 * events reach the dispatcher in target only after matchRoute has remapped the window and period
 * and rebuilt the dispatchers. The weighted pick runs filterFresh over time-limited exclusion maps
 * before it consults a per-group cache. Upload callbacks share state: onUploadError stores the
 * current code in api and collects codes and failed paths, which onFinish then reports and acts
 * on. The hash-chain methods read their seeds from buffer and holder, so setSeeds must run before
 * computeChain or generateKeyPairs.
 */
package app.pay

import app.image.o_2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.View
import androidx.appcompat.app.h
import androidx.compose.foundation.lazy.layout.m1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Preconditions
import app.callback.TaskRunnable
import app.pay.PayCallback
import c9.d0_2
import c9.r_2
import c9.w_2
import app.check.a0_2
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.face.network.PopNetHelper
import com.dtf.face.config.OSSConfig
import com.dtf.face.config.Protocol
import com.dtf.face.config.ProtocolContent
import com.dtf.face.log.RecordService
import com.dx.prilalia.model.PayOrderInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import df.g1_2
import app.ui2.a1_2
import app.ui2.v0_2
import app.ui2.w0_2
import hg.j_2
import hg.p0_2
import hg.t_2
import hg.x_2
import hg.y_2
import i4.v
import ii.q_2
import oq.i_2
import app.binding2.b0
import qo.t0_2
import qo.x0
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors

// Moved unchanged from MultiTaskHelper: these roles are copies of library internals (transition
// TransitionValuesMaps, emoji2 MetadataRepo, ExoPlayer MediaSourceEventListener, track state and
// base-URL exclusion, XMSS one-time signatures, Glide ActiveResources, WorkManager trackers, Compose
// fling animation, OkHttp callbacks of the face SDK's network, the face SDK's OSS upload callback).
// The app uses MultiTaskHelper only in its own roles (preferences, WeChat pay, bindings, service bind).
class MultiTaskHelperLibraryCopies : qo.g_2, y_2, hf.d_2, ja.c_2 {
    /**
     * type records which constructor built the object (9, 20, 19, 6, 4, 7, or the Int argument
     * itself). The four slots below hold different objects per type, and every method casts them
     * to what its own role stored, so a method works only on an object built for that role.
     */
    val type: Int
    var target: Any? = null
    var buffer: Any? = null
    var api: Any? = null
    var holder: Any? = null

    /**
     * Builds a codepoint table: target gets two chars per metadata entry, and each entry is added
     * to the i4.s_2 in buffer with an end index one below its codepoint count.
     */
    constructor(typeface: Typeface?, metadataList: j4.b_2) {
        type = 9
        holder = typeface
        api = metadataList
        buffer = i4.s_2(1024)
        // A non-zero offset means the vector is present: its position is the stored relative
        // offset plus the table base, and the int there is the element count. A zero offset gives
        // a length of 0.
        val listOffset = metadataList.a(6)
        val length: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.a
            val vectorPosition = metadataList.b.getInt(position) + position
            length = metadataList.b.getInt(vectorPosition)
        } else {
            length = 0
        }
        // Two chars per entry leave room for a supplementary codepoint, which Character.toChars
        // writes as a surrogate pair. For example, 3 entries give a 6-char array.
        target = CharArray(length * 2)
        // This repeats the lookup above, so count equals length and the writes at i * 2 stay
        // inside the array.
        val countOffset = metadataList.a(6)
        val count: Int
        if (countOffset != 0) {
            val position = countOffset + metadataList.a
            val vectorPosition = metadataList.b.getInt(position) + position
            count = metadataList.b.getInt(vectorPosition)
        } else {
            count = 0
        }
        for (i in 0 until count) {
            val metadata = v(this, i)
            val idItem: j4.c_2 = metadata.b()
            val idOffset = idItem.a(4)
            // An absent id field gives codepoint 0.
            val codepoint = if (idOffset != 0) idItem.b.getInt(idOffset + idItem.a) else 0
            val charIndex = i * 2
            Character.toChars(codepoint, target as CharArray, charIndex)
            Preconditions.checkNotNull(metadata, "emoji metadata cannot be null")
            val lengthItem: j4.c_2 = metadata.b()
            val lengthOffset = lengthItem.a(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + lengthItem.a
                val vectorPosition = lengthItem.b.getInt(position) + position
                codepointsLength = lengthItem.b.getInt(vectorPosition)
            } else {
                codepointsLength = 0
            }
            // An entry with no codepoints fails here with IllegalArgumentException, before it is
            // added to buffer.
            Preconditions.checkArgument(codepointsLength > 0, "invalid metadata codepoint length")
            val endItem: j4.c_2 = metadata.b()
            val endOffset = endItem.a(16)
            val endLength: Int
            if (endOffset != 0) {
                val position = endOffset + endItem.a
                val vectorPosition = endItem.b.getInt(position) + position
                endLength = endItem.b.getInt(vectorPosition)
            } else {
                endLength = 0
            }
            // For a two-codepoint entry end is 1, so buffer.a receives the range 0 to 1.
            val end = endLength - 1
            (buffer as i4.s_2).a(metadata, 0, end)
        }
    }

    /** Picks among the best-priority candidates by weight, remembering the pick per group. */
    fun selectByWeight(list: List<*>): lg.b_2? {
        // With zero or one candidate left there is nothing to weigh, and the result comes straight
        // from q_2.h(candidates, null).
        val candidates = filterFresh(list)
        if (candidates.size < 2) {
            return q_2.h(candidates, null) as lg.b_2?
        }
        // After sorting with the ah.c_2(14) comparator, the first element's c value is the
        // priority whose group gets weighed.
        Collections.sort(candidates, ah.c_2(14))
        val group = ArrayList<Pair<String, Int>>()
        var i = 0
        val priority = candidates[0].c
        var index = 0
        // Collects (b, weight) pairs of the leading run of equal priority. If that run is a single
        // candidate followed by a different priority, that candidate is returned directly and the
        // cache is not touched.
        while (index < candidates.size) {
            val candidate = candidates[index]
            if (priority == candidate.c) {
                val weight: Int = candidate.d
                val location: String = candidate.b
                group.add(Pair(location, weight))
                index++
                continue
            }
            if (group.size == 1) {
                return candidates[0]
            }
            break
        }
        @Suppress("UNCHECKED_CAST")
        val selections = buffer as HashMap<Any?, lg.b_2>
        // The group list is the cache key, and ArrayList and Pair compare by content. A later call
        // with the same leading candidates and weights therefore returns the earlier pick instead
        // of drawing again.
        val cached = selections[group]
        if (cached == null) {
            val topCandidates = candidates.subList(0, group.size)
            var totalWeight = 0
            for (j in topCandidates.indices) {
                totalWeight += topCandidates[j].d
            }
            // nextInt needs a positive bound, so the leading group's weights must sum above zero
            // or this throws.
            val pick = (holder as Random).nextInt(totalWeight)
            var sum = 0
            var chosen: lg.b_2
            // Walks cumulative weights. With weights 1 and 3 the total is 4: pick 0 stops at the
            // first candidate (0 < 1), and picks 1 to 3 stop at the second (sum 4).
            while (true) {
                if (i >= topCandidates.size) {
                    chosen = q_2.i(topCandidates) as lg.b_2
                    break
                }
                chosen = topCandidates[i]
                sum += chosen.d
                if (pick < sum) {
                    break
                }
                i++
            }
            selections[group] = chosen
            return chosen
        }
        return cached
    }

    /** Returns the entries whose location and priority are not currently excluded. */
    fun filterFresh(list: List<*>): ArrayList<lg.b_2> {
        // Map values are expiry times on the elapsedRealtime clock. Stale entries are pruned
        // first, so an expired exclusion never filters anything out.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        @Suppress("UNCHECKED_CAST")
        val excludedLocations = api as HashMap<Any?, Any?>
        removeExpired(elapsedRealtime, excludedLocations)
        @Suppress("UNCHECKED_CAST")
        val excludedPriorities = target as HashMap<Any?, Any?>
        removeExpired(elapsedRealtime, excludedPriorities)
        val arrayList = ArrayList<lg.b_2>()
        for (i in list.indices) {
            val entry = list[i] as lg.b_2
            // An entry is kept only if its b key is absent from api's map and its c key is absent
            // from target's map.
            if (!excludedLocations.containsKey(entry.b) && !excludedPriorities.containsKey(entry.c)) {
                arrayList.add(entry)
            }
        }
        return arrayList
    }

    /**
     * type is the argument itself. Values 5 and 15 get their own slot contents, and any other
     * value gets the executor setup.
     */
    constructor(i: Int) {
        type = i
        when (i) {
            5 -> {
                api = d0.e_2(0)
                target = SparseArray<Any?>()
                buffer = d0.s_2(null)
                holder = d0.e_2(0)
            }
            // Weighted-selection state: buffer caches picks per group, holder supplies randomness,
            // and api and target map excluded keys to the expiry times that filterFresh reads.
            15 -> {
                val random = Random()
                buffer = HashMap<Any?, Any?>()
                holder = random
                api = HashMap<Any?, Any?>()
                target = HashMap<Any?, Any?>()
            }
            else -> {
                // target and buffer are assigned before execute, so TaskRunnable(this, 9), queued
                // on the single thread from the c9.a_2(0) factory, already sees them when it
                // starts.
                val executor: Executor = Executors.newSingleThreadExecutor(c9.a_2(0))
                target = HashMap<Any?, Any?>()
                buffer = ReferenceQueue<Any?>()
                api = executor
                executor.execute(TaskRunnable(this, 9))
            }
        }
    }

    /**
     * A null params fails here with this message rather than on first use.
     */
    constructor(params: bo.g_2?) {
        type = 20
        if (params == null) throw NullPointerException("params == null")
        api = params
        val digest = params.e as np.p_2
        val size: Int = params.b
        target = h(size, digest)
        // The seed arrays are sized to params.b. setSeeds replaces both, and the chain methods
        // read them, so call setSeeds first.
        buffer = ByteArray(size)
        holder = ByteArray(size)
    }

    /**
     * Upload-tracking role: api holds the current error code, target the failed paths, and buffer
     * the set of codes seen.
     */
    constructor(verifyTask: na.b_2) {
        type = 19
        holder = verifyTask
        api = "Z6004"
        target = ArrayList<Any?>()
        buffer = HashSet<String>()
    }

    /**
     * Only api is set; updatePosition and updateVelocity fill holder and buffer on their first
     * call.
     */
    constructor(decaySpec: a1_2) {
        type = 6
        api = decaySpec
    }

    /**
     * target and buffer start as sourceList's own g and h dispatchers, and matchRoute swaps in
     * per-window ones later.
     */
    constructor(sourceList: o_2, sourceHolder: g1_2) {
        type = 4
        holder = sourceList
        target = sourceList.g as x_2
        buffer = sourceList.h as m1_2
        api = sourceHolder
    }

    /**
     * flags is kept as the same array, not copied, while buffer and holder get fresh arrays of
     * trackGroups.a entries.
     */
    constructor(trackGroups: p0_2, flags: BooleanArray) {
        type = 7
        api = trackGroups
        target = flags
        val size: Int = trackGroups.a
        buffer = BooleanArray(size)
        holder = BooleanArray(size)
    }

    /**
     * This override and the other load-event overrides forward only after matchRoute accepts the
     * event. They read target after that call, because matchRoute may have replaced the
     * dispatcher.
     */
    override fun a(windowIndex: Int, mediaPeriodId: t_2?, loadEvent: j_2, mediaLoad: hg.o_2) {
        if (matchRoute(windowIndex, mediaPeriodId)) {
            (target as x_2).g(loadEvent, mediaLoad)
        }
    }

    /**
     * Same routing; forwards to the dispatcher's e.
     */
    override fun b(windowIndex: Int, mediaPeriodId: t_2?, loadEvent: j_2, mediaLoad: hg.o_2) {
        if (matchRoute(windowIndex, mediaPeriodId)) {
            (target as x_2).e(loadEvent, mediaLoad)
        }
    }

    /**
     * Same routing; forwards to the dispatcher's l.
     */
    override fun c(windowIndex: Int, mediaPeriodId: t_2?, loadEvent: j_2, mediaLoad: hg.o_2) {
        if (matchRoute(windowIndex, mediaPeriodId)) {
            (target as x_2).l(loadEvent, mediaLoad)
        }
    }

    /**
     * Same routing; forwards only the load to the dispatcher's c.
     */
    override fun e(windowIndex: Int, mediaPeriodId: t_2?, mediaLoad: hg.o_2) {
        if (matchRoute(windowIndex, mediaPeriodId)) {
            (target as x_2).c(mediaLoad)
        }
    }

    /**
     * Locks on this, like the block in onReferenceCleared, so a put and a remove on the map never
     * interleave.
     */
    @Synchronized
    fun putReference(key: w_2, resource: c9.x_2) {
        // The new reference is registered with the ReferenceQueue held in buffer.
        @Suppress("UNCHECKED_CAST")
        val reference = c9.b_2(key, resource, buffer as ReferenceQueue<Any?>)
        @Suppress("UNCHECKED_CAST")
        val previous = (target as HashMap<Any?, Any?>).put(key, reference) as c9.b_2?
        if (previous != null) {
            previous.c = null
            previous.clear()
        }
    }

    /**
     * Double-checked creation: the unlocked test skips the lock once the list exists, and the
     * locked retest keeps two first callers from each creating a list and losing entries.
     */
    fun addEntry(i: Int, str: String?) {
        if (buffer as CopyOnWriteArrayList<*>? == null) {
            synchronized(this) {
                if (buffer as CopyOnWriteArrayList<*>? == null) {
                    buffer = CopyOnWriteArrayList<Any?>()
                }
            }
        }
        // Pairs are stored as (str, i), with the name first.
        @Suppress("UNCHECKED_CAST")
        (buffer as CopyOnWriteArrayList<Any?>).add(Pair(str, i))
    }

    /**
     * Same routing; forwards only the load to the dispatcher's m.
     */
    override fun i(windowIndex: Int, mediaPeriodId: t_2?, mediaLoad: hg.o_2) {
        if (matchRoute(windowIndex, mediaPeriodId)) {
            (target as x_2).m(mediaLoad)
        }
    }

    /**
     * The same double-checked creation as addEntry, but for the ja.b_2 list kept in api.
     */
    fun addUploadTask(i: Int, str: String?, str2: String?, bArr: ByteArray?, oSSConfig: OSSConfig?) {
        if (api as CopyOnWriteArrayList<*>? == null) {
            synchronized(this) {
                if (api as CopyOnWriteArrayList<*>? == null) {
                    api = CopyOnWriteArrayList<Any?>()
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (api as CopyOnWriteArrayList<Any?>).add(ja.b_2(i, str, str2, bArr, oSSConfig))
    }

    /** Applies the chaining function [steps] times to [startHash]. */
    fun computeChain(startHash: ByteArray, steps: Int, address: oq.k_2): ByteArray {
        // The recursion first computes the value after steps - 1 applications and then applies one
        // more, so steps applications run in all, with address g values 0 through steps - 1. The
        // recursion depth equals steps.
        val params = api as bo.g_2
        val size: Int = params.b
        if (startHash.size != size) {
            throw IllegalArgumentException("startHash needs to be " + size + "bytes")
        }
        address.a()
        // params.c - 1 is the longest chain allowed; for example, with c = 16, steps may be 0 to
        // 15.
        if (steps > params.c - 1) {
            throw IllegalArgumentException("max chain length must not be greater than w")
        }
        // Zero steps returns the input array itself, not a copy.
        if (steps == 0) {
            return startHash
        }
        val previous = computeChain(startHash, steps - 1, address)
        // The key address copies the caller's fields with g set to the step index and d = 0. The
        // mask address differs only in d = 1, so the key and the mask come from distinct inputs to
        // the same keyed hash over the public seed in holder.
        val keyBuilder = i_2(1)
        keyBuilder.c = address.a
        keyBuilder.b = address.b
        keyBuilder.e = address.e
        keyBuilder.f = address.f
        keyBuilder.g = steps - 1
        keyBuilder.d = 0
        val keyAddress = oq.k_2(keyBuilder)
        val publicSeed = holder as ByteArray
        val keyAddressBytes = keyAddress.a()
        val hashFunctions = target as h
        val key = hashFunctions.l(publicSeed, keyAddressBytes)
        val maskBuilder = i_2(1)
        maskBuilder.c = keyAddress.a
        maskBuilder.b = keyAddress.b
        maskBuilder.e = keyAddress.e
        maskBuilder.f = keyAddress.f
        maskBuilder.g = keyAddress.g
        maskBuilder.d = 1
        val maskAddress = oq.k_2(maskBuilder)
        val mask = hashFunctions.l(holder as ByteArray, maskAddress.a())
        // Each byte of the previous value is XORed with the mask before the keyed hash n is
        // applied.
        val masked = ByteArray(size)
        for (i in 0 until size) {
            masked[i] = (previous[i].toInt() xor mask[i].toInt()).toByte()
        }
        val keyLength = key.size
        val digestSize: Int = hashFunctions.b
        // The key and the input must both match the hash's output size b, or this throws.
        if (keyLength != digestSize) {
            throw IllegalArgumentException("wrong key length")
        }
        if (size != digestSize) {
            throw IllegalArgumentException("wrong in length")
        }
        return hashFunctions.n(0, key, masked)
    }

    /**
     * The map entry keyed by reference.a is removed under the lock in every case. The method
     * returns early when reference.b is false or c is null, so only a live resource is wrapped in
     * c9.x_2 and passed to holder's e, outside the lock. holder must hold an r_2 by then.
     */
    fun onReferenceCleared(reference: c9.b_2) {
        val resource: d0_2 = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            (target as HashMap<Any?, Any?>).remove(reference.a)
            if (!reference.b) {
                return
            }
            reference.c ?: return
        }
        val engineResource = c9.x_2(resource, true, false, reference.a, holder as r_2)
        (holder as r_2).e(reference.a, engineResource)
    }

    /**
     * Reports the exception's message with code -1 to the callback in api, passing target along.
     */
    override fun onFailure(call: qo.f_2, e: IOException) {
        (api as facadeverify.a_2).onError(-1, e.message, target)
    }

    /**
     * Equal counts take the success path, which records the event, calls verifyTask.a.b() and
     * clears ossErrorRetry. Otherwise the failure event lists the count and the collected codes.
     */
    override fun onFinish(i: Int, i2: Int) {
        val verifyTask = holder as na.b_2
        if (i == i2) {
            RecordService.getInstance().recordEvent(2, "ossUploadFileSuccess", "count", "" + i2)
            verifyTask.a.b()
            val params = verifyTask.d
            if (params != null) {
                params["ossErrorRetry"] = false
            }
        } else {
            val recordService = RecordService.getInstance()
            val values = arrayOfNulls<String>(4)
            values[0] = "count"
            values[1] = "" + i2
            values[2] = "code"
            @Suppress("UNCHECKED_CAST")
            val codes = buffer as HashSet<String>
            values[3] = codes.toString()
            recordService.recordEvent(2, "ossUploadFileFailed", *values)
            @Suppress("UNCHECKED_CAST")
            if (verifyTask.a.a(verifyTask, target as ArrayList<Pair<Int, String>>)) {
                verifyTask.a.d(api as String, null)
                return
            }
            // ossErrorRetry is set only when Z6004 is among the collected codes; otherwise the map
            // keeps its earlier value.
            if (codes.contains("Z6004")) {
                val params = verifyTask.d
                if (params != null) {
                    params["ossErrorRetry"] = true
                }
            }
        }
        verifyTask.a()
    }

    @Throws(IOException::class)
    override fun onResponse(call: qo.f_2, response: t0_2) {
        val key = buffer as String?
        val callback = api as facadeverify.a_2
        val body: x0? = response.g
        // A missing body reads as an empty string. The expired-timestamp text is replaced by 2003
        // before any parsing, so the callback sees that number in its place.
        var result: String = if (body != null) {
            body.string()
        } else {
            ""
        }
        if (result.contains("InvalidTimeStamp.Expired")) {
            result = result.replace("InvalidTimeStamp.Expired", 2003.toString())
        }
        try {
            // Only when PopNetHelper.e(key) is false and holder's name ends with Security is
            // ResultObject passed through PopNetHelper.sd9 with key. An output containing D-T-F is
            // stored, with the marker removed, under NET_RESPONSE_INVALID, and a non-empty output
            // replaces ResultObject with its parsed JSON.
            if (!PopNetHelper.e(key)) {
                val apiName = holder as String?
                if (!TextUtils.isEmpty(apiName) && apiName!!.endsWith("Security")) {
                    val json: JSONObject? = JSON.parseObject(result)
                    if (json != null) {
                        val encrypted = json["ResultObject"] as String?
                        if (!TextUtils.isEmpty(encrypted)) {
                            val decrypted: String? = PopNetHelper.sd9(encrypted!!.toByteArray(), key)
                            if (decrypted != null && decrypted.contains("D-T-F")) {
                                val invalid = decrypted.replace("D-T-F", "")
                                da.a_2.g().F.put("NET_RESPONSE_INVALID", invalid)
                            }
                            if (!TextUtils.isEmpty(decrypted)) {
                                json["ResultObject"] = JSON.parseObject(decrypted)
                                result = json.toJSONString()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Exceptions above are swallowed, so the callback gets result as last assigned: the body
        // text, or the rewritten JSON if the failure came later.
        callback.onSuccess(response.d, result, target)
    }

    override fun onUploadError(i: Int, str: String?, str2: String?, str3: String?): Boolean {
        val verifyTask = holder as na.b_2
        // Maps the upload index to a code kept in api. Indexes 0, 1, 2, 5 and 6 have their own
        // code; any other index, for example 3, gives Z1012.
        api = when (i) {
            0 -> "Z6004"
            2 -> "Z5113"
            1 -> "Z5112"
            5 -> "Z5114"
            6 -> "Z5116"
            else -> "Z1012"
        }
        @Suppress("UNCHECKED_CAST")
        (target as ArrayList<Pair<Int, String>>).add(Pair(i, "/" + str + "/" + str2))
        val protocol: Protocol? = da.a_2.g().f
        val protocolContent: ProtocolContent? = protocol?.protocolContent
        val ossConfig: OSSConfig? = protocolContent?.dtOSSConfig
        @Suppress("UNCHECKED_CAST")
        val codes = buffer as HashSet<String>
        // A file name that starts with a non-empty configured chameleonFileNamePrefix overrides
        // the code to Z6005. A missing protocol, content or config skips this check.
        if (str2 != null && ossConfig != null && !TextUtils.isEmpty(ossConfig.chameleonFileNamePrefix)
            && str2.startsWith(ossConfig.chameleonFileNamePrefix)
        ) {
            api = "Z6005"
            codes.add("Z6005")
        } else {
            codes.add(api as String)
        }
        RecordService.getInstance().recordEvent(
            4, "ossUploadFileError", "idx", "" + i, "fileName", str2, "errMsg", str3, "errCode",
            api as String
        )
        // Returns true only for an InvalidAccessKeyId message, after reporting Z6003 through d;
        // every other error returns false.
        if ("InvalidAccessKeyId".equals(str3, ignoreCase = true)) {
            verifyTask.a.d("Z6003", str3)
            return true
        }
        return false
    }

    override fun onUploadSuccess(i: Int, str: String?, str2: String?): Boolean {
        // Always false, whatever the index or names.
        return false
    }

    fun getUploadUrl(i: Int): String? {
        // Searches api's list first, then target's, and returns c of the first entry whose a
        // equals i. With neither list present, or no match, the result is an empty string.
        val copyOnWriteArrayList = api as CopyOnWriteArrayList<*>?
        if (copyOnWriteArrayList != null) {
            for (item in copyOnWriteArrayList) {
                val entry = item as ja.b_2
                if (entry.a == i) return entry.c
            }
        }
        val copyOnWriteArrayList2 = target as CopyOnWriteArrayList<*>?
        if (copyOnWriteArrayList2 != null) {
            for (item in copyOnWriteArrayList2) {
                val entry = item as ja.b_2
                if (entry.a == i) return entry.c
            }
        }
        return ""
    }

    fun generateKeyPairs(address: oq.k_2): e1.h {
        var otsAddress = address
        val params = api as bo.g_2
        // For each index i below params.d, the address gets f = i, and the secret for i comes from
        // target's keyed hash of buffer's seed with a8.b_2.E(32, i). computeChain then runs the
        // full params.c - 1 steps on it, and the chain ends are wrapped with params in e1.h.
        val publicKey = arrayOfNulls<ByteArray>(params.d)
        var i = 0
        while (true) {
            val count: Int = params.d
            if (i >= count) {
                return e1.h(params, publicKey)
            }
            val builder = i_2(1)
            builder.c = otsAddress.a
            builder.b = otsAddress.b
            builder.e = otsAddress.e
            builder.f = i
            builder.g = otsAddress.g
            builder.d = otsAddress.d
            // Each iteration copies the previous copy, so every field except f carries over from
            // the caller's address.
            otsAddress = oq.k_2(builder)
            if (i < 0 || i >= count) {
                break
            }
            val secretKeySeed = buffer as ByteArray
            val index = a8.b_2.E(32, i)
            publicKey[i] = computeChain((target as h).l(secretKeySeed, index), params.c - 1, otsAddress)
            i++
        }
        throw IllegalArgumentException("index out of bounds")
    }

    fun updatePosition(initialValue: g0.t_2, initialVelocity: g0.t_2): g0.t_2 {
        // holder is created once from initialValue and then reused, so every call overwrites and
        // returns the same vector.
        if (holder as g0.t_2? == null) {
            holder = g0.f_2.e(initialValue)
        }
        val targetVector = holder as g0.t_2
        val size = targetVector.b()
        for (i in 0 until size) {
            val vector = holder as g0.t_2
            val value = initialValue.a(i)
            val velocity = initialVelocity.a(i)
            val spec = (api as a1_2).b as w0_2
            val splineDeceleration: Double = spec.b(velocity)
            val decelerationRate: Double = f0.x0.a
            val friction = spec.a * spec.b
            // The distance is exp(r / (r - 1) * splineDeceleration) * spec.a * spec.b, with r from
            // f0.x0.a. It is added in the velocity's direction, so a negative velocity lands below
            // the start value and a zero velocity leaves it unchanged.
            val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) * friction).toFloat()
            vector.e(Math.signum(velocity) * distance + value, i)
        }
        return holder as g0.t_2
    }

    override fun t(
        windowIndex: Int,
        mediaPeriodId: t_2?,
        loadEvent: j_2,
        mediaLoad: hg.o_2,
        error: IOException,
        wasCanceled: Boolean
    ) {
        if (matchRoute(windowIndex, mediaPeriodId)) {
            (target as x_2).j(loadEvent, mediaLoad, error, wasCanceled)
        }
    }

    fun updateVelocity(playTimeNanos: Long, initialValue: g0.t_2, initialVelocity: g0.t_2): g0.t_2 {
        // buffer is likewise created once and overwritten on each call.
        if (buffer as g0.t_2? == null) {
            buffer = g0.f_2.e(initialValue)
        }
        val velocityVector = buffer as g0.t_2
        val size = velocityVector.b()
        for (i in 0 until size) {
            val vector = buffer as g0.t_2
            val velocity = initialVelocity.a(i)
            val spec = api as a1_2
            // Nanoseconds become milliseconds by integer division. For example, 250_000_000 ns
            // gives 250 ms, and with a 1000 ms duration the curve is sampled at 0.25.
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo: v0_2 = (spec.b as w0_2).a(velocity)
            val duration: Long = flingInfo.c
            // A duration of zero or less samples the end of the curve, at 1.0.
            val point: f0.a_2 = f0.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            vector.e(Math.signum(flingInfo.a) * point.b * flingInfo.b / duration * 1000.0f, i)
        }
        return buffer as g0.t_2
    }

    fun prfKeyed(bArr: ByteArray, address: oq.k_2): ByteArray {
        // Only fields c, b and e of the address are copied; the others stay as the fresh builder
        // leaves them, so addresses that differ only elsewhere yield the same hash.
        val builder = i_2(1)
        builder.c = address.a
        builder.b = address.b
        builder.e = address.e
        val addressBytes = oq.k_2(builder).a()
        return (target as h).l(bArr, addressBytes)
    }

    fun setSeeds(secretKeySeed: ByteArray, publicSeed: ByteArray?) {
        // The checks run in order: secret length, then a null public seed, then public length.
        // Nothing is stored unless all of them pass.
        val length = secretKeySeed.size
        val digestSize: Int = (api as bo.g_2).b
        if (length != digestSize) {
            throw IllegalArgumentException("size of secretKeySeed needs to be equal to size of digest")
        }
        if (publicSeed == null) {
            throw NullPointerException("publicSeed == null")
        }
        if (publicSeed.size != digestSize) {
            throw IllegalArgumentException("size of publicSeed needs to be equal to size of digest")
        }
        buffer = secretKeySeed
        holder = publicSeed
    }

    /** Maps the event to the child source and refreshes the dispatchers; false if the period is not ours. */
    fun matchRoute(windowIndex: Int, mediaPeriodId: t_2?): Boolean {
        val sourceHolder = api as g1_2
        var childPeriodId: t_2? = null
        // A non-null period is accepted only if some id in sourceHolder.c has the same d; it is
        // then rebuilt with a Pair of sourceHolder.b and its own a. A null period passes, with
        // childPeriodId null.
        if (mediaPeriodId != null) {
            for (i in 0 until sourceHolder.c.size) {
                if ((sourceHolder.c[i] as t_2).d == mediaPeriodId.d) {
                    childPeriodId = mediaPeriodId.b(Pair.create(sourceHolder.b, mediaPeriodId.a))
                    break
                }
            }
            if (childPeriodId == null) {
                return false
            }
        }
        // Window indexes are shifted by sourceHolder.d; for example, window 2 with d = 5 maps to
        // 7.
        val childWindowIndex = windowIndex + sourceHolder.d
        val dispatcher = target as x_2
        val windowIndexOfDispatcher = dispatcher.a
        val sourceList = holder as o_2
        // The dispatcher is rebuilt only when its window or period differ (periods compared with
        // a0_2.a), so repeated events for the same child reuse it.
        if (windowIndexOfDispatcher != childWindowIndex || !a0_2.a(dispatcher.b, childPeriodId)) {
            val baseDispatcher = sourceList.g as x_2
            target = x_2(baseDispatcher.c, childWindowIndex, childPeriodId, 0L)
        }
        val drmDispatcher = buffer as m1_2
        // The h-side dispatcher in buffer follows the same rule, built from the base dispatcher's
        // list.
        if (drmDispatcher.b != childWindowIndex || !a0_2.a(drmDispatcher.c as t_2?, childPeriodId)) {
            val baseDrmDispatcher = sourceList.h as m1_2
            buffer = m1_2(baseDrmDispatcher.d as CopyOnWriteArrayList<*>, childWindowIndex, childPeriodId)
        }
        return true
    }

    companion object {
        @JvmField
        var instance: MultiTaskHelper? = null

        @JvmStatic
        fun removeExpired(time: Long, map: HashMap<Any?, Any?>) {
            // Keys are collected first and removed afterwards, because removing from a HashMap
            // while iterating its entries throws ConcurrentModificationException. An entry whose
            // time equals the current time counts as expired, and values must be Long.
            val expired = ArrayList<Any?>()
            for (entry in map.entries) {
                if ((entry.value as Long) <= time) {
                    expired.add(entry.key)
                }
            }
            for (i in expired.indices) {
                map.remove(expired[i])
            }
        }

        /**
         * Synchronized on the companion, so concurrent first calls build only one instance; later
         * calls return it and ignore their arguments. The four s5 objects get the application
         * context rather than the caller's context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, taskExecutor: b0): MultiTaskHelper {
            if (instance == null) {
                val trackers = MultiTaskHelper(0, false)
                val applicationContext = context.applicationContext
                trackers.api = s5.a_2(applicationContext, taskExecutor)
                trackers.target = s5.b_2(applicationContext, taskExecutor)
                trackers.buffer = s5.e_2(applicationContext, taskExecutor)
                trackers.holder = s5.f_2(applicationContext, taskExecutor)
                instance = trackers
            }
            return instance!!
        }
    }
}
