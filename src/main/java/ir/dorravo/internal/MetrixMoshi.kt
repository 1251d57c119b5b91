/*
 * Builds one Moshi instance that storage, the Retrofit converters and crash reporting all share,
 * and hands out adapters from it. Moshi tries adapters and factories in the order they were added.
 * So times become plain millisecond numbers, and Event subtypes are written with a "type" label
 * naming their EventType. Parcels go through their own writer, and only what none of these claims
 * falls to reflection. Parcels can be written but not read back.
 */
package ir.dorravo.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.Parcel
import ir.dorravo.messaging.Revenue
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.parcel.Event
import ir.dorravo.parcel.EventType
import java.lang.reflect.Type
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.millis

/**
 * The SDK's Moshi: times as milliseconds, events under their type's label, parcels through their
 * own writer, other Kotlin classes by reflection.
 */
class MetrixMoshi {
    /**
     * KotlinJsonAdapterFactory is added last so the specific adapters win; placed earlier, it
     * would reflect Time and Parcel field by field instead.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(TimeAdapter)
        .add(
            PolymorphicJsonAdapterFactory.of(Event::class.java, "type")
                .withSubtype(SessionStartEvent::class.java, EventType.SESSION_START.toString())
                .withSubtype(SessionStopEvent::class.java, EventType.SESSION_STOP.toString())
                .withSubtype(CustomEvent::class.java, EventType.CUSTOM_EVENT.toString())
                .withSubtype(Revenue::class.java, EventType.REVENUE_EVENT.toString())
                .withSubtype(SystemEvent::class.java, EventType.SYSTEM_EVENT.toString())
        )
        .add(ParcelAdapterFactory)
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Only for plain classes; parameterized types such as lists need the moshi field directly, as
     * MetrixStorage does for stored lists.
     */
    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    /** Writes a parcel, whose writer leaves its object open; parcels are never read. */
    private object ParcelAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Compares raw types, so Parcel and every subclass match whatever their generic
            // parameters; returning null lets Moshi try the next factory.
            if (!Parcel::class.java.isAssignableFrom(Types.getRawType(type))) return null
            return object : JsonAdapter<Parcel>() {
                override fun toJson(writer: JsonWriter, value: Parcel?) {
                    if (value == null) {
                        writer.nullValue()
                        return
                    }
                    value.writeJson(moshi, writer)
                    // Closes the object that writeJson began, so the written JSON is balanced.
                    writer.endObject()
                }

                /**
                 * Any attempt to read a Parcel, including through Retrofit or storage, fails here.
                 */
                override fun fromJson(reader: JsonReader): Parcel = throw UnsupportedOperationException("Parcels are only sent")
            }
        }
    }

    /**
     * A Time goes out as its millisecond count, e.g. one hour as 3600000. Reading rebuilds it
     * through millis(), so the unit it was made with is not kept.
     */
    private object TimeAdapter {
        @ToJson
        fun toJson(time: Time): Long = time.toMillis()

        @FromJson
        fun fromJson(millis: Long): Time = millis(millis)
    }
}
