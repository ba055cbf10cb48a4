/*
 * Holds the user profile as Gson reads it from a remote response, covering currency, pay schedule,
 * income, savings, fixed expenses, credit-card days, subscription state and onboarding flags. Each
 * property has an explicit @SerializedName key equal to its own name, so renaming a Kotlin
 * property does not change the JSON key it binds to.
 */
package com.dalvitra.finanzas.data.remote.dto

import com.google.gson.annotations.SerializedName
import kotlin.Boolean
import kotlin.String
import kotlin.Int
import kotlin.Double

/**
 * Nullable types mark values the response may omit or send as null, such as payDay and
 * monthlyIncome. The Kotlin defaults on the later properties take effect only when the class is
 * built through its constructor without those arguments.
 */
data class ProfileResponseDto(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("payDay")
    val payDay: Int?,
    @SerializedName("frequency")
    val frequency: String?,
    @SerializedName("monthlyIncome")
    val monthlyIncome: Double?,
    @SerializedName("monthlySavings")
    val monthlySavings: Double?,
    @SerializedName("fixedExpenses")
    val fixedExpenses: List<ProfileFixedExpenseDto>,
    @SerializedName("onboardingCompleted")
    val onboardingCompleted: Boolean,
    @SerializedName("email")
    val email: String?,
    @SerializedName("emailVerified")
    val emailVerified: Boolean = false,
    @SerializedName("creditCardEnabled")
    val creditCardEnabled: Boolean = false,
    @SerializedName("creditCardCutDay")
    val creditCardCutDay: Int? = null,
    @SerializedName("savingsEnabled")
    val savingsEnabled: Boolean = true,
    @SerializedName("creditCardPaymentDay")
    val creditCardPaymentDay: Int? = null,
    @SerializedName("periodIncome")
    val periodIncome: Double? = null,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String = "FREE",
    @SerializedName("isPremium")
    val isPremium: Boolean = false,
    @SerializedName("incomeSchedule")
    val incomeSchedule: List<IncomeScheduleEntryDto> = emptyList(),
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("lastClosedCicloRemainder")
    val lastClosedCicloRemainder: Double? = null,
    @SerializedName("openingBalanceAnchorDate")
    val openingBalanceAnchorDate: String? = null,
    @SerializedName("budgetPlan")
    val budgetPlan: String = "NONE"
)
