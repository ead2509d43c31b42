package app.api

import com.velvera.invitefriends.model.InviteEarnCredits
import com.velvera.invitefriends.model.InviteObjectBaseModel
import com.velvera.invitefriends.model.InviteReferralConfig
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The invite library's backend calls: a POST with a JSON map body, answered by the {code, message, data} envelope. */
interface ApiService {

    @POST("getReferralConfig")
    suspend fun getReferralConfig(@Body params: HashMap<String, Any>): Response<InviteObjectBaseModel<InviteReferralConfig>>

    /** Credits the rewarded ad the invite screen showed: {userId, type}; data.credits is the new coin balance. */
    @POST("watchVideoForChance")
    suspend fun watchVideoForChance(@Body params: HashMap<String, Any>): Response<InviteObjectBaseModel<InviteEarnCredits>>
}
