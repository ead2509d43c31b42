// Stand-in for the invite-friends library's tutorial texts block (the maker's separate library; not served).
package com.velvera.invitefriends.model

data class InviteReferralTutorialText(var text: String? = null)
