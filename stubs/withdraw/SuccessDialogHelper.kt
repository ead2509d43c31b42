// Stand-in for the withdraw-funds library's entry point (the maker's separate library; not served),
// which the app reaches under the name SuccessDialogHelper. Written from the app's callers: it
// builds the withdraw session (user, key, package, language, app id), establishes it with the
// backend (user info, screen config, balance) and tells the callback; it hands out the
// withdraw screen, the share-and-win dialog, the bonus-code reward dialog and the contact dialog.
package withdraw

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.withdraw.network.ResponseCallback
import app.withdraw.repository.WithdrawRepository
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.dialog.LibWithdrawSuccessDialog
import com.velvera.withdrawfunds.fragment.LibWithdrawFragment
import com.velvera.withdrawfunds.listener.WithdrawUpdateListener
import com.velvera.withdrawfunds.model.ErrorType
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibRewardBonusCodeModel
import com.velvera.withdrawfunds.model.LibUserInfoModel
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.model.LibWithdrawInfo
import com.velvera.withdrawfunds.utility.getContainerId
import com.velvera.withdrawfunds.utility.showDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import listener.ButtonClickListener
import provider.BottomSheetDataProvider
import java.lang.ref.WeakReference

object SuccessDialogHelper {

    private var callback: WithdrawCallback? = null
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var userId: String = ""
    private var uniqueKey: String = ""
    private var packageName: String = ""
    private var locale: String? = null
    private var appId: String = ""
    private var enabled: Boolean = false
    @Volatile private var userInfo: LibUserInfoModel? = null

    fun getInstance(): SuccessDialogHelper = this

    fun setCallback(callback: WithdrawCallback) {
        this.callback = callback
    }

    fun setActivity(activity: AppCompatActivity) = apply { activityRef = WeakReference(activity) }
    fun setUserId(value: String) = apply { userId = value }
    fun setUniqueKey(value: String) = apply { uniqueKey = value }
    fun setPackageName(value: String) = apply { packageName = value }
    fun setLocale(value: String?) = apply { locale = value }
    // The stand-in's screens show no language name and keep no clock of their own.
    fun setLanguageName(value: String?) = apply { }
    fun setAppId(value: String) = apply { appId = value }
    fun setEnabled(value: Boolean) = apply { enabled = value }
    fun setCompletedTimeStamp(value: Long) = apply { }
    fun setBackendTimeStamp(value: Long) = apply { }

    fun getUserId(): String = userId
    fun getUniqueKey(): String = uniqueKey
    fun getPackageName(): String = packageName
    fun getLocale(): String? = locale
    fun getAppId(): String = appId

    /** The e-mail address the verification code goes to. */
    fun getEmail(): String? = userInfo?.email

    /**
     * Establishes the session: the user's info, then the screens' config, then the balance.
     * Disabled or without a user, the session fails at once.
     */
    fun build(): SuccessDialogHelper {
        if (!enabled || userId.isEmpty()) {
            report { it.onWithdrawFailed(ErrorType.INIT_ERROR) }
            return this
        }
        val params = hashMapOf<String, Any>("userId" to userId)
        WithdrawRepository.getUserInfo(params, Dispatchers.IO, object : ResponseCallback<LibObjectBaseModel<LibUserInfoModel>> {
            override fun onSuccess(response: LibObjectBaseModel<LibUserInfoModel>) {
                userInfo = response.data
                loadConfig(params)
            }

            override fun onError(message: String, code: Int, error: Throwable?) = failed()
        })
        return this
    }

    private fun loadConfig(params: HashMap<String, Any>) {
        WithdrawRepository.getWithdrawConfig(params, Dispatchers.IO, object : ResponseCallback<LibObjectBaseModel<LibWithdrawConfig>> {
            override fun onSuccess(response: LibObjectBaseModel<LibWithdrawConfig>) {
                BottomSheetDataProvider.setWithdrawConfig(response.data)
                loadInfo(params) { report { it.onWithdrawCompleted() } }
            }

            override fun onError(message: String, code: Int, error: Throwable?) = failed()
        })
    }

    /** Reads the balance again; [onLoaded] runs once it is stored. */
    internal fun loadInfo(params: HashMap<String, Any> = hashMapOf("userId" to userId), onLoaded: () -> Unit) {
        WithdrawRepository.getWithdrawInfo(params, Dispatchers.IO, object : ResponseCallback<LibObjectBaseModel<LibWithdrawInfo>> {
            override fun onSuccess(response: LibObjectBaseModel<LibWithdrawInfo>) {
                BottomSheetDataProvider.setWithdrawInfo(response.data)
                MainScope().launch { onLoaded() }
            }

            override fun onError(message: String, code: Int, error: Throwable?) = failed()
        })
    }

    private fun failed() = report { it.onWithdrawFailed(ErrorType.API_ERROR) }

    private fun report(action: (WithdrawCallback) -> Unit) {
        val target = callback ?: return
        MainScope().launch { action(target) }
    }

    /** The withdraw screen: balance, payout methods and the history. */
    fun newInstance(): Fragment = LibWithdrawFragment()

    /** The share-and-win dialog for a paid-out amount; the listener hears "share" or "close". */
    fun show(amount: Double, paymentId: String, listener: ButtonClickListener, activity: FragmentActivity) {
        showDialog(LibWithdrawSuccessDialog.create(amount, paymentId, listener), activity, activity.getContainerId())
    }

    /** The specialized reward: the user enters a bonus code and the backend credits its reward. */
    fun showSuccessDialog(activity: FragmentActivity, onDismiss: () -> Unit) {
        val input = EditText(activity).apply { setHint(R.string.lib_bonus_code_hint) }
        AlertDialog.Builder(activity)
            .setTitle(R.string.specialized_reward)
            .setView(input)
            .setPositiveButton(R.string.lib_redeem) { _, _ -> redeem(activity.applicationContext, input.text.toString().trim()) }
            .setNegativeButton(R.string.lib_cancel, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    private fun redeem(context: Context, code: String) {
        if (code.isEmpty()) {
            Toast.makeText(context, R.string.lib_bonus_code_hint, Toast.LENGTH_SHORT).show()
            return
        }
        val params = hashMapOf<String, Any>("userId" to userId, "code" to code)
        WithdrawRepository.getRewardFromBonusCode(params, Dispatchers.IO, object : ResponseCallback<LibObjectBaseModel<LibRewardBonusCodeModel>> {
            override fun onSuccess(response: LibObjectBaseModel<LibRewardBonusCodeModel>) {
                MainScope().launch {
                    Toast.makeText(context, R.string.lib_bonus_code_redeemed, Toast.LENGTH_SHORT).show()
                    WithdrawUpdateListener.value = true
                }
            }

            override fun onError(message: String, code: Int, error: Throwable?) {
                MainScope().launch { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
            }
        })
    }

    /** The contact dialog, in the given title, text and button colours. */
    fun showConfirmDialog(
        activity: FragmentActivity,
        @ColorRes titleText: Int,
        @ColorRes subtitleText: Int,
        @ColorRes btnConfirmText: Int,
        btnCancel: () -> Unit,
        onProceed: () -> Unit
    ) {
        var proceeded = false
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.lib_contact_title)
            .setMessage(R.string.lib_contact_message)
            .setPositiveButton(R.string.lib_proceed) { _, _ ->
                proceeded = true
                onProceed()
            }
            .setNegativeButton(R.string.lib_cancel, null)
            .setOnDismissListener { if (!proceeded) btnCancel() }
            .show()
        dialog.findViewById<android.widget.TextView>(android.R.id.message)
            ?.setTextColor(ContextCompat.getColor(activity, subtitleText))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(activity, btnConfirmText))
        activity.resources.getIdentifier("alertTitle", "id", "android").takeIf { it != 0 }?.let {
            dialog.findViewById<android.widget.TextView>(it)?.setTextColor(ContextCompat.getColor(activity, titleText))
        }
    }
}
