// Stand-in for the withdraw-funds library's bonus-code reward (the maker's separate library; not served).
package com.velvera.withdrawfunds.model

data class LibRewardBonusCodeModel(var credits: Long? = null, var userBalance: String? = null)
