package ir.dorravo.internal

import android.content.Context
import com.squareup.moshi.Types
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The SDK's values kept in the app's metrix_storage preferences, so they outlive the process.
 */
class MetrixStorage(context: Context, private val moshi: MetrixMoshi) {
    private val preferences = context.getSharedPreferences("metrix_storage", Context.MODE_PRIVATE)

    fun storedInt(key: String, default: Int): PersistedItem<Int> = PersistedItem(
        { preferences.getInt(key, default) },
        { preferences.edit().putInt(key, it).apply() }
    )

    fun storedBoolean(key: String, default: Boolean): PersistedItem<Boolean> = PersistedItem(
        { preferences.getBoolean(key, default) },
        { preferences.edit().putBoolean(key, it).apply() }
    )

    /** An object kept as JSON; a missing or unreadable entry gives the default. */
    fun <T : Any> storedObject(key: String, default: T, type: Class<T>): PersistedItem<T> {
        val adapter = moshi.adapter(type)
        return PersistedItem(
            { preferences.getString(key, null)?.let { runCatching { adapter.fromJson(it) }.getOrNull() } ?: default },
            { preferences.edit().putString(key, adapter.toJson(it)).apply() }
        )
    }

    /** A list kept as JSON, written by [PersistedList.save]. */
    fun <T> createStoredList(key: String, type: Class<T>): PersistedList<T> {
        val adapter = moshi.moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type))
        val stored = preferences.getString(key, null)?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
        return PersistedList(stored.orEmpty()) { preferences.edit().putString(key, adapter.toJson(it)).apply() }
    }
}

/** A stored value, read and written on each access. */
class PersistedItem<T>(private val read: () -> T, private val write: (T) -> Unit) :
    ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(value)
}

/** A list held in memory and stored on [save]. */
class PersistedList<T>(initial: List<T>, private val write: (List<T>) -> Unit) :
    MutableList<T> by ArrayList(initial) {
    fun save() = write(toList())
}
