/*
 * Turns Retrofit responses and raw error bodies into OfferBaseModel with Gson and never throws:
 * any failure becomes a model that carries an ErrorUtils message.
 */
package api

import com.velvera.offerwall.model.OfferBaseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Response

object ResponseParser {
    /**
     * A null body throws at !!, and the catch returns a model with code 0.
     */
    fun parseErrorBody(error: ResponseBody?): OfferBaseModel {
        return try {
            Gson().fromJson(error!!.charStream(), OfferBaseModel::class.java)
        } catch (e: Exception) {
            OfferBaseModel(0, ErrorUtils.getErrorMessage(e))
        }
    }

    fun <T> parseResponse(response: Response<T>): OfferBaseModel {
        return try {
            // Only 200 and 201 parse body(); any other code parses errorBody(). Any exception
            // yields a model carrying code() as its code.
            if (response.code() == 200 || response.code() == 201) {
                // The body object is turned into text with toString() and read back as JSON.
                val successResponse =
                    Gson().fromJson(response.body().toString(), OfferBaseModel::class.java)
                successResponse.code = response.code()
                successResponse
            } else {
                // A missing error body makes fromJson return null, so setting code throws and the
                // catch returns a model with that status, for example 404.
                val errorResponse =
                    Gson().fromJson(response.errorBody()?.string(), OfferBaseModel::class.java)
                errorResponse.code = response.code()
                errorResponse.message = errorResponse.message
                errorResponse
            }
        } catch (e: Exception) {
            OfferBaseModel(response.code(), ErrorUtils.getErrorMessage(e))
        }
    }
}
