/*
 * Looks up a user by serialising json to a string and passing it to UserRepository.getUserById on
 * Dispatchers.IO. The start, completion and catch stages each delegate to a LinkSocialUrlOn class,
 * and LinkSocialUrlCollector handles the responses.
 */
package com.velvera.focusapp.ui.useronboarding

import app.api.general.UserRepository
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

class LinkSocialUrlCoroutine(
    private val json: JSONObject,
    private val callback: ((User?) -> Unit)?,
    private val viewModel: UserViewModel
) {
    suspend fun run() {
        // onCompletion receives null after normal completion and the exception otherwise. Since
        // the catch handler neither emits nor rethrows, an upstream exception ends the flow and
        // run returns normally.
        UserRepository.getUserById(json.toString(), Dispatchers.IO).onStart<ObjectBaseModel<User>?>{ LinkSocialUrlOnStart().invoke(this) }.onCompletion{ LinkSocialUrlOnComplete().invoke(this, it) }
            .catch { e -> LinkSocialUrlOnCatch().invoke(this, e) }
            .collect(LinkSocialUrlCollector(callback, viewModel))
    }
}
