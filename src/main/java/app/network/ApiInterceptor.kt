/*
 * Adjusts outgoing HTTP requests and incoming responses, with one class whose `kind` picks one of
 * five OkHttp interceptor behaviours or the final network step. Kind 0 adds device and version
 * fields: form POSTs are merged, sorted, signed with HMAC-SHA256, wrapped in JSON and
 * AES-encrypted into one payload field, while non-POST requests get the fields as query
 * parameters. Kind 1 turns JSON POST bodies into form bodies, and kind 4 adds a Bearer token. Kind
 * 3 logs each exchange and writes response bodies into a DiskCache. Kind 2 retries failed calls
 * and, when the last try throws, replays a cached body from that same DiskCache. Both caching
 * kinds build their cache key from the URL, the MMKV `userId` and the sorted body parts, and both
 * read shared MMKV default-store values.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import android.util.Log
import com.bumptech.glide.MediaHelper
import com.prilalia.app.MyApplication
import com.dx.prilalia.jni.JniUtils
import com.dx.prilalia.util.AppUtils
import com.dx.prilalia.util.JsonUtils
import com.dx.prilalia.util.MultiTypeHandler
import com.tencent.mmkv.MMKV
import app.decode.DecoderRegistry
import disk.CharsetHolder
import diskcache.DiskCache
import editor.OriginalToggleHolder
import okhttp3.internal.http.CallServerInterceptor
import okhttp3.internal.http.RealInterceptorChain
import util.LogUtil
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import sorting.SortComparator
import text.StringJoiner
import app.util4.Mappings
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject

/**
 * The behaviour is fixed by `kind` at construction, so each instance acts as exactly one
 * interceptor; any value outside 0 to 4 makes it the network-calling step.
 */
class ApiInterceptor(
    @JvmField val kind: Int
) : Interceptor {

    /**
     * Every branch casts the chain to RealInterceptorChain, so a chain of any other type throws
     * ClassCastException before any work is done.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        when (kind) {
            0 -> {
                // ── HMAC-SHA256 sign + AES/CBC/PKCS5 encrypt form bodies, add query parameters otherwise ──
                val realChain = chain as RealInterceptorChain
                val original = realChain.request()
                var newRequestBuilder: Request.Builder? = null

                val method = original.method
                // Only POST requests whose body is a FormBody are signed and encrypted. POSTs with
                // other bodies fall through unchanged, and non-POST requests get query parameters
                // instead.
                if ("POST" == method) {
                    val originalRequestBody = original.body
                    if (originalRequestBody is FormBody) {
                        // Build the new body with base fields
                        val bodyBuilder = FormBody.Builder()
                        bodyBuilder.add("device_type", "1")
                        bodyBuilder.add("mobile_model", DecoderRegistry.getModel())
                        val mmkv1 = MMKV.defaultMMKV()
                        // The `channel` and `version` values read here from the MMKV default store
                        // are also read by the non-POST branch.
                        bodyBuilder.add("app_market", mmkv1.decodeString("channel"))
                        val appVer2 = MMKV.defaultMMKV()
                        // Falls back to "0.5.0" when nothing is stored. The same value is sent
                        // both inside the encrypted JSON and in plain text next to the payload.
                        val version2 = appVer2.decodeString("version", "0.5.0")
                        bodyBuilder.add("app_version", version2)
                        val oaid = mmkv1.decodeString("oaid")
                        // Optional identifiers are added only when stored and non-empty, so an
                        // absent one is missing from both the signature string and the encrypted
                        // JSON.
                        if (oaid != null && oaid.isNotEmpty()) bodyBuilder.add("oaid", oaid)
                        val ua = mmkv1.decodeString("userAgent")
                        if (ua != null && ua.isNotEmpty()) bodyBuilder.add("ua", ua)
                        val androidId = mmkv1.decodeString("android_id")
                        if (androidId != null && androidId.isNotEmpty()) bodyBuilder.add("android_id", androidId)
                        val mac = mmkv1.decodeString("mac_address")
                        if (mac != null && mac.isNotEmpty()) bodyBuilder.add("mac", mac)
                        // The timestamp is in seconds and the nonce is 16 random characters, so
                        // two otherwise identical requests still get different signatures and
                        // ciphertexts.
                        bodyBuilder.add("timestamp", (System.currentTimeMillis() / 1000L).toString())
                        bodyBuilder.add("nonce", AppUtils.randomString(16))

                        newRequestBuilder = original.newBuilder()
                        val newFormBody = bodyBuilder.build()

                        // Prepare sign params: merge new body + original body fields
                        val formParams = java.util.ArrayList<NameValue>()
                        // Added fields come first, then the caller's fields. A name present in
                        // both is kept twice, and Collections.sort is stable, so entries that
                        // compare equal keep this order.
                        for (i in 0 until newFormBody.size) {
                            val key = newFormBody.name(i)
                            val value = newFormBody.value(i)
                            formParams.add(NameValue(key, value))
                        }
                        for (i in 0 until originalRequestBody.size) {
                            val key = originalRequestBody.name(i)
                            val value = originalRequestBody.value(i)
                            formParams.add(NameValue(key, value))
                        }

                        // Sort with SortComparator(10)
                        Collections.sort(formParams, SortComparator(10))

                        // Build signature string
                        val sbSign = StringBuilder()
                        // Joins name=value pairs with "&" and no URL encoding or trailing
                        // separator; two pairs (a,1) and (b,2) in that order give "a=1&b=2".
                        var i = 0
                        while (i < formParams.size) {
                            if (i > 0) sbSign.append("&")
                            sbSign.append(formParams[i].name)
                            sbSign.append("=")
                            sbSign.append(formParams[i].value)
                            i++
                        }
                        val strSignParam = sbSign.toString()
                        // The same key string serves twice: as UTF-8 bytes for the HMAC key, and
                        // Base64-decoded as the AES key. Both key and IV are fetched with the
                        // argument "1".
                        val key1 = JniUtils.getJniAesKey("1")
                        val iv1 = JniUtils.getJniAesIV("1")

                        // Generate HMAC-SHA256 signature
                        var strSign: String? = null
                        // Any failure leaves `strSign` null. Android's JSONObject.put with a null
                        // value removes the name, so the JSON then carries no "sign" field.
                        try {
                            val keyBytes = key1.toByteArray(Charsets.UTF_8)
                            val mac = Mac.getInstance("HmacSHA256")
                            val secretKeySpec = SecretKeySpec(keyBytes, "HmacSHA256")
                            mac.init(secretKeySpec)
                            val result = mac.doFinal(strSignParam.toByteArray(StandardCharsets.UTF_8))
                            // A 32-byte HMAC-SHA256 result becomes a 64-character lowercase hex
                            // string.
                            strSign = toHex(result)
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                        } catch (e: InvalidKeyException) {
                            e.printStackTrace()
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }

                        // Build JSON with all form params + sign
                        val jsonObject = JSONObject()
                        try {
                            // Names that appear twice overwrite each other here, so the JSON keeps
                            // the last one in sorted order while the signature string contains
                            // both.
                            for (nv in formParams) {
                                jsonObject.put(nv.name, nv.value)
                            }
                            jsonObject.put("sign", strSign)
                        } catch (e: JSONException) {
                            // ignore
                        }
                        val jsonString = jsonObject.toString()

                        // AES/CBC/PKCS5 encryption
                        var payload: String? = null
                        try {
                            // Key bytes padded to 16
                            val keyPadded = ByteArray(16)
                            val keyBytes2 = Base64.decode(key1, Base64.DEFAULT)
                            System.arraycopy(keyBytes2, 0, keyPadded, 0, Math.min(keyBytes2.size, 16))
                            // CBC needs a 16-byte IV. Any other length makes cipher.init throw,
                            // which the catch below turns into a null payload.
                            val ivBytes = iv1.toByteArray(Charsets.UTF_8)
                            val iv = IvParameterSpec(ivBytes)
                            val cipherKey = SecretKeySpec(keyPadded, "AES")
                            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                            cipher.init(Cipher.ENCRYPT_MODE, cipherKey, iv)
                            val encrypted = cipher.doFinal(jsonString.toByteArray(Charsets.UTF_8))
                            // Base64.DEFAULT inserts line breaks, which the URL encoding below
                            // sends as %0A along with "+", "/" and "=" escapes.
                            payload = Base64.encodeToString(encrypted, Base64.DEFAULT)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Build final payload string
                        var finalPayload: String
                        // If encryption failed, the request is still sent, with an empty payload
                        // value.
                        if (payload != null && payload.isNotEmpty()) {
                            val encodedPayload = URLEncoder.encode(payload, StandardCharsets.UTF_8.toString())
                            // The outgoing body carries only app_version and payload; every
                            // original form field travels inside the ciphertext.
                            finalPayload = "app_version=" + version2 + "&payload=" + encodedPayload
                        } else {
                            finalPayload = "app_version=" + version2 + "&payload="
                        }

                        val contentType: MediaType? = "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull()

                        val finalBody = RequestBody.create(contentType, finalPayload)
                        newRequestBuilder.post(finalBody)
                        // Returns at once with the replaced body, so the shared build-and-proceed
                        // at the end of this branch is used only by the other paths.
                        return realChain.proceed(newRequestBuilder.build())
                    }
                    // Other bodies, multipart ones too, go on unchanged
                    newRequestBuilder = original.newBuilder()
                } else {
                    // Request methods other than POST keep their body and get the base fields
                    // appended to the URL.
                    val mmkv2 = MMKV.defaultMMKV()
                    val channel2 = mmkv2.decodeString("channel")
                    val appVer = MMKV.defaultMMKV()
                    val version = appVer.decodeString("version", "0.5.0")
                    // addQueryParameter appends, so a parameter the caller already set with the
                    // same name stays and the name appears twice.
                    val urlBuilder = original.url.newBuilder()
                    urlBuilder.scheme(original.url.scheme)
                    urlBuilder.host(original.url.host)
                    urlBuilder.addQueryParameter("device_type", "1")
                    urlBuilder.addQueryParameter("mobile_model", DecoderRegistry.getModel())
                    urlBuilder.addQueryParameter("app_market", channel2)
                    urlBuilder.addQueryParameter("app_version", version)
                    newRequestBuilder = original.newBuilder()
                    // Re-applies the original method and body so only the URL changes.
                    newRequestBuilder.method(original.method, original.body)
                    newRequestBuilder.url(urlBuilder.build())
                }

                // Reached for POSTs without a form body, which are sent unchanged, and for all
                // other methods with the rewritten URL. Both paths set the builder, so the `!!`
                // below holds.
                val builtRequest = newRequestBuilder?.build()
                return realChain.proceed(builtRequest!!)
            }
            // Kind 1 converts JSON POST bodies into form bodies.
            1 -> {
                // ── converts JSON POST bodies into form bodies ──
                val realChain = chain as RealInterceptorChain
                val original = realChain.request()
                if ("POST" == original.method) {
                    val body = original.body
                    if (body != null) {
                        val mediaType = body.contentType()
                        // A substring check, so "application/json; charset=utf-8" matches as well.
                        if (mediaType != null && mediaType.toString().contains("application/json")) {
                            val buffer = Buffer()
                            // The whole JSON body is read into memory and decoded as UTF-8,
                            // whatever charset the content type names.
                            body.writeTo(buffer)
                            val jsonString = buffer.readUtf8()
                            val jsonMap = JsonUtils.toMap(jsonString)
                            val formBuilder = FormBody.Builder()
                            for ((key, value) in jsonMap) {
                                val k = key as String
                                // Each value is sent as its toString() form, and a null value
                                // throws at the `!!`.
                                val v = value!!.toString()
                                formBuilder.add(k, v)
                            }
                            val newBuilder = original.newBuilder()
                            // post() replaces the body, so the content type becomes
                            // form-urlencoded.
                            newBuilder.post(formBuilder.build())
                            return realChain.proceed(newBuilder.build())
                        }
                    }
                }
                // Any request that is not a JSON POST passes through untouched.
                return realChain.proceed(original)
            }
            // Kind 2 makes up to three attempts in total and falls back to the disk cache only
            // when the last one throws.
            2 -> {
                // ── interceptor for retry / offline cache on network failure ──
                val realChain = chain as RealInterceptorChain
                val request = realChain.request()
                var response: Response? = null
                try {
                    // A first IOException is swallowed and leaves `response` null, which the loop
                    // treats the same as an unsuccessful response.
                    response = realChain.proceed(request)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                var retryNum = 1
                val maxRetries = 2

                while ((response == null || !response.isSuccessful) && retryNum <= maxRetries) {
                    // Each failed response is closed before the next attempt so its connection and
                    // body are released.
                    response?.close()

                    // Check network connectivity
                    var networkAvailable = false
                    val ctx = MyApplication.getmAppContext()
                    if (ctx != null) {
                        // A null application context or no active network counts as offline.
                        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = cm.activeNetworkInfo
                        if (networkInfo != null && networkInfo.isAvailable) {
                            networkAvailable = true
                        }
                    }
                    if (!networkAvailable) {
                        // When offline, the middle retry and its one-second wait are skipped and
                        // control jumps straight to the final attempt. Online trace: retryNum 1
                        // means wait and attempt 2, then retryNum 2 means wait and attempt 3, then
                        // retryNum 3 ends the loop.
                        retryNum = maxRetries
                        // Continue to cache fallback below
                    }

                    val httpUrl = request.url
                    if (retryNum < maxRetries) {
                        try {
                            Thread.sleep(1000)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        retryNum++
                        var response2: Response? = null
                        Log.w("OkHttpRetryInterceptor", "mlp retryNum =" + retryNum + ", url = " + httpUrl)
                        try {
                            // If this middle attempt throws, `response` becomes null and the loop
                            // goes on to the final attempt.
                            response2 = realChain.proceed(request)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        response = response2
                    } else if (retryNum == maxRetries) {
                        if (networkAvailable) {
                            try {
                                Thread.sleep(1000)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                        retryNum++
                        var response3: Response? = null
                        Log.w("OkHttpRetryInterceptor", "mlp  retryNum =" + retryNum + ", url = " + httpUrl)
                        try {
                            // A final attempt that returns a non-success response is passed back
                            // as is; only an exception leads to the cache lookup.
                            response3 = realChain.proceed(request)
                            response = response3
                        } catch (e: IOException) {
                            // Read cached response from disk cache
                            val body = request.body
                            // An empty string stands for no body. A read failure sets it to null,
                            // which string concatenation turns into the text "null" in the cache
                            // key.
                            var requestSortedBody: String? = ""
                            if (body != null) {
                                try {
                                    val bufferCache = Buffer()
                                    body.writeTo(bufferCache)
                                    var charsetVal = Charset.forName("UTF-8")
                                    val contentType = body.contentType()
                                    if (contentType != null) {
                                        // OkHttp's charset(default) returns the default when the
                                        // content type names no charset, so UTF-8 is used in that
                                        // case.
                                        charsetVal = contentType.charset(charsetVal)!!
                                    }
                                    val bodyStr = bufferCache.readString(charsetVal)
                                    if (bodyStr.length > 0) {
                                        // Sort body params
                                        val parts = bodyStr.split("&").dropLastWhile { it.isEmpty() }.toMutableList()
                                        Collections.sort(parts, SortComparator(11))
                                        val sb = StringBuilder()
                                        for (part in parts) {
                                            sb.append(part)
                                            sb.append("&")
                                        }
                                        requestSortedBody = sb.toString()
                                    }
                                } catch (e2: IOException) {
                                    requestSortedBody = null
                                    e2.printStackTrace()
                                }
                            }
                            val userId = MMKV.defaultMMKV().decodeString("userId")
                            // The key is the URL, "_", the stored user id (or "null" if none) and
                            // the sorted body. It is hashed with MultiTypeHandler.md5 before the
                            // lookup.
                            val cacheKey = httpUrl.toString() + "_" + userId + requestSortedBody
                            // Read from disk cache (offline response)
                            val handler = MultiTypeHandler.getInstance(MyApplication.getmAppContext())
                            var cachedValue: String? = null
                            if (handler != null) {
                                val cache = handler.`object` as DiskCache?
                                if (cache != null) {
                                    try {
                                        val snapshot = cache.get(MultiTypeHandler.md5(cacheKey))
                                        cachedValue = snapshot?.readFileText()
                                    } catch (e3: IOException) {
                                        e3.printStackTrace()
                                    }
                                }
                            }
                            if (cachedValue != null && cachedValue.length > 0) {
                                val cachedHeaders = java.util.ArrayList<String>(20)
                                // The cached text becomes a synthetic 200 response with no headers
                                // and no media type. Its message "Android Cache" is what kind 3
                                // checks so it does not write the replayed body back to the cache.
                                val offlineBody = ResponseBody.create(null, cachedValue)
                                val offlineHeaders = Headers.headersOf(*cachedHeaders.toTypedArray())
                                response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                                    .message("Android Cache").code(200).headers(offlineHeaders).body(offlineBody).build()
                            } else {
                                Log.w("OkHttpRetryInterceptor", "mlp value == null,  key=" + cacheKey)
                                // With no cached text, the IOException from the final attempt is
                                // rethrown to the caller.
                                throw e
                            }
                        }
                    }
                }
                // By here `response` is set: the last attempt returned one, the cache supplied
                // one, or the exception was rethrown. A first-try success skips the loop entirely.
                return response!!
            }
            // Kind 3 rewrites the base URL, logs the exchange and stores response bodies in the
            // disk cache.
            3 -> {
                // ── RetrofitLogInterceptor: logs request/response with disk caching ──
                val realChain = chain as RealInterceptorChain
                val startTime = System.currentTimeMillis()
                val request = realChain.request()
                val url = request.url
                val newRequestBuilderLog = request.newBuilder()

                // Read custom url_name headers
                val urlNames: List<String>? = request.headers.values("url_name")
                val hasUrlName: Boolean
                if (urlNames != null && urlNames.size > 0) {
                    newRequestBuilderLog.removeHeader("url_name")
                    val key = urlNames[0]
                    // True only when the first value is "file". Such responses are returned
                    // unread, skipping logging and caching, so their bodies are not pulled into
                    // memory.
                    hasUrlName = "init" != key && "file" == key
                } else {
                    // Update base url if needed
                    val baseUrlRetro = MediaHelper.baseUrl
                    if (baseUrlRetro == null || baseUrlRetro.length == 0) {
                        val mmkvRetro = MMKV.defaultMMKV()
                        MediaHelper.baseUrl = mmkvRetro.decodeString("api_base_url")
                    }
                    val baseUrlFinal = MediaHelper.baseUrl
                    if (baseUrlFinal != null && baseUrlFinal.length > 0 && ApiClient.BASE_URL != MediaHelper.baseUrl) {
                        val urlStr = url.toString()
                        // Plain text replacement: wherever ApiClient.BASE_URL occurs in the URL,
                        // the override takes its place, and the path and query stay the same.
                        val newUrlStr = urlStr.replace(ApiClient.BASE_URL, MediaHelper.baseUrl)
                        var httpUrlParsed: HttpUrl? = null
                        try {
                            httpUrlParsed = newUrlStr.toHttpUrl()
                        } catch (e: IllegalArgumentException) {
                            // unparsable URL leaves httpUrlParsed null
                        }
                        newRequestBuilderLog.url(httpUrlParsed!!)
                    }
                    hasUrlName = false
                }

                val builtRequest = newRequestBuilderLog.build()
                LogUtil.log("RetrofitLogInterceptor", "请求地址：| " + builtRequest.toString())

                // Read request body string
                val requestBodyRetro = builtRequest.body
                var requestBodyStr: String? = null
                // The body is copied into a buffer for both the log and the cache key; bodies of
                // 10000 characters or more are read but not logged.
                if (requestBodyRetro != null) {
                    val bufferRetro = Buffer()
                    try {
                        requestBodyRetro.writeTo(bufferRetro)
                        var charsetRetro = Charset.forName("UTF-8")
                        val contentTypeRetro = requestBodyRetro.contentType()
                        if (contentTypeRetro != null) {
                            charsetRetro = contentTypeRetro.charset(charsetRetro)!!
                        }
                        requestBodyStr = bufferRetro.readString(charsetRetro)
                        if (requestBodyStr.length < 10000) {
                            LogUtil.log("RetrofitLogInterceptor", "请求参数： | $requestBodyStr")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                val response = realChain.proceed(builtRequest)

                if (!hasUrlName) {
                    val elapsed = System.currentTimeMillis() - startTime
                    // string() consumes the whole body, which is why a fresh body is built at the
                    // end before returning.
                    val originalResponseBody = response.body!!
                    val responseBodyContentType = originalResponseBody.contentType()
                    val responseBodyStr = originalResponseBody.string()

                    val isCache = "Android Cache" == response.message
                    val requestUrlStr = builtRequest.url.toString()

                    if (!isCache) {
                        val mmkvRetro2 = MMKV.defaultMMKV()
                        val userIdRetro = mmkvRetro2.decodeString("userId")
                        var cachedRequestBody = ""

                        // The request body parts are sorted with SortComparator(12) and joined
                        // through StringJoiner.concatWithSeparator to form the body part of the
                        // cache key.
                        if (requestBodyStr != null && requestBodyStr.length > 0) {
                            val parts = requestBodyStr.split("&").dropLastWhile { it.isEmpty() }.toMutableList()
                            Collections.sort(parts, SortComparator(12))
                            for (part in parts) {
                                cachedRequestBody = StringJoiner.concatWithSeparator(cachedRequestBody, part, "&")
                            }
                        }

                        val cacheHandler = MultiTypeHandler.getInstance(MyApplication.getmAppContext())
                        // Only non-empty bodies shorter than 20000 characters are cached.
                        if (cacheHandler != null && responseBodyStr != null && responseBodyStr.length > 0 && responseBodyStr.length < 20000) {
                            val cacheKey = requestUrlStr + "_" + userIdRetro + cachedRequestBody
                            var cacheEditor: OriginalToggleHolder? = null
                            try {
                                val cache = cacheHandler.`object` as DiskCache?
                                if (cache != null) {
                                    try {
                                        // The entry name is the md5 form of the key. A failed or
                                        // null edit skips writing without failing the request.
                                        cacheEditor = cache.edit(MultiTypeHandler.md5(cacheKey))
                                    } catch (e3: IOException) {
                                        e3.printStackTrace()
                                        cacheEditor = null
                                    }
                                }
                                if (cacheEditor != null) {
                                    var outputStreamWriter: OutputStreamWriter? = null
                                    try {
                                        val outputFile = cacheEditor.newFile()
                                        val fileOutputStream = FileOutputStream(outputFile)
                                        outputStreamWriter = OutputStreamWriter(fileOutputStream, CharsetHolder.cacheCharset)
                                        outputStreamWriter.write(responseBodyStr)
                                    } finally {
                                        // Close quietly, letting runtime exceptions through
                                        if (outputStreamWriter != null) {
                                            try {
                                                outputStreamWriter.close()
                                            } catch (e4: RuntimeException) {
                                                throw e4
                                            } catch (e4: Exception) {
                                            }
                                        }
                                    }
                                    // The edit is committed and flagged as committed only after
                                    // the writer has been closed.
                                    DiskCache.completeEdit(cacheEditor.cache as DiskCache, cacheEditor, true)
                                    cacheEditor.committed = true
                                }
                            } catch (e5: IOException) {
                                e5.printStackTrace()
                                if (cacheEditor != null) {
                                    try {
                                        // On an IOException while writing, the open edit is
                                        // aborted.
                                        cacheEditor.abort()
                                    } catch (e6: IOException) {
                                        e6.printStackTrace()
                                    }
                                }
                            }
                        }
                    }

                    LogUtil.log("RetrofitLogInterceptor", requestUrlStr + "请求体返回：| Response:" + responseBodyStr)
                    val duration = "----------请求耗时:" + elapsed + "毫秒----------"
                    LogUtil.log("RetrofitLogInterceptor", duration)

                    // Rebuilds the consumed body from the string with the original content type so
                    // callers can still read it.
                    val responseBodyWithContentType = ResponseBody.create(responseBodyContentType, responseBodyStr)
                    val responseBuilder2 = response.newBuilder()
                    responseBuilder2.body(responseBodyWithContentType)
                    return responseBuilder2.build()
                }
                // Marked "file" requests return the untouched network response.
                return response
            }
            // Kind 4 attaches the stored token.
            4 -> {
                // ── ToeknInterceptor: adds Bearer token ──
                val realChain = chain as RealInterceptorChain
                var request = realChain.request()
                val url = request.url
                // The URL is captured before the header is added and is used only for the log
                // line.
                val startUrl = url.toUri().toString()

                val mmkvToken = MMKV.defaultMMKV()
                val token = mmkvToken.decodeString("token")
                if (token != null && token.length > 0) {
                    val tokenStr = "Bearer $token"
                    val newRequestBuilder = request.newBuilder()
                    // header() replaces any Authorization header the caller already set; with no
                    // stored token the request is left unchanged.
                    newRequestBuilder.header("Authorization", tokenStr)
                    request = newRequestBuilder.build()
                }
                val message = Mappings.concatTwo("ToeknInterceptor ------------>request start>   request_url=", startUrl)
                // The start log is written only when LogUtil.level is 4 or more.
                if (LogUtil.level >= 4) {
                    Log.w("Api", message)
                }
                return realChain.proceed(request)
            }
            else -> {
                // ── writes the request to the network and reads the response (OkHttp's own step) ──
                return CallServerInterceptor(false).intercept(chain)
            }
        }
    }

    companion object {
        /**
         * Each byte becomes two lowercase hex digits, so n bytes give a 2n-character string; %02x
         * prints a negative byte as its unsigned value, -1 as "ff".
         */
        @JvmStatic
        fun toHex(bytes: ByteArray): String {
            val sb = StringBuilder()
            var i = 0
            val length = bytes.size
            while (i < length) {
                sb.append(String.format("%02x", bytes[i]))
                i++
            }
            return sb.toString()
        }
    }
}
