// Stand-in for the withdraw-funds library's response envelope {code, message} (the maker's separate library;
// not served).
package com.velvera.withdrawfunds.model

open class LibBaseModel(var code: Int = 0, var message: String? = null)
