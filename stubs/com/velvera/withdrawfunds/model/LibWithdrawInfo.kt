// Stand-in for the withdraw-funds library's balance info (the maker's separate library; not served).
package com.velvera.withdrawfunds.model

data class LibWithdrawInfo(var userBalance: String? = null, var coinBalance: Long? = null)
