package ir.dorravo.session

import ir.dorravo.internal.utils.common.Time

/** An activity of the session flow: when it was first and last seen, and its time on screen. */
class SessionActivity(
    @JvmField var name: String,
    @JvmField var firstSeen: Time,
    @JvmField var lastSeen: Time,
    @JvmField var duration: Long
)
