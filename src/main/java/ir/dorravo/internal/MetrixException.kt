package ir.dorravo.internal

/** An error of the SDK's own. */
class MetrixException(message: String?) : Exception(message)
