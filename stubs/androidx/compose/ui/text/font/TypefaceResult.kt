/*
 * Stand-in for Jetpack Compose's typeface result: a loaded typeface that stays as it is, or one
 * that may still change while its font loads.
 */
package androidx.compose.ui.text.font

sealed class TypefaceResult {
    abstract val value: Any

    class Immutable(override val value: Any) : TypefaceResult()

    class Async(private val current: () -> Any) : TypefaceResult() {
        override val value: Any get() = current()
    }
}
