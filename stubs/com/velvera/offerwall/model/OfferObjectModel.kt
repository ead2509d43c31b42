// Stand-in for the offerwall library's response envelope with its data (the maker's separate library;
// not served).
package com.velvera.offerwall.model

class OfferObjectModel<T>(code: Int, message: String, val data: T?) : OfferBaseModel(code, message)
