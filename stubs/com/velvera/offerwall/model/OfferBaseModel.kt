// Stand-in for the offerwall library's response envelope (the maker's separate library; not served).
package com.velvera.offerwall.model

open class OfferBaseModel(var code: Int, var message: String)
