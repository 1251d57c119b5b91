/*
 * Stand-in for Jetpack Compose's colour: an ARGB colour and its int form.
 */
package androidx.compose.ui.graphics

data class Color(val argb: Int)

fun Color.toArgb(): Int = argb
