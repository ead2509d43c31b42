package app.ads

/** The kind of ad a reward or an ad request is about. */
enum class AdType {
    Interstitial,
    Rewarded
}
