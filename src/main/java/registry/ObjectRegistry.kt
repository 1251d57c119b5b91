package registry

import adid.AdIdSource
import android.content.Context
import connectivity.ConnectivitySource
import consent.ConsentSource
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's values by key; it serves as the ad-id, consent and connectivity source.
 */
class ObjectRegistry : AdIdSource, ConsentSource, ConnectivitySource {
    private val objects = ConcurrentHashMap<String, String>()
    private val loaded = CompletableDeferred<Unit>()

    /** Keeps the value under the key and gives it back. */
    fun register(value: String, key: String): String {
        objects[key] = value
        return value
    }

    /** Registers the app's package; the registry is then loaded. */
    override fun init(context: Context) {
        register(context.packageName, "packageName")
        loaded.complete(Unit)
    }

    override fun get(): String? = objects["adId"]

    override suspend fun awaitLoad() = loaded.await()
}
