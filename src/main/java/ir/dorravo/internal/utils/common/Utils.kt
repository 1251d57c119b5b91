package ir.dorravo.internal.utils.common

import ir.dorravo.internal.log.Mlog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import kotlin.math.pow

/** The lower-case form of a device value; null stays null. */
fun toLowerCase(value: String?): String? = value?.lowercase(Locale.ROOT)

/** base seconds, doubled for each retry so far. */
fun secondsExponentialBackoff(base: Long, retryCount: Int): Time =
    seconds((base * 2.0.pow(retryCount)).toLong())

/** Sends the request in the background; a failure is only logged. */
fun <T> Call<T>.justCall() {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (!response.isSuccessful) {
                Mlog.warn("Network", "Request failed", "Url" to call.request().url.toString(), "Code" to response.code())
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            Mlog.warn("Network", "Request failed", t, "Url" to call.request().url.toString())
        }
    })
}
