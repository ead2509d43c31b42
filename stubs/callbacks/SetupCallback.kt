// Stand-in for the offerwall library's setup callback (the maker's separate library; not served).
package callbacks

import errors.ErrorType

interface SetupCallback {
    fun onSetupCompleted()
    fun onSetupFailure(errorType: ErrorType)
}
