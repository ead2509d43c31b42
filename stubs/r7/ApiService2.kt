// Stand-in for the offerwall library's Retrofit service (the maker's separate library; not served):
// the session set-up, which answers the session's offers, and an offer's completion, which answers
// the user's balances after the credit.
package r7

import com.velvera.offerwall.model.CreditUpdate
import com.velvera.offerwall.model.OfferObjectModel
import com.velvera.offerwall.model.OfferWallInfoModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService2 {
    @POST("startOfferwallSession")
    suspend fun startOfferwallSession(@Body params: Map<String, String>): Response<OfferObjectModel<OfferWallInfoModel>>

    @POST("completeOffer")
    suspend fun completeOffer(@Body params: Map<String, String>): Response<OfferObjectModel<CreditUpdate>>
}
