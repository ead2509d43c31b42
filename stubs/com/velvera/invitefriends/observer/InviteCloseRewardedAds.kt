// Stand-in for the invite-friends library's "rewarded ad done" signal (the maker's separate library; not
// served): the app posts true once the ad it showed has rewarded the user.
package com.velvera.invitefriends.observer

import androidx.lifecycle.MutableLiveData

object InviteCloseRewardedAds : MutableLiveData<Boolean>()
