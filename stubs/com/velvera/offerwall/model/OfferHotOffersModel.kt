// Stand-in for the offerwall library's offer entry (the maker's separate library; not served): what
// the offer asks and the coins it pays.
package com.velvera.offerwall.model

data class OfferHotOffersModel(val id: String? = null, val title: String? = null, val credits: Long = 0)
