/*
 * Runs BaseViewModel.httpRequest against a MockWebServer and checks how each kind of response
 * reaches the callbacks. Url.baseUrl is pointed at the server before each test, and the server is
 * shut down after it. exportButton queues one response, makes the export-button call, and runs the
 * main looper until onSuccess or onError has fired. Code 0 with data must go to onSuccess. Any
 * other code must become an error carrying the server's code and message, even when data is
 * present. Code 0 without data must become PARSE_ERROR. A failed HTTP status must take its message
 * from a JSON body when there is one, and otherwise its code and a fixed text from the status.
 */
package gotone.eagle.pos.http

import gotone.eagle.pos.base.BaseViewModel
import gotone.eagle.pos.idleMainUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpRequestTest {
    private val server = MockWebServer()
    private val viewModel = object : BaseViewModel() {}

    @Before
    fun startServer() {
        server.start()
        Url.baseUrl = server.url("/").toString()
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    private fun exportButton(response: MockResponse): Pair<Boolean?, ExceptionHandle.MyResponseThrowable?> {
        server.enqueue(response)
        var data: Boolean? = null
        var error: ExceptionHandle.MyResponseThrowable? = null
        // Each callback stores its value in a local, and the wait below reads those locals.
        viewModel.httpRequest(
            block = { HttpClient.getInstance.client.whetherShowExportButton() },
            onSuccess = { data = it },
            onError = { error = it })
        // Gives up, by the default of idleMainUntil, after 10 seconds with neither callback
        // called.
        idleMainUntil { data != null || error != null }
        return data to error
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    @Test
    fun codeZeroHandsOnTheData() {
        val (data, error) = exportButton(json("""{"code":0,"message":"ok","success":true,"data":true}"""))
        assertEquals(true, data)
        assertNull(error)
    }

    @Test
    fun otherCodesAreErrorsWithTheServerMessage() {
        // A non-zero code counts as an error even though data is present.
        val (data, error) = exportButton(json("""{"code":12001,"message":"订单已变更","success":false,"data":true}"""))
        assertNull(data)
        assertEquals(12001, error!!.code)
        assertEquals("订单已变更", error.msg)
    }

    @Test
    fun codeZeroWithoutDataIsAnError() {
        val (_, error) = exportButton(json("""{"code":0,"message":"ok","success":true}"""))
        assertEquals(ExceptionHandle.PARSE_ERROR, error!!.code)
        assertEquals("无数据", error.msg)
    }

    @Test
    fun httpErrorsAreMappedFromTheirBodyOrStatus() {
        val (_, fromBody) = exportButton(json("""{"code":500,"message":"库存服务不可用"}""").setResponseCode(500))
        assertEquals(500, fromBody!!.code)
        assertEquals("库存服务不可用", fromBody.msg)

        // The body is not JSON, so both code and message come from the 404 status.
        val (_, fromStatus) = exportButton(MockResponse().setResponseCode(404).setBody("not found"))
        assertEquals(404, fromStatus!!.code)
        assertEquals("服务器无法找到被请求的页面(404)", fromStatus.msg)
    }
}
