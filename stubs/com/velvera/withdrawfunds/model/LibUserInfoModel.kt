// Stand-in for the withdraw-funds library's user info (the maker's separate library; not served).
package com.velvera.withdrawfunds.model

data class LibUserInfoModel(var id: String? = null, var email: String? = null, var userBalance: String? = null)
