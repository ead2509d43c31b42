// Stand-in for the invite-friends library's balance-change signal (the maker's separate library; not served):
// a non-null value tells the app to refresh the user's balance.
package com.velvera.invitefriends.observer

import androidx.lifecycle.MutableLiveData
import com.velvera.invitefriends.model.InviteEarnCredits

object InviteBalanceUpdateListener : MutableLiveData<InviteEarnCredits?>()
