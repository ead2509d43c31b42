// Stand-in for the withdraw-funds library's answer to a withdrawal request: the record it created (the maker's
// separate library; not served).
package com.velvera.withdrawfunds.model

class LibWithdrawRequestHistory : LibTransactionHistory()
