/*
 * Declares every backend call as a Retrofit suspend function: a call runs when awaited, a non-2xx
 * reply throws HttpException and a transport failure throws IOException, the two cases
 * RemoteErrors.map separates. Map bodies go out as plain JSON objects whose keys the caller
 * supplies. Functions returning Unit ignore any reply body, so success just means no exception.
 * Path ids are Strings, the server ids that local rows keep in remoteId, not their Long Room keys.
 * createExpense sends its Idempotency-Key as a header beside the body, and getDecision drops the
 * days query when it is null.
 */
package com.dalvitra.finanzas.data.remote

import account.data.expense.MsiCreateDto
import com.dalvitra.finanzas.data.remote.dto.AnonymousAuthRequestDto
import com.dalvitra.finanzas.data.remote.dto.AppUpdateDto
import com.dalvitra.finanzas.data.remote.dto.AnonymousAuthResponseDto
import com.dalvitra.finanzas.data.remote.dto.AuthResponseDto
import com.dalvitra.finanzas.data.remote.dto.BulkUpdateProductCategoryRequestDto
import com.dalvitra.finanzas.data.remote.dto.CardClosingDto
import com.dalvitra.finanzas.data.remote.dto.UpdateNameRequestDto
import com.dalvitra.finanzas.data.remote.dto.PauseFixedExpenseRequestDto
import com.dalvitra.finanzas.data.remote.dto.DeleteAccountRequestDto
import com.dalvitra.finanzas.data.remote.dto.ChangePasswordRequestDto
import com.dalvitra.finanzas.data.remote.dto.CreateFixedExpenseMsiRequestDto
import com.dalvitra.finanzas.data.remote.dto.CreateFixedExpenseMsiResponseDto
import com.dalvitra.finanzas.data.remote.dto.CreateProductRequestDto
import com.dalvitra.finanzas.data.remote.dto.CreateStoreRequestDto
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto
import com.dalvitra.finanzas.data.remote.dto.LiquidateCardDto
import com.dalvitra.finanzas.data.remote.dto.PeriodProjectionDto
import com.dalvitra.finanzas.data.remote.dto.DecisionResponseDto
import com.dalvitra.finanzas.data.remote.dto.DeletedFixedExpenseListDto
import com.dalvitra.finanzas.data.remote.dto.ExpensePageDto
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import com.dalvitra.finanzas.data.remote.dto.ExpenseResponseDto
import com.dalvitra.finanzas.data.remote.dto.GooglePurchaseRequestDto
import com.dalvitra.finanzas.data.remote.dto.IncomeRecordDto
import com.dalvitra.finanzas.data.remote.dto.IncomeScheduleEntryDto
import com.dalvitra.finanzas.data.remote.dto.LoginRequestDto
import com.dalvitra.finanzas.data.remote.dto.OnboardingRequestDto
import com.dalvitra.finanzas.data.remote.dto.OnboardingResponseDto
import com.dalvitra.finanzas.data.remote.dto.ProductListResponseDto
import com.dalvitra.finanzas.data.remote.dto.ProductResponseDto
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import com.dalvitra.finanzas.data.remote.dto.ProfileResponseDto
import com.dalvitra.finanzas.data.remote.dto.RegisterDeviceTokenRequestDto
import com.dalvitra.finanzas.data.remote.dto.RegisterRequestDto
import com.dalvitra.finanzas.data.remote.dto.RegisterResponseDto
import com.dalvitra.finanzas.data.remote.dto.RegisterVariableIncomeDto
import com.dalvitra.finanzas.data.remote.dto.ResetPasswordRequestDto
import com.dalvitra.finanzas.data.remote.dto.SavingsRecordDto
import com.dalvitra.finanzas.data.remote.dto.StoreListResponseDto
import com.dalvitra.finanzas.data.remote.dto.StoreResponseDto
import com.dalvitra.finanzas.data.remote.dto.StripeCheckoutIntentDto
import com.dalvitra.finanzas.data.remote.dto.StripeConfigDto
import com.dalvitra.finanzas.data.remote.dto.StripeConfirmRequestDto
import com.dalvitra.finanzas.data.remote.dto.SubscriptionStatusDto
import com.dalvitra.finanzas.data.remote.dto.UpdateCreditCardDto
import com.dalvitra.finanzas.data.remote.dto.UpdateExpenseRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateOpeningBalanceDto
import com.dalvitra.finanzas.data.remote.dto.UpdateProductRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateProfileRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateStoreRequestDto
import com.dalvitra.finanzas.data.remote.dto.VariableIncomeDto
import com.dalvitra.finanzas.data.remote.dto.VerifyCodeRequestDto
import java.math.BigDecimal
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's REST backend. The four auth paths are the ones AuthInterceptor sends without a token;
 * the other paths sit beside them under /api/v1/.
 */
interface ApiService {

    // --- Auth / session ---
    @POST("api/v1/auth/login")
    suspend fun login(@Body body: LoginRequestDto): AuthResponseDto

    /**
     * Unlike login, this returns RegisterResponseDto; among the sign-up calls only verifyCode
     * returns an AuthResponseDto.
     */
    @POST("api/v1/auth/register")
    suspend fun register(@Body body: RegisterRequestDto): RegisterResponseDto

    @POST("api/v1/auth/verify-code")
    suspend fun verifyCode(@Body body: VerifyCodeRequestDto): AuthResponseDto

    /**
     * The map is sent as a JSON object whose keys come from the caller rather than a dto, so a
     * misspelt key still compiles.
     */
    @POST("api/v1/auth/forgot-password")
    suspend fun requestPasswordReset(@Body body: Map<String, String>)

    @POST("api/v1/auth/reset-password")
    suspend fun resetPassword(@Body body: ResetPasswordRequestDto)

    @POST("api/v1/auth/anonymous")
    suspend fun createAnonymousAuth(@Body body: AnonymousAuthRequestDto): AnonymousAuthResponseDto

    /**
     * Uses the same map-body form as forgot-password, but the reply is a full AuthResponseDto like
     * login's.
     */
    @POST("api/v1/auth/refresh")
    suspend fun refreshToken(@Body body: Map<String, String>): AuthResponseDto

    /** Registers this device's push-notification token. */
    @POST("api/v1/devices")
    suspend fun registerDeviceToken(@Body body: RegisterDeviceTokenRequestDto)

    // --- Profile / onboarding ---
    @GET("api/v1/profile")
    suspend fun getProfile(): ProfileResponseDto

    /**
     * Takes the whole UpdateProfileRequestDto; the extension of the same name at the end of the
     * file builds that dto from named arguments, and Kotlin picks between them by the arguments
     * passed.
     */
    @PUT("api/v1/profile")
    suspend fun updateProfile(@Body body: UpdateProfileRequestDto): ProfileResponseDto

    @POST("api/v1/onboarding")
    suspend fun submitOnboarding(@Body body: OnboardingRequestDto): OnboardingResponseDto

    /**
     * This and the following PUTs under profile/ each send one piece of the profile instead of the
     * whole request dto.
     */
    @PUT("api/v1/profile/opening-balance")
    suspend fun updateOpeningBalance(@Body body: UpdateOpeningBalanceDto)

    /**
     * The list itself is the body, so it goes out as a bare JSON array of day-amount objects; an
     * empty list sends [].
     */
    @PUT("api/v1/profile/income-schedule")
    suspend fun updateIncomeSchedule(@Body entries: List<IncomeScheduleEntryDto>)

    @PUT("api/v1/profile/credit-card")
    suspend fun updateCreditCard(@Body body: UpdateCreditCardDto)

    @PUT("api/v1/profile/name")
    suspend fun updateName(@Body body: UpdateNameRequestDto)

    /** Body {"alias": ...}. */
    @PUT("api/v1/profile/alias")
    suspend fun updateAlias(@Body body: Map<String, String>)

    /** Body {"budgetPlan": NONE | FIFTY_THIRTY_TWENTY | SEVENTY_TWENTY_TEN}. */
    @PUT("api/v1/profile/budget-plan")
    suspend fun updateBudgetPlan(@Body body: Map<String, String>)

    @POST("api/v1/auth/change-password")
    suspend fun changePassword(@Body body: ChangePasswordRequestDto)

    @HTTP(method = "DELETE", path = "api/v1/account", hasBody = true)
    suspend fun deleteAccount(@Body body: DeleteAccountRequestDto)

    // --- Decision / dashboard ---
    @GET("api/v1/decision")
    suspend fun getDecision(@Query("days") days: Int? = null): DecisionResponseDto

    /**
     * The reply is a bare JSON array, read straight into a List with no wrapper dto.
     */
    @GET("api/v1/periods")
    suspend fun getAvailablePeriods(): List<PeriodProjectionDto>

    /**
     * Read as BigDecimal rather than Double like the dto amounts, so the decimal digits arrive
     * exactly as the server wrote them.
     */
    @GET("api/v1/balance")
    suspend fun getBalance(): BigDecimal?

    @GET("api/v1/sync/status")
    suspend fun getSyncStatus(): String?

    @GET("api/v1/alerts")
    suspend fun getAlerts(): String?

    // --- Expenses / history ---
    @POST("api/v1/expenses")
    suspend fun createExpense(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body body: ExpenseRequestDto
    ): ExpenseResponseDto

    /**
     * The path id is the server's String id, the value ExpenseResponseDto.id carries.
     */
    @PUT("api/v1/expenses/{id}")
    suspend fun updateExpense(@Path("id") remoteId: String, @Body body: UpdateExpenseRequestDto)

    /**
     * Unlike deleteEntry below, which takes no id, this removes the expense the caller names.
     */
    @DELETE("api/v1/expenses/{id}")
    suspend fun deleteExpense(@Path("id") remoteId: String)

    /**
     * The items arrive wrapped in ExpensePageDto, unlike getHistory, whose reply is a bare array.
     */
    @GET("api/v1/expenses")
    suspend fun getExpenses(): ExpensePageDto

    /** Removes the most recent expense entry. */
    @DELETE("api/v1/expenses/last")
    suspend fun deleteEntry()

    /**
     * sort is passed through as given; this interface fixes no allowed values, so the caller must
     * send ones the server accepts.
     */
    @GET("api/v1/expenses/history")
    suspend fun getHistory(@Query("sort") sort: String): List<ExpenseResponseDto>

    /** Sets the product on every listed expense. */
    @PUT("api/v1/products/{id}/expenses")
    suspend fun linkFavoriteProducts(@Body expenseIds: List<String>, @Path("id") productId: String)

    /**
     * Same wrapped shape as getExpenses; the ids it yields are the kind the products/{id}/expenses
     * PUT above takes in its list body.
     */
    @GET("api/v1/expenses/without-product")
    suspend fun getExpensesWithoutProduct(): ExpensePageDto

    // --- Products / stores ---
    @POST("api/v1/products")
    suspend fun createProduct(@Body body: CreateProductRequestDto): ProductResponseDto

    /**
     * Wrapped in ProductListResponseDto rather than sent as a bare list.
     */
    @GET("api/v1/products")
    suspend fun getProducts(): ProductListResponseDto

    /**
     * Changes product categories in bulk with one request, its details carried by the dto.
     */
    @PUT("api/v1/products/category")
    suspend fun updateProductsBulk(@Body body: BulkUpdateProductCategoryRequestDto)

    /**
     * Marking and unmarking share this path and differ only by method, POST here and DELETE below;
     * neither sends a body.
     */
    @POST("api/v1/products/{id}/favorite")
    suspend fun markProductFavorite(@Path("id") remoteId: String)

    @DELETE("api/v1/products/{id}/favorite")
    suspend fun unmarkProductFavorite(@Path("id") remoteId: String)

    @PUT("api/v1/products/{id}")
    suspend fun updateProduct(@Path("id") remoteId: String, @Body body: UpdateProductRequestDto)

    /**
     * Sends no query parameters; the reply is wrapped in StoreListResponseDto, like the product
     * list.
     */
    @GET("api/v1/stores")
    suspend fun searchStores(): StoreListResponseDto

    @POST("api/v1/stores")
    suspend fun createStore(@Body body: CreateStoreRequestDto): StoreResponseDto

    @PUT("api/v1/stores/{id}")
    suspend fun updateStore(@Path("id") remoteId: String, @Body body: UpdateStoreRequestDto)

    // --- Fixed expenses / MSI / credit card ---
    @POST("api/v1/fixed-expenses/msi")
    suspend fun createFixedExpenseMsi(@Body body: CreateFixedExpenseMsiRequestDto): CreateFixedExpenseMsiResponseDto

    /**
     * Posts to its own msi path, not under fixed-expenses, and returns nothing, unlike
     * createFixedExpenseMsi just above.
     */
    @POST("api/v1/msi")
    suspend fun createMsi(@Body body: MsiCreateDto)

    /**
     * Besides the id in the path, pausing sends a PauseFixedExpenseRequestDto body.
     */
    @PUT("api/v1/fixed-expenses/{id}/pause")
    suspend fun pauseFixedExpense(@Path("id") remoteId: String, @Body body: PauseFixedExpenseRequestDto)

    /**
     * Entries come wrapped under items; each entry's expenseId is the value the revive call below
     * takes in its path.
     */
    @GET("api/v1/fixed-expenses/deleted")
    suspend fun getDeletedFixedExpenses(): DeletedFixedExpenseListDto

    /** Puts a deleted fixed expense back among the profile's fixed expenses. */
    @POST("api/v1/fixed-expenses/deleted/{id}/revive")
    suspend fun reviveFixedExpense(@Path("id") expenseId: String)

    @GET("api/v1/credit-card/summary")
    suspend fun getCreditCardSummary(): CreditCardSummaryDto

    @GET("api/v1/credit-card/closing")
    suspend fun getCardClosing(): CardClosingDto

    @POST("api/v1/credit-card/liquidate")
    suspend fun liquidateCard(@Body body: LiquidateCardDto)

    // --- Incomes / savings ---
    @POST("api/v1/incomes/variable")
    suspend fun createVariableIncome(@Body body: RegisterVariableIncomeDto): VariableIncomeDto

    /**
     * Takes a server id; VariableIncomeEntity keeps it in remoteId, so a row whose remoteId is
     * still null has no id to send here.
     */
    @DELETE("api/v1/incomes/variable/{id}")
    suspend fun deleteVariableIncome(@Path("id") remoteId: String)

    /**
     * A bare JSON array, unlike the wrapped expense, product and store lists.
     */
    @GET("api/v1/incomes/variable")
    suspend fun getVariableIncomes(): List<VariableIncomeDto>

    /**
     * year goes out as an Int query value, and the reply is a bare array of per-period
     * IncomeRecordDto totals.
     */
    @GET("api/v1/incomes/annual")
    suspend fun getAnnualIncomes(@Query("year") year: Int): List<IncomeRecordDto>

    @GET("api/v1/savings")
    suspend fun getSavings(): List<SavingsRecordDto>

    // --- Subscription ---
    @GET("api/v1/subscription/stripe/config")
    suspend fun getStripeConfig(): StripeConfigDto

    /**
     * The checkout POST carries no body; confirmStripeSession below sends a
     * StripeConfirmRequestDto and returns the SubscriptionStatusDto that results.
     */
    @POST("api/v1/subscription/stripe/checkout-intent")
    suspend fun createStripeCheckoutIntent(): StripeCheckoutIntentDto

    @POST("api/v1/subscription/stripe/confirm")
    suspend fun confirmStripeSession(@Body body: StripeConfirmRequestDto): SubscriptionStatusDto

    /**
     * Status, refresh and sync all return SubscriptionStatusDto; status is a plain GET, while
     * refresh and sync are body-less POSTs.
     */
    @GET("api/v1/subscription/status")
    suspend fun getSubscriptionStatus(): SubscriptionStatusDto

    @POST("api/v1/subscription/refresh")
    suspend fun refreshSubscriptionStatus(): SubscriptionStatusDto

    @POST("api/v1/subscription/sync")
    suspend fun syncSubscriptionStatus(): SubscriptionStatusDto

    /**
     * Sends the Play product id and purchase token and gets back the same SubscriptionStatusDto as
     * the card checkout.
     */
    @POST("api/v1/subscription/google/verify")
    suspend fun verifyGooglePurchase(@Body body: GooglePurchaseRequestDto): SubscriptionStatusDto

    // --- Support ---
    /** The support form: reply address, message and the attached images (parts named "images"). */
    @Multipart
    @POST("api/v1/support")
    suspend fun sendSupportMessage(
        @Part("email") email: RequestBody,
        @Part("message") message: RequestBody,
        @Part images: List<MultipartBody.Part>
    )

    // --- App updates ---
    @GET("api/v1/app/latest-version")
    suspend fun getLatestAppVersion(): AppUpdateDto
}

// Outside the interface: Retrofit would take a body-bearing member of it for an endpoint.
/** The form PlannerViewModel calls: the profile fields as named arguments. */
suspend fun ApiService.updateProfile(
    name: String?, payDay: Int?, currency: String, frequency: String, monthlyIncome: Double,
    monthlySavings: Double, fixedExpenses: List<ProfileFixedExpenseDto>, email: String? = null,
    periodIncome: Double?, incomeSchedule: List<IncomeScheduleEntryDto>, creditCardCutDay: Int?,
    creditCardPaymentDay: Int?, savingsEnabled: Boolean
): ProfileResponseDto = updateProfile(
    UpdateProfileRequestDto(
        name, payDay, currency, frequency, monthlyIncome, monthlySavings, fixedExpenses, email,
        periodIncome, incomeSchedule, creditCardCutDay, creditCardPaymentDay, savingsEnabled
    )
)

