// Stand-in for the offerwall library's session info (the maker's separate library; not served).
package com.velvera.offerwall.model

data class OfferWallInfoModel(
    val userId: String,
    val hotOffers: List<OfferHotOffersModel> = emptyList()
)
