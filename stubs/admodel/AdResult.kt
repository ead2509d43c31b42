// Stand-in for the private ad SDK's result of the last shown ad (the maker's separate ad library;
// not served): AdStateManager.requestAdResult hands it to the app.
package admodel

data class AdResult(val format: AdFormat, val completed: Boolean, val rewarded: Boolean)
