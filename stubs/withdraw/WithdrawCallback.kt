// Stand-in for the withdraw-funds library's session callback (the maker's separate library; not
// served).
package withdraw

import com.velvera.withdrawfunds.model.ErrorType

interface WithdrawCallback {
    fun onWithdrawCompleted()
    fun onWithdrawFailed(errorType: ErrorType)
}
