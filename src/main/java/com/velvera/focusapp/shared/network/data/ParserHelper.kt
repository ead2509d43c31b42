package com.velvera.focusapp.shared.network.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import java.lang.reflect.Type

/** Reads the envelope of an answer that is not a success (HTTP error or no body). */
object ParserHelper {
    private val gson = Gson()

    /** The error body as a JSON object, with the HTTP code and message where it names none. */
    fun errorJson(response: Response<*>): JsonObject {
        val text = runCatching { response.errorBody()?.string() }.getOrNull()
        val json = runCatching { JsonParser.parseString(text ?: "").asJsonObject }.getOrNull() ?: JsonObject()
        if (!json.has("code")) json.addProperty("code", response.code())
        if (!json.has("message") || json.get("message").isJsonNull) {
            json.addProperty("message", response.message().ifEmpty { "Error ${response.code()}" })
        }
        return json
    }

    fun baseError(response: Response<*>): BaseModel = gson.fromJson(errorJson(response), BaseModel::class.java)

    fun <T> error(response: Response<*>, type: Type): T = gson.fromJson(errorJson(response), type)

    inline fun <reified T> typeOf(): Type = object : TypeToken<T>() {}.type
}
