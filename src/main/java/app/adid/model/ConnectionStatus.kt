package app.adid.model

/** The app's connection as the screen shows it. */
enum class ConnectionStatus {
    LOADING,
    ERROR
}
