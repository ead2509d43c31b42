// Stand-in for the invite-friends library's "initialized" signal (the maker's separate library; not served).
package com.velvera.invitefriends.observer

import androidx.lifecycle.MutableLiveData

object InviteInitializeObserver : MutableLiveData<Boolean>()
