// Stand-in for the withdraw-funds library's code-verification result (the maker's separate library; not served).
package com.velvera.withdrawfunds.model

data class LibCodeVerify(val isVerified: Boolean = false)
