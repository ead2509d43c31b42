package app.init

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.event.AppEvent
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Utility class for handling invite and referral flows.
 *
 * This manager is responsible for extracting referral / invite codes from deep links,
 * storing them temporarily, and resolving them into structured referral state via
 * [UserViewModel] events. It acts as a routing layer between incoming links and
 * ViewModel-driven referral processing.
 *
 * ### Responsibilities:
 * - Captures referral / invite identifiers from deep links
 * - Stores pending referral state
 * - Resolves referral parameters through `UserViewModel`
 * - Emits appropriate referral or invite events based on priority
 *
 * ### Processing Priority:
 * 1. **Referral code** → emits [AppEvent.RequestSetReferralUser]
 * 2. **Invite code (pairing)** → emits [AppEvent.RequestSetPair]
 *
 * ### State Management:
 * - Temporarily stores:
 *   - `referralCode`
 *   - `inviteCode`
 *   - `campaign`
 *   - `pendingLink`
 * - Referral, invite and campaign state is cleared at the start of each referral check
 *
 * ### NOTES:
 * - This class does NOT persist data
 * - UI state is observed in `activity.lifecycleScope`
 */
object ReferralManager {

    private var referralCode: String? = null
    private var inviteCode: String? = null
    private var campaign: String? = null

    /**
     * Starts empty rather than null; checkPendingReferral treats null and empty alike and does
     * nothing until captureLinkPath stores a path.
     */
    private var pendingLink: String? = ""

    /**
     * Emits appropriate referral/invite event based on available state.
     *
     * Priority:
     * - Referral code first
     * - Invite code if referral is not available
     */
    private fun routeReferral(model: UserViewModel) {

        // An invite event goes out only when no referral code exists; when both exist, the invite
        // code travels inside the referral event instead.
        if (inviteCode != null && referralCode == null) {
            emitInviteState(model)
        } else if (referralCode != null) {
            emitReferralState(model)
        }
    }

    /**
     * Initializes or retrieves [UserViewModel].
     */
    private fun obtainViewModel(activity: FragmentActivity): UserViewModel {
        return ViewModelProvider(
            activity,
            ViewModelProvider.AndroidViewModelFactory(Controller.instance)
        )[UserViewModel::class.java]
    }

    /**
     * Observes referral-related UI state changes.
     */
    private fun observeUiState(activity: FragmentActivity, model: UserViewModel) {

        activity.lifecycleScope.launch {

            model.uiState.collect { state ->
                val params = state.referralParams
                // Only states tagged "getReferralParams" are handled; every other state from
                // uiState is ignored.
                when (state.loadState.key) {

                    "getReferralParams" -> {

                        // Only non-empty values overwrite; an empty or missing field leaves the
                        // null set by clearReferralState.
                        params?.params?.referralId?.let {
                            if (it.isNotEmpty()) referralCode = it
                        }

                        params?.params?.pairingId?.let {
                            if (it.isNotEmpty()) inviteCode = it
                        }

                        params?.params?.appName?.let {
                            if (it.isNotEmpty()) campaign = it
                        }

                        // Emptied once the params arrive, so a later checkPendingReferral sends no
                        // second request for the same link.
                        pendingLink = ""
                        routeReferral(model)
                    }
                }
            }
        }
    }

    /**
     * Clears referral, invite and campaign state.
     */
    private fun clearReferralState() {
        referralCode = null
        inviteCode = null
        campaign = null
    }

    /**
     * Emits invite event if valid.
     */
    private fun emitInviteState(model: UserViewModel) {

        inviteCode?.let { invite ->

            if (invite.isNotEmpty()) {
                model.uiState.send(
                    AppEvent.RequestSetPair(
                        invite,
                        campaign
                    )
                )
            }
        }
    }

    /**
     * Emits referral event if valid.
     */
    private fun emitReferralState(model: UserViewModel) {

        referralCode?.let { referral ->

            if (referral.isNotEmpty()) {
                model.uiState.send(
                    AppEvent.RequestSetReferralUser(
                        referral,
                        inviteCode,
                        campaign
                    )
                )
            }
        }
    }

    /**
     * Extracts referral/invite path from deep link URL.
     */
    fun captureLinkPath(uri: Uri?) {
        // Keeps only the last path segment, e.g. ".../invite/abc123" stores "abc123"; a URI string
        // with no "/" is stored whole.
        pendingLink = uri?.toString()?.substringAfterLast("/")
    }

    /**
     * Processes pending referral link and triggers ViewModel resolution.
     */
    fun checkPendingReferral(activity: FragmentActivity) {
        // Cleared before the link check, so codes from an earlier resolution are never routed with
        // a new link, and they stay null when no link is pending.
        clearReferralState()

        val link = pendingLink
        if (!link.isNullOrEmpty()) {

            val model = obtainViewModel(activity)

            model.uiState.send(
                AppEvent.RequestReferralParam(
                    link
                )
            )


            // The collector runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            observeUiState(activity, model)
        }
    }
}
