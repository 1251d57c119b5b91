package connectivity

/**
 * Where the connectivity state comes from.
 */
interface ConnectivitySource
