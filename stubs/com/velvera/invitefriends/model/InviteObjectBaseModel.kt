// Stand-in for the invite-friends library's response envelope with one object in data (the maker's separate
// library; not served).
package com.velvera.invitefriends.model

open class InviteObjectBaseModel<T>(code: Int = 0, message: String? = null, var data: T? = null) :
    InviteBaseModel(code, message)
