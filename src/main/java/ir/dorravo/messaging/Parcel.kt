package ir.dorravo.messaging

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.BaseEvent
import java.io.IOException

/**
 * A batch of events posted together. Its JSON object is left open after the base fields, so a
 * subclass can add its own; [ir.dorravo.internal.MetrixMoshi] closes it.
 */
open class Parcel(val id: String, val time: Time, @JvmField val events: List<BaseEvent>) {
    @Throws(IOException::class)
    open fun writeJson(moshi: Moshi, writer: JsonWriter) {
        writer.beginObject()
        writer.name("id").value(id)
        writer.name("timestamp").value(time.toMillis())
        writer.name("events")
        writer.beginArray()
        events.forEach { moshi.adapter(it.javaClass).toJson(writer, it) }
        writer.endArray()
    }
}
