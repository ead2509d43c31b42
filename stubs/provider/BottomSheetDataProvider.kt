// Stand-in for the withdraw-funds library's store of the session's data (the maker's separate
// library; not served): the balance info and screen config the backend gave, and whether the
// withdraw widget is on.
package provider

import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.model.LibWithdrawInfo
import com.velvera.withdrawfunds.widget.WithdrawWidgetManager

object BottomSheetDataProvider {
    @Volatile private var info: LibWithdrawInfo? = null
    @Volatile private var config: LibWithdrawConfig? = null

    fun getWithdrawInfo(): LibWithdrawInfo? = info

    fun setWithdrawInfo(value: LibWithdrawInfo?) {
        info = value
        WithdrawWidgetManager.refresh()
    }

    fun getWithdrawConfig(): LibWithdrawConfig? = config

    fun setWithdrawConfig(value: LibWithdrawConfig?) {
        config = value
    }

    fun isWidgetEnabled(): Boolean = WithdrawWidgetManager.isEnabled()
}
