// Stand-in for the private ad SDK's ad type (the maker's separate ad library; not served).
// Written from the app's callers: the kind of ad a screen asks for.
package ads

enum class AdType {
    Interstitial,
    Rewarded
}
