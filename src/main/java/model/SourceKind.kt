package model

/** Where a value comes from, in the order they are tried. */
enum class SourceKind {
    SERVER,
    ANDROID,
    APP
}
