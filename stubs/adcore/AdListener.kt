// Stand-in for the private ad SDK's ad-lifecycle listener (the maker's separate ad library; not served).
// Written from the app's callers (MonetizationBaseActivity overrides these, some calling super).
package adcore

interface AdListener {
    fun onAdLoad() {}
    fun onAdLoaded() {}
    fun onAllAdsLoaded() {}
    fun onThreeAdsLoaded() {}
    fun onFirstInterstitialLoaded(impressionNumber: Long, ecpm: Long) {}
    fun onAdShown() {}
    fun onRewarded() {}
    fun onInterstitialAdHidden() {}
    fun onAdClosed() {}
    fun onAdFailed(adProvider: AdProvider) {}
    fun onAdFailedToShow(initAdShowProcess: Boolean) {}
    fun onFairBidBannerLoad() {}
    fun onFairBidBannerFailedToLoad() {}
}
