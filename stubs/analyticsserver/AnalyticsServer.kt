/*
 * Stand-in for the analytics server, which cannot be had here, built on okhttp's MockWebServer.
 * It serves the SDK config, accepts posted parcels and crash reports, keeps every request it
 * received for a run or test to read, and answers a parcel with the user id it assigned to the
 * posting device.
 */
package analyticsserver

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class AnalyticsServer : Closeable {
    private val server = MockWebServer()
    private val jsonMap = Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val userIds = ConcurrentHashMap<String, String>()

    /** The requests received, in order, with their bodies read. */
    val received = CopyOnWriteArrayList<Pair<RecordedRequest, String>>()

    /** The SDK config JSON that it serves. */
    @Volatile
    var config = "{}"

    /** Starts it on this machine and gives its base address. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                received.add(request to body)
                val path = request.path.orEmpty()
                return when {
                    request.method == "GET" && path.endsWith("/config") -> json(config)
                    request.method != "POST" -> MockResponse().setResponseCode(404)
                    path.contains("crash") -> json("{}")
                    else -> json("""{"userInfo":{"userId":"${userIdFor(body)}"}}""")
                }
            }
        }
        server.start()
        return server.url("/").toString()
    }

    /** The posted bodies whose address has this part. */
    fun posted(pathPart: String): List<String> =
        received.filter { it.first.method == "POST" && it.first.path.orEmpty().contains(pathPart) }.map { it.second }

    /** One id per device, known by the android id in the parcel's device stamp, else by the whole stamp. */
    private fun userIdFor(body: String): String {
        val meta = runCatching { jsonMap.fromJson(body)?.get("metaData") as? Map<*, *> }.getOrNull()
        val stamp = meta?.get("deviceInfo") as? Map<*, *> ?: return UUID.randomUUID().toString()
        return userIds.getOrPut(stamp["androidId"]?.toString() ?: stamp.toString()) { UUID.randomUUID().toString() }
    }

    private fun json(body: String) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    override fun close() = server.shutdown()
}
