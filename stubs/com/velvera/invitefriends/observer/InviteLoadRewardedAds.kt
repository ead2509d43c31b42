// Stand-in for the invite-friends library's request for a rewarded ad (the maker's separate library; not
// served): true asks the app to show one.
package com.velvera.invitefriends.observer

import androidx.lifecycle.MutableLiveData

object InviteLoadRewardedAds : MutableLiveData<Boolean>()
