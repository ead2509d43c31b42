// Stand-in for the withdraw-funds library's balance-change signal (the maker's separate library;
// not served): true after a withdrawal or reward changed the user's balance.
package com.velvera.withdrawfunds.listener

import androidx.lifecycle.MutableLiveData

object WithdrawUpdateListener : MutableLiveData<Boolean>()
