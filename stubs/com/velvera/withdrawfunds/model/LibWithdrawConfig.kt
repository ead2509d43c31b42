// Stand-in for the withdraw-funds library's look of its screens (the maker's separate library; not served):
// colours as "#RRGGBB" strings, status images as URLs.
package com.velvera.withdrawfunds.model

data class LibWithdrawConfig(
    var startTopGradientColors: String? = null,
    var endTopGradientColors: String? = null,
    var backgroundColor: String? = null,
    var startVerifyBackgroundColors: String? = null,
    var endVerifyBackgroundColors: String? = null,
    var lastTransactionCellBackgroundColor: String? = null,
    var successTransactionImage: String? = null,
    var failedTransactionImage: String? = null,
    var waitingTransactionImage: String? = null
)
