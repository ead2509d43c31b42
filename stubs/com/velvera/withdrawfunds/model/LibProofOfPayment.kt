// Stand-in for the withdraw-funds library's proof-of-payment entry (the maker's separate library; not served).
package com.velvera.withdrawfunds.model

data class LibProofOfPayment(var id: String? = null, var image: String? = null)
