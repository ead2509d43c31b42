// Stand-in for the offerwall library's credit update (the maker's separate library; not served).
package com.velvera.offerwall.model

data class CreditUpdate(
    val credits: Long,
    val userBalance: Number,
    val userBalanceDouble: Number
)
