// Stand-in for the withdraw-funds library's response envelope with a list in data (the maker's separate library;
// not served).
package com.velvera.withdrawfunds.model

open class LibListBaseModel<T>(code: Int = 0, message: String? = null, var data: List<T>? = null) :
    LibBaseModel(code, message)
