package ir.dorravo.messaging

/** Restoring the stored events failed as a whole. */
class EventRestoreException(message: String, cause: Throwable? = null) : Exception(message, cause)
