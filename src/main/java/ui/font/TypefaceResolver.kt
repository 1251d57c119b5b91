/*
 * Resolves a platform Typeface through the owner's font loader, returning immutable results
 * directly and linking every other result onto owner.cache before returning its value.
 */
package ui.font

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import cache.CacheEntry

internal class TypefaceResolver(
    private val owner: TypefaceOwner
) : (FontFamily, FontWeight, FontStyle, FontSynthesis) -> Typeface {
    override fun invoke(
        fontFamily: FontFamily,
        fontWeight: FontWeight,
        fontStyle: FontStyle,
        fontSynthesis: FontSynthesis
    ): Typeface {
        val result = owner.fontLoader.load(fontFamily, fontWeight, fontStyle,
            fontSynthesis)
        return when (result) {
            is TypefaceResult.Immutable -> result.value as Typeface
            else -> {
                // Non-immutable results are prepended to the owner's tracked list
                val lruTypefaceCache = CacheEntry(result, owner.cache)
                // The entry is built from the old head before this reassignment, so earlier
                // entries stay reachable and each non-immutable call lengthens the chain by one.
                owner.cache = lruTypefaceCache
                lruTypefaceCache.value as Typeface
            }
        }
    }
}
