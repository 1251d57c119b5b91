package ir.dorravo.analytics

import ir.dorravo.internal.SDKConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The analytics server's calls.
 */
interface AnalyticsApi {
    @GET("v1/apps/{appId}/config")
    fun getConfig(@Path("appId") appId: String): Call<SDKConfig>
}
