package ir.dorravo.session

/** The session flow was not in the state an activity event expected; details tell how. */
class SessionException(message: String, @JvmField vararg val details: Pair<String, Any?>) : Exception(message)
