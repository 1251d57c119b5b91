package ui.font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import cache.CacheEntry

/**
 * Loads typefaces and keeps the ones that may still change, newest first.
 */
class TypefaceOwner(val fontLoader: Loader) {
    fun interface Loader {
        fun load(family: FontFamily, weight: FontWeight, style: FontStyle, synthesis: FontSynthesis): TypefaceResult
    }

    var cache: CacheEntry? = null
}
