package ir.dorravo.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.millis

/**
 * The SDK's Moshi: times as milliseconds, Kotlin classes by reflection.
 */
class MetrixMoshi {
    val moshi: Moshi = Moshi.Builder()
        .add(TimeAdapter)
        .add(KotlinJsonAdapterFactory())
        .build()

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    private object TimeAdapter {
        @ToJson
        fun toJson(time: Time): Long = time.toMillis()

        @FromJson
        fun fromJson(millis: Long): Time = millis(millis)
    }
}
