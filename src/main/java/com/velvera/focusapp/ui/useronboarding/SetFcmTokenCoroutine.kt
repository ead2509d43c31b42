/*
 * Posts the token map through UserRepository and collects each reply with SetFcmTokenCollector.
 */
package com.velvera.focusapp.ui.useronboarding

import app.api.general.UserRepository

internal class SetFcmTokenCoroutine(
    private val map: Map<String, String?>,
) {
    suspend fun run() {
        UserRepository.postData(map).collect(SetFcmTokenCollector)
    }
}
