package ir.dorravo

import ir.dorravo.internal.MetrixStorage
import ir.dorravo.network.UserInfo

/**
 * Keeps the user id that the analytics server assigned.
 */
class UserInfoHolder(storage: MetrixStorage) {
    var userId by storage.storedObject("user_id", "", String::class.java)
        private set

    /** A missing or blank id keeps the one there is. */
    fun updateUserInfo(userInfo: UserInfo?) {
        userInfo?.userId?.takeIf { it.isNotBlank() }?.let { userId = it }
    }
}
