package ir.dorravo.internal.sentry.model

/** The user, known by the advertising id. */
data class UserModel(val userId: String?)
