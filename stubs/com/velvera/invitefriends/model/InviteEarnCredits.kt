// Stand-in for the invite-friends library's earned-credits notice (the maker's separate library; not served).
package com.velvera.invitefriends.model

data class InviteEarnCredits(val credits: Long = 0L)
