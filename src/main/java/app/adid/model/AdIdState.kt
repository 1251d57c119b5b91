package app.adid.model

import model.LoadStatus

/** The ad-id screen's state. */
data class AdIdState(
    val appConnectionStatus: ConnectionStatus,
    val isReloading: Boolean,
    val adId: String?,
    val info: LoadStatus? = null
)
