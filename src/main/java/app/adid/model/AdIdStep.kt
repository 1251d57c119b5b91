package app.adid.model

/** The ad-id flow's steps, in order. */
enum class AdIdStep {
    SET_AD_ID,
    SET_CONSENT,
    DONE
}
