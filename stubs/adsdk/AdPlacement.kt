// Stand-in for the private ad SDK's ad placement (the maker's separate ad library; not served).
package adsdk

enum class AdPlacement {
    Interstitial,
    Rewarded,
    AppInstall
}
