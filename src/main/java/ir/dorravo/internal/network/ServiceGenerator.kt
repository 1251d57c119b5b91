package ir.dorravo.internal.network

import ir.dorravo.internal.MetrixMoshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the SDK's Retrofit services. The analytics address setting, when the start found one,
 * takes the place of the address in the code.
 */
object ServiceGenerator {
    @Volatile
    var baseUrlSetting: String? = null

    private val client by lazy { OkHttpClient() }

    fun <T> createService(baseUrl: String, service: Class<T>, moshi: MetrixMoshi): T =
        Retrofit.Builder()
            .baseUrl(baseUrlSetting ?: baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi.moshi))
            .build()
            .create(service)
}
