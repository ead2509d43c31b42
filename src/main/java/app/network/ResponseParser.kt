/*
 * Turns Retrofit responses and raw error bodies into InviteBaseModel using Gson. Parse failures
 * are caught and become a model holding ErrorUtils' message, so callers receive a model rather
 * than a parsing exception.
 */
package app.network

import com.velvera.invitefriends.model.InviteBaseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Response

object ResponseParser {

    fun parseError(error: ResponseBody?): InviteBaseModel {
        return try {
            val gson = Gson()
            // A null body makes the !! throw, and the catch turns that into code 0.
            gson.fromJson(error!!.charStream(), InviteBaseModel::class.java)
        } catch (e: Exception) {
            InviteBaseModel(0, ErrorUtils.getErrorMessage(e))
        }
    }

    fun <T : Any> parseResponse(response: Response<T>): InviteBaseModel {
        return try {
            val errorResponseBody: InviteBaseModel?
            return if (response.code() != 200 && response.code() != 201) {
                val gson = Gson()
                errorResponseBody = gson.fromJson(
                    response.errorBody()?.string(),
                    InviteBaseModel::class.java
                )
                errorResponseBody.code = response.code()
                errorResponseBody.message = errorResponseBody.message
                errorResponseBody
            } else {
                val gson = Gson()
                var tempBaseRes = gson.fromJson(
                    response.body().toString(),
                    InviteBaseModel::class.java
                )
                tempBaseRes.code = response.code()
                tempBaseRes
            }
        } catch (e: Exception) {
            // Keeps the HTTP status as the code. For example, a 500 whose error body is not JSON
            // ends here with code 500.
            return InviteBaseModel(response.code(), ErrorUtils.getErrorMessage(e))
        }
    }
}
