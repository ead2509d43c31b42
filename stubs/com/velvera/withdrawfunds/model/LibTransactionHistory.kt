// Stand-in for the withdraw-funds library's withdrawal record (the maker's separate library; not served).
package com.velvera.withdrawfunds.model

open class LibTransactionHistory(
    var id: String? = null,
    var type: String? = null,
    var amount: Double? = null,
    var createdDate: String? = null,
    var isSent: Boolean? = null,
    var isFailed: Boolean? = null,
    var isShared: Boolean? = null
)
