package cache

import androidx.compose.ui.text.font.TypefaceResult

/** One resolved typeface in a linked cache, newest first. */
class CacheEntry(val result: TypefaceResult, val next: CacheEntry?) {
    val value: Any get() = result.value
}
