// Stand-in for the offerwall library's offer entry (the maker's separate library; not served).
package com.velvera.offerwall.model

data class OfferHotOffersModel(val id: String? = null, val url: String? = null)
