package ir.dorravo.analytics

import ir.dorravo.internal.SDKConfig
import ir.dorravo.messaging.Parcel
import ir.dorravo.network.ResponseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The analytics server's calls.
 */
interface AnalyticsApi {
    @GET("v1/apps/{appId}/config")
    fun getConfig(@Path("appId") appId: String): Call<SDKConfig>

    @POST("v1/apps/{appId}/events")
    fun sendParcel(@Path("appId") appId: String, @Body parcel: Parcel): Call<ResponseModel>
}
