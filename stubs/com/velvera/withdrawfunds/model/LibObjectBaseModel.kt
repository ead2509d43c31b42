// Stand-in for the withdraw-funds library's response envelope with one object in data (the maker's separate
// library; not served).
package com.velvera.withdrawfunds.model

open class LibObjectBaseModel<T>(code: Int = 0, message: String? = null, var data: T? = null) :
    LibBaseModel(code, message)
