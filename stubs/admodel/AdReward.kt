// Stand-in for the private ad SDK's reward data (the maker's separate ad library; not served).
package admodel

data class AdReward(val amount: Double = 0.0)
