// Stand-in for the invite-friends library's invite screen texts (the maker's separate library; not served).
package com.velvera.invitefriends.model

data class InviteReferralGeneralScreenInfo(var title: String? = null, var description: String? = null)
