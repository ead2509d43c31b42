package api

import com.velvera.offerwall.model.OfferBaseModel
import com.google.gson.Gson
import dh.e0_2
import fi.y_2

object ResponseParser {
    /**
     * A null error fails at the !! and is caught, so this always returns a model, with code 0
     * whenever the body cannot be parsed.
     */
    fun parseErrorBody(error: e0_2?): OfferBaseModel {
        return try {
            Gson().fromJson(error!!.charStream(), OfferBaseModel::class.java)
        } catch (e: Exception) {
            OfferBaseModel(0, ErrorUtils.getErrorMessage(e))
        }
    }

    fun <T> parseResponse(response: y_2<T>): OfferBaseModel {
        return try {
            // Only 200 and 201 parse a(); any other value parses d(). Any exception yields a model
            // carrying b() as its code.
            if (response.b() == 200 || response.b() == 201) {
                val successResponse =
                    Gson().fromJson(response.a().toString(), OfferBaseModel::class.java)
                successResponse.code = response.b()
                successResponse
            } else {
                val errorResponse =
                    Gson().fromJson(response.d()?.string(), OfferBaseModel::class.java)
                errorResponse.code = response.b()
                errorResponse.message = errorResponse.message
                errorResponse
            }
        } catch (e: Exception) {
            OfferBaseModel(response.b(), ErrorUtils.getErrorMessage(e))
        }
    }
}
