package ir.dorravo

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Writes the stamps' values as JSON: maps as objects, other values through Moshi's adapters.
 */
object JsonUtils {
    @JvmStatic
    fun writeJson(moshi: Moshi, writer: JsonWriter, value: Any?) {
        when (value) {
            null -> writer.nullValue()
            is Map<*, *> -> writeMap(moshi, writer, value)
            else -> moshi.adapter(Any::class.java).toJson(writer, value)
        }
    }

    @JvmStatic
    fun writeMap(moshi: Moshi, writer: JsonWriter, map: Map<*, *>) {
        writer.beginObject()
        map.forEach { (key, value) ->
            writer.name(key.toString())
            writeJson(moshi, writer, value)
        }
        writer.endObject()
    }
}
