package ir.dorravo.internal.network

import ir.dorravo.internal.sentry.model.SentryCrashModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The SDK's crash reports, posted to the address the server config gives.
 */
interface NetworkCourier {
    @POST
    fun reportCrash(@Url url: String, @Body crash: SentryCrashModel): Call<ResponseBody>
}
