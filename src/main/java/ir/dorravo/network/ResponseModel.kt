package ir.dorravo.network

/** The analytics server's answer to a posted parcel. */
data class ResponseModel(val userInfo: UserInfo? = null)

/** The user as the analytics server knows them. */
data class UserInfo(val userId: String? = null)
