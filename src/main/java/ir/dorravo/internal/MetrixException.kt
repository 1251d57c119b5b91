package ir.dorravo.internal

/** An error of the SDK's own. */
class MetrixException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)
