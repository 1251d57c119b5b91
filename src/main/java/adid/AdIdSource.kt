package adid

import android.content.Context

/**
 * Where the ad id comes from.
 */
interface AdIdSource {
    fun init(context: Context)

    fun get(): String?

    suspend fun awaitLoad()
}
