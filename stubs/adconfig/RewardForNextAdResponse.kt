// Stand-in for the private ad SDK's next-ad reward data (the maker's separate ad library; not served).
package adconfig

data class RewardForNextAdResponse(
    val cashOutPercent: Number? = null,
    val userBalance: Number? = null,
    val coinBalance: Number? = null,
    val earnedCredits: Number? = null
)
