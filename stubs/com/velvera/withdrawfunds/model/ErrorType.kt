// Stand-in for the withdraw-funds library's session error kinds (the maker's separate library; not served).
package com.velvera.withdrawfunds.model

enum class ErrorType {
    API_ERROR,
    INIT_ERROR
}
