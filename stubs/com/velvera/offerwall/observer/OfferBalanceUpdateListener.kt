// Stand-in for the offerwall library's credit observer (the maker's separate library; not served):
// the library posts a CreditUpdate whenever an offer credits the user.
package com.velvera.offerwall.observer

import androidx.lifecycle.MutableLiveData
import com.velvera.offerwall.model.CreditUpdate

object OfferBalanceUpdateListener : MutableLiveData<CreditUpdate?>()
