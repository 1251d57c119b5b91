package units

/**
 * A size in density-independent pixels.
 */
data class Dimension(val value: Float) {
    companion object {
        /** Equal sizes; two unspecified (NaN) sizes count as the same too. */
        fun isSame(first: Float, second: Float): Boolean = first == second || (first.isNaN() && second.isNaN())
    }
}
