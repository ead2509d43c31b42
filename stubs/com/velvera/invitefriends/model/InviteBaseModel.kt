// Stand-in for the invite-friends library's response envelope {code, message} (the maker's separate library;
// not served).
package com.velvera.invitefriends.model

open class InviteBaseModel(var code: Int = 0, var message: String? = null)
