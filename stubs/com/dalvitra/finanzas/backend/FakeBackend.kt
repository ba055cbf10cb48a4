// Stand-in for the app's backend (the REST server behind ApiService, /api/v1/...): an in-memory JDK HttpServer on loopback.
package com.dalvitra.finanzas.backend

import account.data.expense.MsiCreateDto
import com.dalvitra.finanzas.data.remote.dto.*
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import java.util.Locale
import java.util.concurrent.Executors
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Accounts (anonymous per device, or registered with a PBKDF2-hashed password and an emailed
 * six-digit code), bearer tokens (401 when unknown or expired, 403 ACCOUNT_SUSPENDED for a
 * suspended account), and per account: profile, fixed expenses, expenses, products, stores,
 * incomes, savings and subscription. The decision is worked out from the stored figures of the
 * current pay period: income (the income schedule's pay dates when one is stored) + variable
 * income - fixed charges due - savings - spending, spread over the days left; card purchases are
 * listed by the card cycle they fall in and the pay period whose payment day charges them.
 * Billing never completes on its own: only [markPaid] (a test's call) pays.
 */
class FakeBackend {
    private val gson = Gson()
    private val random = SecureRandom()
    private val accounts = mutableListOf<Account>()
    private val sessions = HashMap<String, Session>()
    private val paid = HashSet<String>()
    /**
     * A random pk_test_ string made when this object is created. Stripe never issued it, so unlike
     * a real publishable key it cannot authenticate the Stripe SDK against Stripe's servers.
     */
    private val publishableKey = "pk_test_" + hex(12)
    private var server: HttpServer? = null
    private val pool = Executors.newCachedThreadPool { Thread(it, "fake-backend").apply { isDaemon = true } }

    private class Session(val account: Account, val expiresAt: Instant, val refresh: Boolean)
    private class Fail(val status: Int, val code: String, message: String) : Exception(message)

    private class Account(val id: String, var deviceId: String?) {
        var email: String? = null; var passwordHash: String? = null; var code: String? = null
        var emailVerified = false; var suspended = false; var onboardedOn: LocalDate? = null
        var name: String? = null; var currency = "MXN"; var payDay: Int? = null; var frequency = "MENSUAL"
        var monthlyIncome = 0.0; var monthlySavings = 0.0; var periodIncome: Double? = null
        var savingsEnabled = true; var zone: ZoneId = ZoneId.systemDefault()
        var openingBalance: Double? = null; var openingBalanceAnchorDate: String? = null
        var incomeSchedule = listOf<IncomeScheduleEntryDto>()
        var pendingFrequency: String? = null; var pendingFrom: LocalDate? = null
        var alias: String? = null; var budgetPlan = "NONE"
        var card = UpdateCreditCardDto(false, null, null)
        var closingSince: LocalDate? = null
        var fixed = listOf<ProfileFixedExpenseDto>()
        val deleted = mutableListOf<DeletedFixedExpenseDto>()
        val fixedAddedOn = HashMap<String, LocalDate>()
        val expenses = mutableListOf<ExpenseResponseDto>()
        val idempotency = HashMap<String, ExpenseResponseDto>()
        val products = mutableListOf<ProductResponseDto>()
        val stores = mutableListOf<StoreResponseDto>()
        val incomes = mutableListOf<VariableIncomeDto>()
        val setupIntents = HashSet<String>()
        val pushTokens = HashSet<String>()
        var subscription = SubscriptionStatusDto("FREE", false, null, null)
        var updatedAt: Instant = Instant.now()
        fun today(): LocalDate = LocalDate.now(zone)
        fun dateOf(instant: String): LocalDate = Instant.parse(instant).atZone(zone).toLocalDate()
    }

    /** Starts on a loopback port (0 = any free one) and returns the base URL, http://127.0.0.1:PORT/. */
    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        s.executor = pool
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/"
    }

    fun stop() { server?.stop(0); server = null }

    /** The code the server would have emailed for this registration (a test reads it here). */
    @Synchronized fun verificationCode(email: String): String? = accounts.find { it.email == email }?.code

    /** Suspends the account registered under this email. */
    @Synchronized fun suspendAccount(email: String) { accounts.first { it.email == email }.suspended = true }

    /** How many Stripe checkout intents (setup intents) the app has asked for. */
    @Synchronized fun checkoutIntents(): Int = accounts.sumOf { it.setupIntents.size }

    /** Marks a purchase token or Stripe setup intent as paid; nothing else ever does. */
    @Synchronized fun markPaid(reference: String) { paid.add(reference) }

    /** A support form as received: the account, reply address, message and each image's bytes. */
    class SupportMessage(val accountId: String, val email: String, val message: String, val images: List<ByteArray>)

    /** The support forms received, oldest first. */
    val supportMessages: MutableList<SupportMessage> = java.util.Collections.synchronizedList(mutableListOf())

    /** The release GET app/latest-version answers with; none (404) until one is set. */
    @Volatile var latestRelease: AppUpdateDto? = null

    /** The latest release's APK, served as app/download/{apkFileName}; the release's answer announces these bytes' SHA-256. */
    @Volatile var releaseApk: ByteArray = ByteArray(0)

    private fun handle(ex: HttpExchange) {
        // The update file, as DownloadManager fetches it: the release's APK bytes, no session needed.
        val apk = latestRelease?.apkFileName?.takeIf { ex.requestMethod == "GET" && ex.requestURI.path == "/api/v1/app/download/$it" }
        if (apk != null) {
            ex.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
            ex.sendResponseHeaders(200, releaseApk.size.toLong())
            ex.responseBody.use { it.write(releaseApk) }
            return
        }
        val (status, body) = try {
            synchronized(this) { 200 to route(ex) }
        } catch (f: Fail) {
            f.status to gson.toJson(mapOf("code" to f.code, "message" to f.message))
        } catch (e: Exception) {
            400 to gson.toJson(mapOf("code" to "BAD_REQUEST", "message" to (e.message ?: "Solicitud inválida")))
        }
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange): String {
        val segments = ex.requestURI.path.removePrefix("/api/v1/").trim('/').split('/')
        val ids = segments.filter { it !in LITERALS }
        val key = ex.requestMethod + " " + segments.joinToString("/") { if (it in LITERALS) it else "*" }
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val raw = ex.requestBody.readBytes()
        val text = raw.decodeToString()
        fun <T> body(type: Class<T>): T = gson.fromJson(text, type) ?: throw Fail(400, "BAD_REQUEST", "Falta el cuerpo")
        when (key) {
            "POST auth/anonymous" -> {
                val deviceId = body(AnonymousAuthRequestDto::class.java).deviceId
                val acc = accounts.find { it.deviceId == deviceId && it.email == null }
                    ?: Account(hex(8), deviceId).also { accounts.add(it) }
                if (acc.suspended) throw suspendedFail()
                val (token, expires) = issue(acc, Duration.ofDays(30), false)
                return json(AnonymousAuthResponseDto(token, expires.toString()))
            }
            "POST auth/register" -> {
                val req = body(RegisterRequestDto::class.java)
                if ('@' !in req.email || req.password.length < 6) throw Fail(400, "INVALID_DATA", "Email o contraseña inválidos")
                if (accounts.any { it.email == req.email && it.emailVerified }) throw Fail(409, "EMAIL_TAKEN", "Ya existe una cuenta con ese email")
                val acc = accounts.find { it.email == req.email }
                    ?: accounts.find { it.deviceId == req.deviceId && it.email == null }
                    ?: throw Fail(409, "SESSION_REQUIRED", "Sesión anónima no encontrada")
                acc.email = req.email
                acc.passwordHash = hash(req.password, ByteArray(16).also { random.nextBytes(it) })
                // The six-digit code is random 0..899999 plus 100000, so 100000 to 999999. It is
                // only stored on the account and no email is sent, although the reply says one
                // was; verificationCode is the only way to read it.
                acc.code = (random.nextInt(900000) + 100000).toString()
                acc.deviceId = null
                return json(RegisterResponseDto(req.email, "Te enviamos un código de verificación"))
            }
            "POST auth/verify-code" -> {
                val req = body(VerifyCodeRequestDto::class.java)
                val acc = accounts.find { it.email == req.email && it.code != null && it.code == req.code }
                    ?: throw Fail(400, "INVALID_CODE", "Código incorrecto o expirado")
                acc.code = null; acc.emailVerified = true
                return tokens(acc)
            }
            "POST auth/login" -> {
                val req = body(LoginRequestDto::class.java)
                val acc = accounts.find { it.email == req.email && it.emailVerified && checkPassword(req.password, it.passwordHash!!) }
                    ?: throw Fail(401, "INVALID_CREDENTIALS", "Email o contraseña incorrectos")
                if (acc.suspended) throw suspendedFail()
                return tokens(acc)
            }
            "POST auth/forgot-password" -> {
                val email = JsonParser.parseString(text).asJsonObject.get("email")?.asString
                val acc = accounts.find { it.email == email && it.emailVerified }
                    ?: throw Fail(404, "NOT_FOUND", "No hay una cuenta con ese email")
                // As at registration, the new code replaces any earlier one and is sent nowhere;
                // verificationCode returns it.
                acc.code = (random.nextInt(900000) + 100000).toString()
                return json(mapOf("message" to "Te enviamos un código"))
            }
            "POST auth/reset-password" -> {
                val req = body(ResetPasswordRequestDto::class.java)
                val acc = accounts.find { it.email == req.email && it.emailVerified && it.code != null && it.code == req.code }
                    ?: throw Fail(400, "INVALID_CODE", "Código incorrecto o expirado")
                if (req.newPassword.length < 6) throw Fail(400, "INVALID_DATA", "La contraseña debe tener al menos 6 caracteres")
                acc.passwordHash = hash(req.newPassword, ByteArray(16).also { random.nextBytes(it) })
                acc.code = null
                return json(mapOf("message" to "Contraseña actualizada"))
            }
            "GET app/latest-version" -> return json((latestRelease ?: throw notFound()).copy(
                sha256 = MessageDigest.getInstance("SHA-256").digest(releaseApk).joinToString("") { "%02x".format(it) }))
            "POST auth/refresh" -> {
                val old = JsonParser.parseString(text).asJsonObject.get("refreshToken")?.asString
                val s = old?.let { sessions[it] }?.takeIf { it.refresh && it.expiresAt.isAfter(Instant.now()) }
                    ?: throw Fail(401, "UNAUTHORIZED", "Sesión expirada")
                sessions.remove(old)
                if (s.account.suspended) throw suspendedFail()
                return tokens(s.account)
            }
        }
        val acc = authenticate(ex)
        acc.pendingFrom?.takeIf { it <= acc.today() }?.let { acc.frequency = acc.pendingFrequency!!; acc.pendingFrequency = null; acc.pendingFrom = null }
        if (ex.requestMethod != "GET") acc.updatedAt = Instant.now()
        return when (key) {
            "GET profile" -> json(profile(acc))
            "PUT profile" -> {
                val req = body(UpdateProfileRequestDto::class.java)
                acc.name = req.name ?: acc.name; acc.payDay = req.payDay; acc.currency = req.currency
                acc.frequency = req.frequency; acc.monthlyIncome = req.monthlyIncome; acc.monthlySavings = req.monthlySavings
                acc.periodIncome = req.periodIncome; acc.incomeSchedule = req.incomeSchedule.orEmpty()
                acc.card = acc.card.copy(cutDay = req.creditCardCutDay, paymentDay = req.creditCardPaymentDay)
                acc.savingsEnabled = req.savingsEnabled
                if (req.email != null) acc.email = req.email
                val kept = req.fixedExpenses.orEmpty().map { it.copy(id = it.id ?: hex(8)) }
                for (gone in acc.fixed.filter { old -> kept.none { it.id == old.id } }) {
                    acc.deleted.add(DeletedFixedExpenseDto(gone.id!!, gone.name, gone.amount, gone.category ?: "Otro",
                        gone.paymentMethod, nextDue(acc, gone, acc.today())?.toString() ?: acc.today().toString(), false))
                }
                acc.fixed = kept; kept.forEach { acc.fixedAddedOn.putIfAbsent(it.id!!, acc.today()) }
                json(profile(acc))
            }
            "POST onboarding" -> {
                val req = body(OnboardingRequestDto::class.java)
                acc.monthlyIncome = req.monthlyIncome; acc.payDay = req.payDay; acc.currency = req.currency
                acc.monthlySavings = req.monthlySavings
                // Once onboarded, a new pay frequency starts with the next period of the current one.
                val frequency = req.frequency ?: "MENSUAL"
                val from = if (acc.onboardedOn != null && frequency != acc.frequency) period(acc, acc.today()).second.plusDays(1) else null
                if (from == null) acc.frequency = frequency else { acc.pendingFrequency = frequency; acc.pendingFrom = from }
                acc.name = req.name ?: acc.name
                acc.zone = runCatching { ZoneId.of(req.timezone) }.getOrDefault(acc.zone)
                acc.fixed = req.fixedExpenses.orEmpty().map {
                    ProfileFixedExpenseDto(it.id ?: hex(8), it.name, it.amount, it.dueDay, it.paymentMethod ?: "CASH",
                        it.category, acc.fixed.any { f -> f.id == it.id && f.paused }, it.intervalMonths.coerceAtLeast(1), anchorDate = it.anchorDate,
                        endDate = it.endDate, chargeInCurrentPeriod = it.chargeInCurrentPeriod)
                }
                acc.fixed.forEach { acc.fixedAddedOn.putIfAbsent(it.id!!, acc.today()) }
                req.openingBalance?.let { acc.openingBalance = it; acc.openingBalanceAnchorDate = acc.today().toString() }
                acc.onboardedOn = acc.onboardedOn ?: acc.today()
                json(OnboardingResponseDto("OK", true, from?.toString()))
            }
            "PUT profile/opening-balance" -> {
                acc.openingBalance = body(UpdateOpeningBalanceDto::class.java).amount
                acc.openingBalanceAnchorDate = acc.today().toString()
                "{}"
            }
            "PUT profile/income-schedule" -> {
                acc.incomeSchedule = gson.fromJson(text, Array<IncomeScheduleEntryDto>::class.java).toList(); "{}"
            }
            "PUT profile/credit-card" -> {
                val req = body(UpdateCreditCardDto::class.java)
                // Turning the card off opens its closing: what was bought since the last cut is still owed.
                acc.closingSince = if (req.enabled) null else if (acc.card.enabled) cutDate(acc, acc.today()) else acc.closingSince
                acc.card = req; "{}"
            }
            "PUT profile/name" -> { acc.name = body(UpdateNameRequestDto::class.java).name.takeIf { it.isNotBlank() } ?: throw Fail(400, "INVALID_DATA", "Escribe un nombre"); "{}" }
            "PUT profile/alias" -> { acc.alias = JsonParser.parseString(text).asJsonObject.get("alias")?.asString; "{}" }
            "PUT profile/budget-plan" -> {
                val plan = JsonParser.parseString(text).asJsonObject.get("budgetPlan")?.asString
                acc.budgetPlan = plan?.takeIf { it in setOf("NONE", "FIFTY_THIRTY_TWENTY", "SEVENTY_TWENTY_TEN") }
                    ?: throw Fail(400, "INVALID_DATA", "Plan desconocido"); "{}"
            }
            "POST auth/change-password" -> {
                val req = body(ChangePasswordRequestDto::class.java)
                if (acc.passwordHash == null || !checkPassword(req.currentPassword, acc.passwordHash!!)) throw Fail(401, "INVALID_CREDENTIALS", "Contraseña actual incorrecta")
                if (req.newPassword.length < 6) throw Fail(400, "INVALID_DATA", "La contraseña debe tener al menos 6 caracteres")
                acc.passwordHash = hash(req.newPassword, ByteArray(16).also { random.nextBytes(it) }); "{}"
            }
            "DELETE account" -> {
                val req = body(DeleteAccountRequestDto::class.java)
                if (acc.passwordHash == null || !checkPassword(req.password, acc.passwordHash!!)) throw Fail(400, "INVALID_CREDENTIALS", "Contraseña incorrecta")
                accounts.remove(acc); sessions.values.removeIf { it.account === acc }; "{}"
            }
            "PUT fixed-expenses/*/pause" -> {
                val paused = body(PauseFixedExpenseRequestDto::class.java).paused
                if (acc.fixed.none { it.id == ids[0] }) throw notFound()
                acc.fixed = acc.fixed.map { if (it.id == ids[0]) it.copy(paused = paused) else it }; "{}"
            }
            "GET decision" -> json(decision(acc, query["days"]?.toInt()))
            "GET periods" -> json(periodsSinceOnboarding(acc).map { (start, end) -> projection(acc, start, end, remaining(acc, start, end, end)) })
            "GET balance" -> {
                val (start, end) = period(acc, acc.today())
                json(money((acc.openingBalance ?: 0.0) + remaining(acc, start, end, end)))
            }
            "GET sync/status" -> json(acc.updatedAt.toString())
            "GET alerts" -> json(listOfNotNull(
                acc.deleted.count { !it.reviewed }.takeIf { it > 0 }?.let { "$it gastos fijos eliminados" },
                acc.expenses.count { it.productId == null }.takeIf { it > 0 }?.let { "$it gastos sin producto" }
            ).joinToString(" · "))
            "POST expenses" -> {
                val idem = ex.requestHeaders.getFirst("Idempotency-Key")
                idem?.let { acc.idempotency[it] }?.let { return json(it) }
                val req = body(ExpenseRequestDto::class.java)
                if (req.amount <= 0) throw Fail(400, "INVALID_AMOUNT", "El monto debe ser mayor a cero")
                val product = req.productId?.let { id -> acc.products.find { it.productId == id } }
                val store = req.storeId?.let { id -> acc.stores.find { it.storeId == id } }
                val date = acc.dateOf(req.occurredAt)
                val e = ExpenseResponseDto(hex(8), req.amount, req.category, req.description, req.occurredAt,
                    req.paymentMethod, product?.productId, product?.name, product?.category, store?.storeId, store?.name,
                    "MANUAL", false, if (req.paymentMethod == "CARD" && acc.card.enabled) cardChargeDate(acc, date)?.toString() else null)
                acc.expenses.add(e)
                idem?.let { acc.idempotency[it] = e }
                json(e)
            }
            "PUT expenses/*" -> {
                val req = body(UpdateExpenseRequestDto::class.java)
                val i = acc.expenses.indexOfFirst { it.id == ids[0] }.takeIf { it >= 0 } ?: throw notFound()
                if (req.amount <= 0) throw Fail(400, "INVALID_AMOUNT", "El monto debe ser mayor a cero")
                val product = req.productId?.let { id -> acc.products.find { it.productId == id } }
                val store = req.storeId?.let { id -> acc.stores.find { it.storeId == id } }
                val old = acc.expenses[i]
                acc.expenses[i] = old.copy(amount = req.amount, category = req.category, paymentMethod = req.paymentMethod ?: old.paymentMethod,
                    occurredAt = req.occurredAt ?: old.occurredAt, productId = product?.productId, productName = product?.name,
                    productCategory = product?.category, storeId = store?.storeId, storeName = store?.name)
                "{}"
            }
            "DELETE expenses/last" -> { if (acc.expenses.isEmpty()) throw notFound(); acc.expenses.removeAt(acc.expenses.lastIndex); "{}" }
            "DELETE expenses/*" -> { if (!acc.expenses.removeIf { it.id == ids[0] }) throw notFound(); "{}" }
            "GET expenses" -> json(ExpensePageDto(acc.expenses.sortedByDescending { Instant.parse(it.occurredAt) }))
            "GET expenses/history" -> {
                val asc = acc.expenses.sortedBy { Instant.parse(it.occurredAt) }
                json(if (query["sort"]?.endsWith("_desc") == true) asc.reversed() else asc)
            }
            "PUT products/*/expenses" -> {
                val expenseIds = gson.fromJson(text, Array<String>::class.java).toSet()
                val p = acc.products.find { it.productId == ids[0] } ?: throw notFound()
                acc.expenses.replaceAll { if (it.id in expenseIds) it.copy(productId = p.productId, productName = p.name, productCategory = p.category) else it }
                "{}"
            }
            "GET expenses/without-product" -> json(ExpensePageDto(acc.expenses.filter { it.productId == null }))
            "POST products" -> {
                val req = body(CreateProductRequestDto::class.java)
                val p = acc.products.find { it.name.equals(req.name.trim(), ignoreCase = true) }
                    ?: ProductResponseDto(hex(8), req.name.trim(), req.category ?: "Otro", false).also { acc.products.add(it) }
                json(withPopularity(acc, p))
            }
            "GET products" -> json(ProductListResponseDto(acc.products.map { withPopularity(acc, it) }))
            "PUT products/category" -> {
                val req = body(BulkUpdateProductCategoryRequestDto::class.java)
                acc.products.replaceAll { if (it.productId in req.productIds) it.copy(category = req.category) else it }
                "{}"
            }
            "POST products/*/favorite", "DELETE products/*/favorite" ->
                updateProduct(acc, ids[0]) { it.copy(favorite = ex.requestMethod == "POST") }
            "PUT products/*" -> {
                val req = body(UpdateProductRequestDto::class.java)
                updateProduct(acc, ids[0]) { it.copy(name = req.name ?: it.name, category = req.category ?: it.category, popular = req.isPopular ?: it.popular) }
            }
            "GET stores" -> json(StoreListResponseDto(acc.stores.toList()))
            "POST stores" -> {
                val name = body(CreateStoreRequestDto::class.java).name.trim()
                json(acc.stores.find { it.name.equals(name, ignoreCase = true) }
                    ?: StoreResponseDto(hex(8), name, false).also { acc.stores.add(it) })
            }
            "PUT stores/*" -> {
                val i = acc.stores.indexOfFirst { it.storeId == ids[0] }.takeIf { it >= 0 } ?: throw notFound()
                body(UpdateStoreRequestDto::class.java).isPopular?.let { acc.stores[i] = acc.stores[i].copy(popular = it) }
                "{}"
            }
            "POST fixed-expenses/msi" -> {
                val req = body(CreateFixedExpenseMsiRequestDto::class.java)
                val f = addInstallments(acc, req.name, req.category, "CARD", req.monthlyAmount, req.installments, LocalDate.parse(req.purchaseDate))
                json(CreateFixedExpenseMsiResponseDto(f.id!!, req.installments, f.endDate!!))
            }
            "POST msi" -> {
                val req = body(MsiCreateDto::class.java)
                addInstallments(acc, req.merchant, null, req.tag, req.monthlyAmount.toDouble(), req.installments, req.firstChargeDate)
                "{}"
            }
            "GET fixed-expenses/deleted" -> json(DeletedFixedExpenseListDto(acc.deleted.toList()))
            "POST fixed-expenses/deleted/*/revive" -> {
                val d = acc.deleted.find { it.expenseId == ids[0] } ?: throw notFound()
                acc.deleted.remove(d)
                acc.fixed = acc.fixed + ProfileFixedExpenseDto(d.expenseId, d.name, d.amount, LocalDate.parse(d.occurrenceDate).dayOfMonth,
                    d.paymentMethod, d.category)
                "{}"
            }
            "GET credit-card/summary" -> json(cardSummary(acc))
            "GET credit-card/closing" -> {
                val msiEnd = acc.fixed.mapNotNull { f -> f.endDate?.takeIf { f.totalInstallments != null } }.maxOrNull()
                val since = acc.closingSince ?: acc.card.cutDay?.let { cutDate(acc, acc.today()) }
                val pending = acc.expenses.filter { it.paymentMethod == "CARD" && since != null && acc.dateOf(it.occurredAt) > since }
                json(CardClosingDto(acc.closingSince != null, acc.closingSince?.toString(), money(pending.sumOf { it.amount }), pending.size,
                    msiEnd != null && LocalDate.parse(msiEnd) >= acc.today(), msiEnd))
            }
            "POST credit-card/liquidate" -> {
                val req = body(LiquidateCardDto::class.java)
                val since = acc.closingSince ?: throw Fail(409, "NO_ACTIVE_CLOSING", "No hay un cierre de tarjeta en curso")
                val paidOn = runCatching { LocalDate.parse(req.fecha) }.getOrNull()
                if (paidOn == null || paidOn > acc.today() || paidOn < since) throw Fail(400, "INVALID_DATE", "La fecha de pago no es válida")
                // Paying the installments off ends them on the payment day.
                if (req.incluirMsi) acc.fixed = acc.fixed.map { f ->
                    if (f.totalInstallments != null && f.paymentMethod == "CARD" && (f.endDate == null || LocalDate.parse(f.endDate) > paidOn)) f.copy(endDate = "$paidOn") else f
                }
                acc.closingSince = null; "{}"
            }
            "POST incomes/variable" -> {
                val req = body(RegisterVariableIncomeDto::class.java)
                if (req.amount <= 0) throw Fail(400, "INVALID_AMOUNT", "El monto debe ser mayor a cero")
                json(VariableIncomeDto(hex(8), req.amount, req.description, Instant.now().toString()).also { acc.incomes.add(it) })
            }
            "DELETE incomes/variable/*" -> { if (!acc.incomes.removeIf { it.id == ids[0] }) throw notFound(); "{}" }
            "GET incomes/variable" -> json(acc.incomes.toList())
            "GET incomes/annual" -> {
                val year = query["year"]?.toInt() ?: acc.today().year
                json(periodsSinceOnboarding(acc).filter { it.first.year == year }.map { (start, end) ->
                    val fixedIncome = periodIncome(acc, start, end); val variable = variableIncome(acc, start, end)
                    val fixed = dues(acc, start, end).sumOf { it.second.amount }; val spent = spent(acc, start, end)
                    IncomeRecordDto("$start", "$start", "$end", fixedIncome, variable, money(fixedIncome + variable), money(fixed), spent, money(fixed + spent))
                })
            }
            "GET savings" -> json(periodsSinceOnboarding(acc).map { (s, e) -> SavingsRecordDto("$s", "$s", "$e", periodSavings(acc)) })
            "POST support" -> {
                val parts = multipart(ex.requestHeaders.getFirst("Content-Type"), raw)
                fun field(name: String) = parts.firstOrNull { it.first == name }?.second?.decodeToString().orEmpty()
                val email = field("email").trim(); val message = field("message")
                if ('@' !in email || message.isBlank() || message.length > 2000) throw Fail(400, "INVALID_DATA", "Correo o mensaje inválido")
                // The form stays in supportMessages in memory; nothing is forwarded to support or
                // to the reply address.
                supportMessages.add(SupportMessage(acc.id, email, message, parts.filter { it.first == "images" }.map { it.second }))
                "{}"
            }
            "GET subscription/stripe/config" -> json(StripeConfigDto(publishableKey))
            "POST subscription/stripe/checkout-intent" -> {
                // These seti_, cus_ and ek_test_ values are random strings made here, not objects
                // created through Stripe's API, so Stripe's servers know none of them, unlike the
                // ids of a real setup intent, customer and ephemeral key. Only the intent id is
                // remembered, in setupIntents.
                val intent = "seti_" + hex(12)
                acc.setupIntents.add(intent)
                json(StripeCheckoutIntentDto("cus_" + acc.id, "ek_test_" + hex(16), intent + "_secret_" + hex(12)))
            }
            "POST subscription/stripe/confirm" -> {
                val intent = body(StripeConfirmRequestDto::class.java).setupIntentId
                // The intent is never looked up at Stripe: being in this account's setupIntents is
                // the only check, and charge then decides by the paid set alone.
                if (intent !in acc.setupIntents) throw notFound()
                json(charge(acc, intent, "STRIPE"))
            }
            "POST devices" -> { acc.pushTokens.add(body(RegisterDeviceTokenRequestDto::class.java).token); "{}" }
            "GET subscription/status", "POST subscription/refresh", "POST subscription/sync" -> json(subscription(acc))
            "POST subscription/google/verify" -> json(charge(acc, body(GooglePurchaseRequestDto::class.java).purchaseToken, "GOOGLE_PLAY"))
            else -> throw Fail(404, "NOT_FOUND", "Ruta desconocida: $key")
        }
    }

    // --- accounts and tokens ---

    private fun authenticate(ex: HttpExchange): Account {
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val s = token?.let { sessions[it] }?.takeIf { !it.refresh && it.expiresAt.isAfter(Instant.now()) }
            ?: throw Fail(401, "UNAUTHORIZED", "Token inválido o expirado")
        if (s.account.suspended) throw suspendedFail()
        return s.account
    }

    private fun issue(acc: Account, ttl: Duration, refresh: Boolean): Pair<String, Instant> {
        val token = hex(32); val expires = Instant.now().plus(ttl)
        sessions[token] = Session(acc, expires, refresh)
        return token to expires
    }

    private fun tokens(acc: Account): String {
        val (access, accessExp) = issue(acc, Duration.ofHours(1), false)
        val (refresh, refreshExp) = issue(acc, Duration.ofDays(30), true)
        return json(AuthResponseDto(access, accessExp.toString(), refresh, refreshExp.toString()))
    }

    private fun hash(password: String, salt: ByteArray): String {
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded
        return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(key)
    }

    private fun checkPassword(password: String, stored: String): Boolean {
        val salt = Base64.getDecoder().decode(stored.substringBefore(':'))
        return MessageDigest.isEqual(hash(password, salt).toByteArray(), stored.toByteArray())
    }

    private fun suspendedFail() = Fail(403, "ACCOUNT_SUSPENDED", "Tu cuenta ha sido suspendida")
    private fun notFound() = Fail(404, "NOT_FOUND", "No encontrado")

    private fun profile(acc: Account) = ProfileResponseDto(
        acc.currency, acc.payDay, acc.frequency, acc.monthlyIncome, acc.monthlySavings,
        acc.fixed.map { f -> f.totalInstallments?.let { f.copy(installmentsPaid = installmentsPaid(acc, f)) } ?: f }, acc.onboardedOn != null,
        acc.email, acc.emailVerified, acc.card.enabled, acc.card.cutDay, acc.savingsEnabled, acc.card.paymentDay,
        acc.periodIncome, acc.subscription.status, acc.subscription.isPremium, acc.incomeSchedule, acc.name,
        lastClosedCicloRemainder = acc.openingBalance, openingBalanceAnchorDate = acc.openingBalanceAnchorDate,
        budgetPlan = acc.budgetPlan
    )

    private fun subscription(acc: Account): SubscriptionStatusDto {
        val s = acc.subscription
        if (s.isPremium && s.expiresAt != null && Instant.parse(s.expiresAt).isBefore(Instant.now())) {
            acc.subscription = s.copy(status = "EXPIRED", isPremium = false)
        }
        return acc.subscription
    }

    /** Premium for a month when the reference was paid; otherwise the payment counts as rejected. */
    private fun charge(acc: Account, reference: String, source: String): SubscriptionStatusDto {
        acc.subscription = if (reference in paid) {
            SubscriptionStatusDto("ACTIVE", true, Instant.now().plus(Duration.ofDays(30)).toString(), source)
        } else {
            acc.subscription.copy(lastPaymentRejected = true)
        }
        return subscription(acc)
    }

    // --- products, fixed expenses, card ---

    private fun withPopularity(acc: Account, p: ProductResponseDto) =
        p.copy(popular = p.popular || acc.expenses.count { it.productId == p.productId } >= 3)

    private fun updateProduct(acc: Account, id: String, change: (ProductResponseDto) -> ProductResponseDto): String {
        val i = acc.products.indexOfFirst { it.productId == id }.takeIf { it >= 0 } ?: throw notFound()
        acc.products[i] = change(acc.products[i])
        return "{}"
    }

    private fun addInstallments(acc: Account, name: String, category: String?, method: String, monthly: Double, count: Int, first: LocalDate): ProfileFixedExpenseDto {
        if (count < 1 || monthly <= 0) throw Fail(400, "INVALID_DATA", "Meses o monto inválidos")
        val f = ProfileFixedExpenseDto(hex(8), name, monthly, first.dayOfMonth, method, category, anchorDate = "$first",
            endDate = first.plusMonths(count - 1L).toString(), totalInstallments = count, installmentsPaid = 0)
        acc.fixed = acc.fixed + f; acc.fixedAddedOn[f.id!!] = acc.today()
        return f
    }

    /** Day [day] of month [m], or the month's last day when it is shorter. */
    private fun at(m: YearMonth, day: Int) = m.atDay(minOf(day, m.lengthOfMonth()))

    /** The last card cut on or before [date]. */
    private fun cutDate(acc: Account, date: LocalDate): LocalDate {
        val cut = acc.card.cutDay ?: return date
        return at(YearMonth.from(date), cut).let { if (it <= date) it else at(YearMonth.from(date).minusMonths(1), cut) }
    }

    /** A card purchase is charged on the first payment day after the cut that closes its cycle. */
    private fun cardChargeDate(acc: Account, date: LocalDate): LocalDate? {
        val cut = acc.card.cutDay ?: return null; val pay = acc.card.paymentDay ?: return null
        val closing = at(YearMonth.from(date), cut).let { if (it >= date) it else at(YearMonth.from(date).plusMonths(1), cut) }
        return at(YearMonth.from(closing), pay).let { if (it > closing) it else at(YearMonth.from(closing).plusMonths(1), pay) }
    }

    private fun cardSummary(acc: Account): CreditCardSummaryDto {
        val cut = cutDate(acc, acc.today()); val previousCut = cutDate(acc, cut.minusDays(1))
        val card = acc.expenses.filter { it.paymentMethod == "CARD" }
        val current = money(card.filter { acc.dateOf(it.occurredAt) > cut }.sumOf { it.amount })
        val previous = money(card.filter { acc.dateOf(it.occurredAt).let { d -> d > previousCut && d <= cut } }.sumOf { it.amount })
        val cardFixed = money(acc.fixed.filter { it.paymentMethod == "CARD" && !it.paused }.sumOf { it.amount })
        val above = previous > 0 && current > previous
        return CreditCardSummaryDto(acc.card.enabled, acc.card.cutDay, acc.card.paymentDay, current, previous,
            if (above) "HIGH" else "NORMAL", if (above) "Llevas más que en todo el ciclo anterior" else null,
            money(current + cardFixed), cardFixed, money(nextPeriodCardItems(acc).sumOf { it.amount }))
    }

    // --- periods and the decision ---

    /** The pay period holding [date]: a week (SEMANAL), a half month (QUINCENAL) or a month from the pay day. */
    private fun period(acc: Account, date: LocalDate): Pair<LocalDate, LocalDate> = when (acc.frequency) {
        "SEMANAL" -> {
            val start = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.of((acc.payDay ?: 1).coerceIn(1, 7))))
            start to start.plusDays(6)
        }
        "QUINCENAL" -> if (date.dayOfMonth <= 15) date.withDayOfMonth(1) to date.withDayOfMonth(15)
            else date.withDayOfMonth(16) to date.with(TemporalAdjusters.lastDayOfMonth())
        else -> {
            fun anchor(m: YearMonth) = at(m, acc.payDay ?: 1)
            val start = anchor(YearMonth.from(date)).let { if (it <= date) it else anchor(YearMonth.from(date).minusMonths(1)) }
            start to anchor(YearMonth.from(start).plusMonths(1)).minusDays(1)
        }
    }

    private fun periodsSinceOnboarding(acc: Account): List<Pair<LocalDate, LocalDate>> {
        val first = acc.onboardedOn ?: return emptyList()
        return generateSequence(period(acc, first)) { p -> period(acc, p.second.plusDays(1)).takeIf { it.first <= acc.today() } }.toList()
    }

    private fun factor(acc: Account) = when (acc.frequency) { "SEMANAL" -> 12.0 / 52; "QUINCENAL" -> 0.5; else -> 1.0 }
    /** The period's income: the stored period income, else the schedule's pay dates inside the period, else the monthly income's share. */
    private fun periodIncome(acc: Account, start: LocalDate, end: LocalDate) =
        money(acc.periodIncome ?: scheduledIncome(acc, start, end) ?: (acc.monthlyIncome * factor(acc)))

    /** The schedule's pay dates in [start]..[end]: days of the month, or for SEMANAL a weekday whose rows are the month's weeks in order. */
    private fun scheduledIncome(acc: Account, start: LocalDate, end: LocalDate): Double? {
        val rows = acc.incomeSchedule.takeIf { it.isNotEmpty() } ?: return null
        val days = generateSequence(start) { it.plusDays(1) }.takeWhile { it <= end }
        if (acc.frequency == "SEMANAL") {
            return days.filter { it.dayOfWeek.value == rows.first().day }.sumOf { rows[minOf((it.dayOfMonth - 1) / 7, rows.size - 1)].amount }
        }
        return days.sumOf { d -> rows.filter { at(YearMonth.from(d), it.day) == d }.sumOf { it.amount } }
    }
    private fun periodSavings(acc: Account) = if (acc.savingsEnabled) money(acc.monthlySavings * factor(acc)) else 0.0
    private fun variableIncome(acc: Account, from: LocalDate, to: LocalDate) =
        money(acc.incomes.filter { acc.dateOf(it.occurredAt) in from..to }.sumOf { it.amount })
    private fun spent(acc: Account, from: LocalDate, to: LocalDate) =
        money(acc.expenses.filter { acc.dateOf(it.occurredAt) in from..to }.sumOf { it.amount })

    /** Each due date of a live fixed expense inside [from]..[to] (every intervalMonths from its anchor, until its end date). */
    private fun dues(acc: Account, from: LocalDate, to: LocalDate): List<Pair<LocalDate, ProfileFixedExpenseDto>> =
        acc.fixed.filter { !it.paused }.flatMap { f ->
            val anchor = f.anchorDate?.let(LocalDate::parse); val end = f.endDate?.let(LocalDate::parse)
            generateSequence(YearMonth.from(from)) { it.plusMonths(1) }.takeWhile { it <= YearMonth.from(to) }
                .map { at(it, f.dueDay ?: 1) }
                .filter { d -> d in from..to && (end == null || d <= end) && !(f.chargeInCurrentPeriod == false && addedPeriod(acc, f)?.let { d in it.first..it.second } == true) &&
                    (anchor == null || (d >= anchor.withDayOfMonth(1) &&
                    ChronoUnit.MONTHS.between(YearMonth.from(anchor), YearMonth.from(d)) % f.intervalMonths.coerceAtLeast(1) == 0L)) }
                .map { it to f }.toList()
        }

    /** The pay period in which the fixed expense was first stored. */
    private fun addedPeriod(acc: Account, f: ProfileFixedExpenseDto) = acc.fixedAddedOn[f.id]?.let { period(acc, it) }

    /** The charges of an installment plan from its first date up to today (or its end, when paid off earlier). */
    private fun installmentsPaid(acc: Account, f: ProfileFixedExpenseDto): Int {
        val first = LocalDate.parse(f.anchorDate ?: return 0); val last = minOf(acc.today(), f.endDate?.let(LocalDate::parse) ?: acc.today())
        return generateSequence(YearMonth.from(first)) { it.plusMonths(1) }.map { at(it, f.dueDay ?: first.dayOfMonth) }
            .takeWhile { it <= last }.count { it >= first }.coerceAtMost(f.totalInstallments ?: Int.MAX_VALUE)
    }

    private fun nextDue(acc: Account, f: ProfileFixedExpenseDto, from: LocalDate) =
        dues(acc, from, from.plusYears(1)).firstOrNull { it.second.id == f.id }?.first

    /** What is left of the period up to [spentUntil]: income + variable income - fixed due - savings - spending. */
    private fun remaining(acc: Account, start: LocalDate, end: LocalDate, spentUntil: LocalDate) =
        money(periodIncome(acc, start, end) + variableIncome(acc, start, end) - dues(acc, start, end).sumOf { it.second.amount } -
            periodSavings(acc) - spent(acc, start, spentUntil))

    private fun decision(acc: Account, days: Int?): DecisionResponseDto {
        if (acc.onboardedOn == null) throw Fail(409, "ONBOARDING_REQUIRED", "Completa tu perfil primero")
        val today = acc.today(); val (start, end) = period(acc, today)
        val income = periodIncome(acc, start, end); val variable = variableIncome(acc, start, end)
        val due = dues(acc, start, end); val fixed = money(due.sumOf { it.second.amount })
        val savings = periodSavings(acc); val spentToday = spent(acc, today, today); val spentAll = spent(acc, start, end)
        val daysLeft = (days ?: (ChronoUnit.DAYS.between(today, end) + 1).toInt()).coerceAtLeast(1)
        val daily = money(remaining(acc, start, end, today.minusDays(1)) / daysLeft)
        val left = remaining(acc, start, end, end)
        val total = income + variable
        fun pct(x: Double) = if (total > 0) Math.round(x / total * 100).toInt() else 0
        val (nextStart, nextEnd) = period(acc, end.plusDays(1))
        val item = { p: Pair<LocalDate, ProfileFixedExpenseDto> -> FixedExpenseItemDto(p.second.name, p.second.amount, p.first.dayOfMonth, p.second.category) }
        val used = pct(fixed + savings + spentAll)
        return DecisionResponseDto(
            availableToday = money(daily - spentToday), dailyBudget = daily, todayExpensesTotal = spentToday,
            financialState = if (left < 0) "CRITICAL" else if (daily <= 0) "NO_MARGIN" else if (used > 80) "WARNING" else "POSITIVE",
            confidenceLevel = acc.expenses.map { acc.dateOf(it.occurredAt) }.distinct().size.let { if (it < 7) "LOW" else if (it < 30) "MEDIUM" else "HIGH" },
            calculationMode = "PERIOD",
            explanation = "Ingreso ${cash(total)} - fijos ${cash(fixed)} - ahorro ${cash(savings)} - gastado ${cash(spentAll - spentToday)}, repartido en $daysLeft días",
            nextPayments = due.filter { it.first >= today }.map { NextPaymentDto(it.second.name, it.first.toString(), it.second.amount) },
            daysWithExpenseData = acc.expenses.map { acc.dateOf(it.occurredAt) }.distinct().size,
            monthlySavings = savings, monthlyRemaining = left, monthlyIncome = income, totalFixedExpenses = fixed,
            totalVariableExpenses = spentAll, expensesPercent = pct(fixed + spentAll), savingsPercent = pct(savings),
            remainingPercent = pct(left), variableIncomeTotal = variable, isPeriodMode = acc.frequency != "MENSUAL",
            nextFullMonthProjection = projection(acc, nextStart, nextEnd, null).let { it.copy(remanente = left) },
            name = acc.name.orEmpty(), nextCycleStart = "$nextStart", nextCycleEnd = "$nextEnd",
            currentPeriodStart = "$start", currentPeriodEnd = "$end",
            periodFixedItems = due.filter { it.second.paymentMethod != "CARD" }.map(item),
            periodCardItems = due.filter { it.second.paymentMethod == "CARD" }.map(item),
            cardCycleItems = cardCycleItems(acc), projectedCardItems = nextPeriodCardItems(acc),
            totalFixedExpensesAll = money(acc.fixed.filter { !it.paused }.sumOf { it.amount }),
            totalVariableExpensesAll = money(acc.expenses.sumOf { it.amount }),
            currentTier = if (used < 80) 0 else if (used <= 100) 1 else 2, currentPctUsado = used.toDouble(),
            currentDaysBeforePeriodEnd = ChronoUnit.DAYS.between(today, end)
        )
    }

    /** A period's figures; [left] is what remains of a period already running, else income - fixed - savings. */
    private fun projection(acc: Account, start: LocalDate, end: LocalDate, left: Double?): PeriodProjectionDto {
        val due = dues(acc, start, end); val income = periodIncome(acc, start, end); val savings = periodSavings(acc)
        val fixed = money(due.sumOf { it.second.amount }); val card = money(cardCharges(acc, start, end).sumOf { it.amount })
        return PeriodProjectionDto(income = income, fixedExpenses = fixed, cardPayment = card,
            cardFixedInPeriod = money(due.filter { it.second.paymentMethod == "CARD" }.sumOf { it.second.amount }),
            savings = savings, remaining = left ?: money(income - fixed - savings), periodStart = "$start", periodEnd = "$end")
    }

    private fun cardItem(acc: Account, e: ExpenseResponseDto) =
        CardExpenseItemDto(e.description ?: e.productName ?: e.category, e.amount, acc.dateOf(e.occurredAt).toString())

    /** The card purchases of the running card cycle (after the last cut). */
    private fun cardCycleItems(acc: Account): List<CardExpenseItemDto> {
        val cut = cutDate(acc, acc.today())
        return acc.expenses.filter { it.paymentMethod == "CARD" && acc.dateOf(it.occurredAt) > cut }.map { cardItem(acc, it) }
    }

    /** The card purchases charged on a payment day inside [start]..[end]. */
    private fun cardCharges(acc: Account, start: LocalDate, end: LocalDate) =
        acc.expenses.filter { it.paymentMethod == "CARD" && cardChargeDate(acc, acc.dateOf(it.occurredAt))?.let { d -> d in start..end } == true }
            .map { cardItem(acc, it) }

    /** The card purchases made so far that the next pay period pays. */
    private fun nextPeriodCardItems(acc: Account): List<CardExpenseItemDto> {
        val (nextStart, nextEnd) = period(acc, period(acc, acc.today()).second.plusDays(1))
        return cardCharges(acc, nextStart, nextEnd)
    }

    /** The parts of a multipart/form-data body in order, as (name, bytes). */
    private fun multipart(contentType: String?, raw: ByteArray): List<Pair<String, ByteArray>> {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: throw Fail(400, "BAD_REQUEST", "Se esperaba multipart/form-data")
        return String(raw, Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1).map { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1).orEmpty()
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    private fun money(x: Double) = BigDecimal.valueOf(x).setScale(2, RoundingMode.HALF_UP).toDouble()
    /** An amount as the app writes money: "$1,234.50". */
    private fun cash(x: Double) = "$%,.2f".format(Locale.US, x)
    private fun json(value: Any?): String = gson.toJson(value)
    private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private companion object {
        val LITERALS = setOf(
            "app", "latest-version", "auth", "login", "register", "verify-code", "anonymous", "refresh", "forgot-password", "reset-password", "profile", "opening-balance",
            "income-schedule", "credit-card", "onboarding", "decision", "periods", "balance", "sync", "status", "alerts",
            "expenses", "last", "history", "without-product", "products", "category", "favorite", "stores",
            "fixed-expenses", "msi", "deleted", "summary", "closing", "liquidate", "incomes", "variable", "annual", "savings",
            "subscription", "stripe", "name", "alias", "budget-plan", "change-password", "account", "pause", "revive", "config", "checkout-intent", "confirm", "google", "verify", "devices", "support"
        )
    }
}
