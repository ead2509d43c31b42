// Stand-in for the withdraw-funds library's share template (the maker's separate library; not served).
package com.velvera.withdrawfunds.model

data class LibTemplate(var id: String? = null, var text: String? = null, var image: String? = null)
