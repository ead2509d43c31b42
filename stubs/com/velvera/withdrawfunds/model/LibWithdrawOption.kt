// Stand-in for the withdraw-funds library's payout method (the maker's separate library; not served).
package com.velvera.withdrawfunds.model

data class LibWithdrawOption(
    var type: String? = null,
    var title: String? = null,
    var inputName: String? = null,
    var isEmail: Boolean? = null,
    var minWithdrawAmount: String? = null,
    var isSecondaryFieldNeeded: Boolean? = null,
    var secondaryInputName: String? = null
)
