// Stand-in for the offerwall library's redirect listener (the maker's separate library; not served).
package listener

interface OfferWallListener {
    fun onOfferRedirect(isLaunched: Boolean)
}
