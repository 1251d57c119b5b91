package ir.dorravo.session

/** Told each new session's id. */
fun interface SessionIdListener {
    fun onSessionIdChanged(sessionId: String)
}
