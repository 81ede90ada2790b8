/*
 * Checks the music-template endpoint through the app's Retrofit interface against a Backend
 * reached on 127.0.0.1. setUp starts the backend, gets a user for a mobile number built from
 * System.nanoTime, issues a token, and adds it as a bearer header on every request through an
 * OkHttp interceptor. page() calls the suspend endpoint inside runBlocking and unwraps
 * ApiResult.Success down to the item list. The tests use it to check paging and to watch a use
 * count rise after a stream is added straight to the backend store.
 */
package com.dx.prilalia.slideshow

import app.network.ApiResultAdapterFactory
import app.network.ApiService2
import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.slideshow.models.MusicItem
import com.google.gson.JsonObject
import com.prilalia.server.Backend
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The slideshow's music list against the backend stand-in, through the app's own
 * ApiService2.musicTemplates, its ApiResult call adapter and MusicItem: paging by page and rows,
 * and each music's use count from the posted streams.
 */
@RunWith(RobolectricTestRunner::class)
class MusicTemplatesServerTest {
    private lateinit var backend: Backend
    private lateinit var api: ApiService2

    @Before
    fun setUp() {
        backend = Backend.start()
        val user = backend.store.userByMobile("139" + System.nanoTime() % 100000000L)
        val token = backend.store.newToken(user)
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        api = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.port() + "/").client(client)
            .addCallAdapterFactory(ApiResultAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService2::class.java)
    }

    /**
     * When the call is not a Success, the test fails with the whole result in the message; data!!
     * throws if a success has no body.
     */
    private fun page(page: Int, rows: Int): List<MusicItem> = runBlocking {
        val result = api.musicTemplates(page, rows)
        assertTrue("not a success: $result", result is ApiResult.Success)
        (result as ApiResult.Success).data!!.data.list
    }

    @Test
    fun pagesSplitTheListAndAShortPageEndsIt() {
        // Two rows per page: with three items, page 1 gives 2 and page 2 gives 1, and page 3 is
        // empty.
        val first = page(1, 2)
        val second = page(2, 2)
        assertEquals(2, first.size)
        assertEquals(1, second.size)
        assertTrue(first.none { it.id == second[0].id })
        assertTrue(first.all { it.isActive && !it.url.isNullOrEmpty() })
        assertEquals(0, page(3, 2).size)
    }

    @Test
    fun aMusicCountsTheStreamsPostedWithIt() {
        val music = page(1, 20)[0]
        val before = music.usageNumber
        val stream = JsonObject()
        stream.addProperty("id", "s1")
        stream.addProperty("music_template_id", music.id.toString())
        synchronized(backend.store) { backend.store.trends.add(stream) }
        // Adding one stream that names the music's id must raise its usageNumber by exactly one.
        // before!! fails the test if the first read had no count.
        assertEquals(before!! + 1, page(1, 20).first { it.id == music.id }.usageNumber)
    }
}
