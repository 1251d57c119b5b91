package ir.dorravo

/**
 * The SDK's credentials for the analytics server. The app id travels in each request's address,
 * so nothing more is held yet.
 */
class Authentication
