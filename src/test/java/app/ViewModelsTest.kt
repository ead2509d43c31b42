/*
 * Drives the user, focus, sleep, monetization and paging view models under Robolectric against the
 * shared Backend. Each test sends an event into a view model's state holder, then waits with await
 * until the state reaches an expected load state. login() signs in first where a user is needed,
 * and saveUser(null) clears the stored user so the refusal paths can be checked.
 */
package app

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState as PageLoad
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.velvera.focusapp.ui.notification.model.Notification
import com.velvera.focusapp.ui.paging.PagingViewModel
import com.velvera.focusapp.ui.paging.event.PagingEvent
import kotlinx.coroutines.launch
import app.ads.AdType
import app.event.AdEvent
import app.event.AppEvent
import app.focus.event.FocusTaskEvent
import app.prefs.AppSettings
import app.state.UiState.LoadState
import backend.Backend
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.ui.home.focus.viewmodel.FocusViewModel
import com.velvera.focusapp.ui.home.sleep.viewmodel.SleepViewModel
import com.velvera.focusapp.ui.useronboarding.MonetizationViewModel
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sleepaction.SleepCycleAction

/** The view models' error paths against the backend stand-in, and the reward that no screen test covers yet. */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {

    @Before
    fun pointAtBackend() {
        // Set before each test so that the app's calls go to the running Backend's base URL.
        System.setProperty("backend.url", Backend.shared().baseUrl())
    }

    /**
     * Idling the main looper runs posted state updates, and the short sleep lets background
     * network calls progress. After 10 seconds the final check fails the test.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer in time", done())
    }

    /** Version check then device login, as the splash screen asks; the signed-in user is stored. */
    private fun login(): UserViewModel {
        val vm = UserViewModel()
        vm.uiState.send(AppEvent.RequestAppConfig)
        // Waits until the login step, which follows the version check, reports COMPLETED.
        await { vm.uiState.value.loadState == LoadState("loginEstablished", Status.COMPLETED) }
        // Stored so that view models created later in the test find a signed-in user.
        AppSettings.saveUser(vm.uiState.value.sessionInfo?.user)
        return vm
    }

    /** A refused request leaves each view model in its error state with the answer's message, for its screen to show. */
    @Test
    fun refusedRequestsReachTheErrorStates() {
        val user = login()
        // The second argument is not an email address, so the request is refused.
        user.uiState.send(AppEvent.SendFeedback("Ann", "not-an-address", "Hello"))
        await { user.uiState.value.loadState.status == Status.ERROR }
        assertFalse(user.uiState.value.message.isNullOrEmpty())

        val focus = FocusViewModel()
        // No task has the id "none", so ending it fails.
        focus.focusState.send(FocusTaskEvent.EndUserTaskRequest(hashMapOf("userTaskId" to "none")))
        await { focus.focusState.value.loadingState == Pair(ActionState.END_USER_TASK_STATE, Status.ERROR) }
        assertFalse(focus.focusState.value.errorMessage.isNullOrEmpty())

        val sleep = SleepViewModel()
        sleep.sleepState.send(SleepCycleAction.CreateSleepCycleApi(hashMapOf("sleepSoundIds" to "x")))
        await { sleep.sleepState.value.loadingState == Pair(ActionState.CREATE_SLEEP_CYCLE_STATE, Status.ERROR) }
        // A failed create leaves no sleep cycle in the state.
        assertEquals(null, sleep.sleepState.value.createSleepCycle)
        assertFalse(sleep.sleepState.value.errorMessage.isNullOrEmpty())
    }

    /** J13's reward: the present reward is credited; without a signed-in user it is refused. */
    @Test
    fun adRewardIsCreditedOnlyToASignedInUser() {
        login()
        val vm = MonetizationViewModel()
        vm.uiState.send(AdEvent.RequestAdReward(AdType.Rewarded))
        await { vm.uiState.value.status == Pair("getPresentReward", Status.COMPLETED) }
        // The !! turn a reward without earnCredits into a test failure.
        assertTrue(vm.uiState.value.reward!!.earnCredits!! > 0)
        // With the user cleared, the same request must end in the error state.
        AppSettings.saveUser(null)
        vm.uiState.send(AdEvent.RequestAdReward(AdType.Rewarded))
        await { vm.uiState.value.status == Pair("getPresentReward", Status.ERROR) }
        assertFalse(vm.uiState.value.message.isNullOrEmpty())
    }

    /** J21's list without a signed-in user: the first page is refused and the list reports the error. */
    @Test
    fun notificationsWithoutAUserAreRefused() {
        AppSettings.saveUser(null)
        val vm = PagingViewModel()
        vm.getPagingState().send(PagingEvent.InitialLoad)
        // Completion here only means the paging data exists. The refusal surfaces only when a
        // collector loads the first page, below.
        await { vm.getPagingState().value.networkState.second == Status.COMPLETED && vm.getPagingState().value.notification != null }
        val same = object : DiffUtil.ItemCallback<Notification>() {
            override fun areItemsTheSame(a: Notification, b: Notification) = a.id == b.id
            override fun areContentsTheSame(a: Notification, b: Notification) = a.id == b.id
        }
        // Updates are discarded, because only the load states matter here.
        val none = object : ListUpdateCallback {
            override fun onInserted(p: Int, c: Int) {}
            override fun onRemoved(p: Int, c: Int) {}
            override fun onMoved(f: Int, t: Int) {}
            override fun onChanged(p: Int, c: Int, o: Any?) {}
        }
        val differ = AsyncPagingDataDiffer(same, none)
        var refused = false
        differ.addLoadStateListener { if (it.refresh is PageLoad.Error) refused = true }
        val data = vm.getPagingState().value.notification!!
        // submitData suspends while it collects, so it runs in a coroutine that the looper idling
        // in await drives.
        vm.viewModelScope.launch { differ.submitData(data) }
        await { refused }
    }
}
