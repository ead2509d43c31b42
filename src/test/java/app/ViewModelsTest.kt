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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sleepaction.SleepCycleAction

/** Each view model's request goes through its repository to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {

    @Before
    fun pointAtBackend() {
        System.setProperty("backend.url", Backend.shared().baseUrl())
    }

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
        await { vm.uiState.value.loadState == LoadState("loginEstablished", Status.COMPLETED) }
        AppSettings.saveUser(vm.uiState.value.sessionInfo?.user)
        return vm
    }

    @Test
    fun userLoginCarriesTheSession() {
        val info = login().uiState.value.sessionInfo!!
        assertTrue(info.sessionId!!.length >= 8 && info.user!!.id!!.isNotEmpty())
        assertTrue(AppSettings.getAppConfig() != null)
    }

    @Test
    fun userErrorAnswerReachesErrorState() {
        val vm = login()
        vm.uiState.send(AppEvent.SendFeedback("Ann", "not-an-address", "Hello"))
        await { vm.uiState.value.loadState.status == Status.ERROR }
        assertEquals("Please enter a valid e-mail", vm.uiState.value.message)
    }

    @Test
    fun focusCategoriesAndError() {
        login()
        val vm = FocusViewModel()
        vm.focusState.send(FocusTaskEvent.GetTaskCategoryListRequest)
        await { vm.focusState.value.loadingState == Pair(ActionState.GET_CATEGORY_TASK_LIST_STATE, Status.COMPLETED) }
        assertTrue(vm.focusState.value.categoryTaskList!!.isNotEmpty())
        vm.focusState.send(FocusTaskEvent.EndUserTaskRequest(hashMapOf("userTaskId" to "none")))
        await { vm.focusState.value.loadingState.second == Status.ERROR }
        assertEquals("Goal not found", vm.focusState.value.errorMessage)
    }

    @Test
    fun sleepSoundsAndError() {
        login()
        val vm = SleepViewModel()
        vm.sleepState.send(SleepCycleAction.GetCategoryBasedSleepSoundListApi)
        await { vm.sleepState.value.loadingState.second == Status.COMPLETED }
        assertTrue(vm.sleepState.value.categoryBasedSleepSoundList!!.isNotEmpty())
        vm.sleepState.send(SleepCycleAction.CreateSleepCycleApi(hashMapOf("sleepSoundIds" to "x")))
        await { vm.sleepState.value.loadingState.second == Status.ERROR }
        assertTrue(vm.sleepState.value.errorMessage!!.contains("endMusicDurationInSec"))
    }

    @Test
    fun adRewardAndError() {
        login()
        val vm = MonetizationViewModel()
        vm.uiState.send(AdEvent.RequestAdReward(AdType.Rewarded))
        await { vm.uiState.value.status == Pair("getPresentReward", Status.COMPLETED) }
        assertTrue(vm.uiState.value.reward!!.earnCredits!! > 0)
        AppSettings.saveUser(null)
        vm.uiState.send(AdEvent.RequestAdReward(AdType.Rewarded))
        await { vm.uiState.value.status.second == Status.ERROR }
        assertEquals("userId is required", vm.uiState.value.message)
    }

    @Test
    fun pagingNotificationsAndError() {
        fun pages(): AsyncPagingDataDiffer<Notification> {
            val vm = PagingViewModel()
            vm.getPagingState().send(PagingEvent.InitialLoad)
            await { vm.getPagingState().value.networkState.second == Status.COMPLETED && vm.getPagingState().value.notification != null }
            val same = object : DiffUtil.ItemCallback<Notification>() {
                override fun areItemsTheSame(a: Notification, b: Notification) = a.id == b.id
                override fun areContentsTheSame(a: Notification, b: Notification) = a.id == b.id
            }
            val none = object : ListUpdateCallback {
                override fun onInserted(p: Int, c: Int) {}
                override fun onRemoved(p: Int, c: Int) {}
                override fun onMoved(f: Int, t: Int) {}
                override fun onChanged(p: Int, c: Int, o: Any?) {}
            }
            val differ = AsyncPagingDataDiffer(same, none)
            val data = vm.getPagingState().value.notification!!
            vm.viewModelScope.launch { differ.submitData(data) }
            return differ
        }
        AppSettings.saveUser(null)
        val failed = pages()
        var refused = false
        failed.addLoadStateListener { if (it.refresh is PageLoad.Error) refused = true }
        await { refused }
        login()
        val loaded = pages()
        await { loaded.snapshot().items.any { it.title == "Welcome" } }
    }
}
