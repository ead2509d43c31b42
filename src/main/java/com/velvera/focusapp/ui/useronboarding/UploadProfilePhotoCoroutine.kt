package com.velvera.focusapp.ui.useronboarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject
import app.api.general.UserRepository

/**
 * Uploads the profile photo, sending the JSON body as a string, and reports
 * the result to the view model's state.
 */
class UploadProfilePhotoCoroutine(
    private val body: JSONObject,
    private val viewModel: UserViewModel
) {
    suspend operator fun invoke() {
        // The JSON body is sent in its string form. onCompletion sits before catch so it still
        // sees failures, and catch does not cover collector errors.
        UserRepository
            .getUserByName(body.toString(), Dispatchers.IO)
            .onStart(UploadProfilePhotoOnStart())
            .onCompletion(UploadProfilePhotoCatchNoop())
            .catch(UploadProfilePhotoErrorHandler(viewModel))
            .collect(UploadProfilePhotoCollector(viewModel))
    }
}
