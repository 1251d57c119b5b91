/*
 * Stand-ins for Jetpack Compose's font types, which cannot load here: a font family, weight,
 * style and synthesis setting, with only what the typeface resolver needs of them.
 */
package androidx.compose.ui.text.font

open class FontFamily

data class FontWeight(val weight: Int)

data class FontStyle(val value: Int)

data class FontSynthesis(val value: Int)
