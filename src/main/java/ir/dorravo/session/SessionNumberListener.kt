package ir.dorravo.session

/** Told each new session's number. */
fun interface SessionNumberListener {
    fun onSessionNumberChanged(sessionNumber: Int)
}
