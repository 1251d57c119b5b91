/*
 * Checks TypefaceResolver against a TypefaceOwner whose lambda returns a chosen TypefaceResult. An
 * Immutable result is returned with the owner's cache left null, while an Async result is returned
 * and pushed onto the front of the cache list, the earlier head becoming its next.
 */
package ui.font

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypefaceResolverTest {
    /**
     * The family, weight, style and synthesis are fixed, so only the owner's lambda decides the
     * result.
     */
    private fun resolve(owner: TypefaceOwner) =
        TypefaceResolver(owner)(FontFamily(), FontWeight(400), FontStyle(0), FontSynthesis(1))

    @Test
    fun immutableResultsComeBackUncached() {
        val owner = TypefaceOwner { _, _, _, _ -> TypefaceResult.Immutable(Typeface.SERIF) }
        assertSame(Typeface.SERIF, resolve(owner))
        assertNull(owner.cache)
    }

    @Test
    fun otherResultsArePrependedToTheCache() {
        var next = Typeface.SANS_SERIF
        val owner = TypefaceOwner { _, _, _, _ -> TypefaceResult.Async({ next }) }
        assertSame(Typeface.SANS_SERIF, resolve(owner))
        val first = owner.cache!!
        // Changing next between calls shows the second call takes a fresh result from the lambda
        // rather than the cached typeface.
        next = Typeface.MONOSPACE
        assertSame(Typeface.MONOSPACE, resolve(owner))
        assertSame(first, owner.cache!!.next)
        assertNull(first.next)
    }
}
