/*
 * A plain getter and setter holder for a reward answer. Every field is a boxed type, so any value
 * the response leaves out stays null, and callers must check it before unboxing it into a long or
 * a double.
 */
package com.velvera.focusapp.ui.useronboarding.model;

import androidx.annotation.Keep;

/** A reward's result: the coins just earned, the coin total and the balances after it. */
@Keep
public class EarnCoins {
    private Long earnCredits;
    private Long credits;
    private Double userBalance;
    private Double userBalanceDouble;

    public Long getEarnCredits() { return earnCredits; }
    public void setEarnCredits(Long earnCredits) { this.earnCredits = earnCredits; }
    public Long getCredits() { return credits; }
    public void setCredits(Long credits) { this.credits = credits; }
    public Double getUserBalance() { return userBalance; }
    public void setUserBalance(Double userBalance) { this.userBalance = userBalance; }
    public Double getUserBalanceDouble() { return userBalanceDouble; }
    public void setUserBalanceDouble(Double userBalanceDouble) { this.userBalanceDouble = userBalanceDouble; }
}
