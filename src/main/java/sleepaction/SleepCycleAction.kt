/*
 * Models the sleep-cycle screen's intents as one closed set of BaseIntent types that can be
 * handled with an exhaustive when. Most operations follow the same pattern: an ...Api request
 * carrying a params map, then an On...Success holding a nullable SleepCycle, SleepCategory list or
 * ActiveTaskDetail, or an On...Error holding a nullable message. Fetching the active cycle has
 * only outcome types.
 */
package sleepaction

import com.velvera.focusapp.shared.base.BaseIntent
import com.velvera.focusapp.ui.home.focus.model.ActiveTaskDetail
import com.velvera.focusapp.ui.home.sleep.model.SleepCategory
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle

sealed class SleepCycleAction : BaseIntent {
    data object GetCategoryBasedSleepSoundListApi : SleepCycleAction()

    data class OnGetCategoryBasedSleepSoundListSuccess(val categoryBasedSleepSoundList: ArrayList<SleepCategory>?) :
        SleepCycleAction()

    data class OnGetCategoryBasedSleepSoundListError(val errorMessage: String?) : SleepCycleAction()

    /**
     * The only constructor callable from outside is the secondary one, and it sets params at once,
     * so equals, hashCode and toString read an initialised field. The private setter keeps params
     * from being replaced after construction.
     */
    class SaveSleepCycleDurationApi protected constructor() : SleepCycleAction() {
        lateinit var params: HashMap<String, Any>
            private set

        constructor(params: HashMap<String, Any>) : this() {
            this.params = params
        }

        /**
         * Equality depends only on the params entries, as in a data class, so two requests built
         * from equal maps compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SaveSleepCycleDurationApi) return false

            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            return params.hashCode()
        }

        override fun toString(): String {
            return "SaveSleepCycleDurationApi(params=$params)"
        }
    }

    data class OnSaveSleepCycleDurationSuccess(val saveSleepCycle: SleepCycle?) : SleepCycleAction()

    data class OnSaveSleepCycleDurationError(val errorMessage: String?) : SleepCycleAction()

    data class CreateSleepCycleApi(val params: HashMap<String, Any>) : SleepCycleAction()

    data class OnCreateSleepCycleSuccess(val createSleepCycle: SleepCycle?) : SleepCycleAction()

    data class OnCreateSleepCycleError(val errorMessage: String?) : SleepCycleAction()

    data class UpdateSleepCycleApi(val params: HashMap<String, Any>) : SleepCycleAction()

    data class OnUpdateSleepCycleSuccess(val updateSleepCycle: SleepCycle?) : SleepCycleAction()

    data class OnUpdateSleepCycleError(val errorMessage: String?) : SleepCycleAction()

    /**
     * Declared as a read-only Map rather than a HashMap, so any Map implementation can be passed
     * here.
     */
    data class PauseResumeCurrentSessionApi(val params: Map<String, Any>) : SleepCycleAction()

    data class OnPauseResumeCurrentSessionSuccess(val pauseResumeTask: ActiveTaskDetail?) :
        SleepCycleAction()

    data class OnPauseResumeCurrentSessionError(val errorMessage: String?) : SleepCycleAction()

    data class EndUserSleepCycleApi(val params: HashMap<String, Any>) : SleepCycleAction()

    data class OnEndUserSleepCycleSuccess(val endSleepCycle: SleepCycle?) : SleepCycleAction()

    data class OnEndUserSleepCycleError(val errorMessage: String?) : SleepCycleAction()

    /**
     * No request type for fetching the active cycle exists in this class; only its success and
     * error results are modelled.
     */
    data class OnGetActiveUserSleepCycleSuccess(val activeSleepCycle: SleepCycle?) :
        SleepCycleAction()

    data class OnGetActiveUserSleepCycleError(val errorMessage: String?) : SleepCycleAction()
}
