package model

/** How far loading has come. */
enum class LoadStatus {
    RELOADING,
    ERROR
}
