/*
 * Wraps one untyped value whose meaning is set by an integer kind, and puts many unrelated
 * behaviours on it: SQL binding, wallet payment-data calls, toolbar menu callbacks, path building,
 * pointer velocity, key derivation, JSON parsing, task completion, payment confirmation, splash
 * themes and biometric prompts. The typed constructors fix the kind for their argument, and the
 * kind-only constructor takes its starting value from initialValueFor. Most methods begin by
 * casting value to the one type they work on, so calling a method on a holder built for another
 * kind fails with a ClassCastException. Only the two menu callbacks branch on kind itself, and
 * value is the only state the methods share.
 */
package app.core

import actionbar.ToolbarBar
import adapters.FlowAdapter
import android.app.Application
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import apierrors.StatusErrors
import appbar.MenuClickAdapter
import biometric.AuthManager
import biometric.PromptFragment
import biometric.PromptViewModel
import biometric.ShowPromptRunnable
import bytes.ByteArrays
import bytes.IntBytes
import callbacks.SharedCallback
import checks.Preconditions
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.dalvitra.finanzas.FinanzasApp
import com.dalvitra.finanzas.MainActivity
import com.dalvitra.finanzas.directo.R
import connections.ConnectionManager
import coroutines.ResumableContinuation
import cryptoerrors.GeneralCryptoException
import cryptoobjects.CryptoObjects
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import app.di2.AppComponent
import elements.Element
import elements.FixedElement
import elements.OffsetElement
import elements.OffsetSource
import emoji.EmojiLoader
import emojistate.FixedState
import emojistate.LoadCallback
import flows.Flows
import flows.ValueFlow
import fraud.FraudData
import functions.ValueSupplier
import holders.RefHolder
import injection.ContextInjector
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import javax.crypto.spec.SecretKeySpec
import jsonutil.JsonHelpers
import legacy.LegacyImpl
import mathchecks.OverflowException
import menu.MenuCallback
import menu.MenuModel
import metadata.PaymentMethodMetadata
import org.json.JSONObject
import parcels.ParcelWriter
import parsing.JsonModelParser
import path.CloseNode
import path.CubicToNode
import path.HorizontalToNode
import path.LineToNode
import path.MoveToNode
import path.QuadToNode
import path.RelativeCubicToNode
import path.RelativeHorizontalToNode
import path.RelativeLineToNode
import path.RelativeQuadToNode
import path.RelativeVerticalToNode
import path.VerticalToNode
import payments.ConfirmMode
import payments.ConfirmationParams
import payments.IntentResult
import payments.PairedConfirmParams
import payments.PaymentDetails
import payments.PaymentRequestParams
import payments.PaymentSecret
import payments.SetupSecret
import payments.SingleConfirmParams
import platform.PlatformImpl
import prefs.PrefsRepositoryFactory
import prompt.PromptOptions
import repository.PaymentsRepository
import requests.RequestOptions
import room.RoomQuery
import selection.DetailedSelection
import selection.NewSelection
import selection.PaymentSelection
import selection.PlainSelection
import sqlite.SqlProgram
import sqlite.SqlQuery
import state.ReadableState
import state.States
import tasklisteners.CompleteListener
import tasks.RemoteCall
import tasks.TaskSource
import units.Velocities
import velocity.PointerVelocityTracker
import velocity1d.AxisVelocityTracker
import wallet.PaymentDataCallbacks
import wallet.WalletClient
import wallet.WalletService
import walletmodel.PaymentDataRequest
import walletmodel.WalletResults

/**
 * Holder de valor con etiqueta (tag). Según [kind] adopta uno de varios roles.
 */
class TaggedHolder(
    val kind: Int,
    var value: Any?
) : JsonModelParser, RemoteCall, MenuCallback, ComponentSupplier, SqlQuery, CompleteListener {

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Each single-argument constructor fixes the kind for its argument type: 29 for the prefs
     * factory, 24 for the connection manager, 2 for the application and 28 for the metadata.
     */
    constructor(prefsRepositoryFactory: PrefsRepositoryFactory) : this(29, prefsRepositoryFactory)

    constructor(connectionManager: ConnectionManager) : this(24, connectionManager)

    constructor(appContext: Application) : this(2, appContext)

    constructor(paymentMethodMetadata: PaymentMethodMetadata) : this(28, paymentMethodMetadata)

    /**
     * The starting value depends on the kind, for example an empty list of capacity 32 for kind 4,
     * which the path builder methods require.
     */
    constructor(kind: Int) : this(kind, initialValueFor(kind))

    /**
     * Builds a kind 15 holder for startBiometricAuthentication, which reads the fragment manager
     * stored in value; the callback may be null, but activity and executor may not.
     */
    constructor(
        activity: FragmentActivity?,
        executor: Executor?,
        callback: SharedCallback?
    ) : this(15, null) {
        // Both checks run before the view model lookup, so a missing argument fails with a clear
        // message instead of a later null dereference.
        if (activity == null) {
            throw IllegalArgumentException("FragmentActivity must not be null.")
        }
        if (executor == null) {
            throw IllegalArgumentException("Executor must not be null.")
        }
        val fragmentManager = activity.supportFragmentManager
        val viewModelStore = activity.viewModelStore
        val defaultFactory = activity.defaultViewModelProviderFactory
        val defaultExtras = activity.defaultViewModelCreationExtras
        // The view model comes from the activity's own store, factory and creation extras, so its
        // lifetime follows the activity rather than this holder.
        val viewModelProvider = viewmodels.ViewModelFactoryProvider(viewModelStore, defaultFactory, defaultExtras)
        val kotlinClass = PromptViewModel::class
        // Kotlin reflection gives no qualified name for local or anonymous classes, and the lookup
        // key below is built from that name.
        val canonicalName = kotlinClass.qualifiedName
            ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )
        val viewModel: PromptViewModel =
            viewModelProvider.getViewModel(kotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
                as PromptViewModel
        // Only the fragment manager is kept here; the executor and callback are handed to the view
        // model, not to the holder.
        value = fragmentManager
        viewModel.executor = executor
        viewModel.callback = callback
    }

    override fun get(): Any {
        // Value must be the FinanzasApp instance, and every call creates a new AppComponent
        // instead of returning a cached one.
        val applicationContextModule = ApplicationContextModule(value as FinanzasApp)
        return AppComponent(applicationContextModule)
    }

    /**
     * Binds every recorded argument of the RoomQuery held in value to the program, with the type
     * code choosing the bind call.
     */
    override fun bindTo(status: SqlProgram) {
        val levelListDrawable = value as RoomQuery
        // The loop starts at 1 because SQLite parameter indices are 1-based; slot 0 is never
        // bound. For bindingTypes [0, 1, 3], index 1 is bound as a long and index 2 as a string.
        for (i in 1 until levelListDrawable.bindingTypes.size) {
            when (levelListDrawable.bindingTypes[i]) {
                1 -> status.bindLong(i, levelListDrawable.longBindings[i])
                2 -> status.bindDouble(i, levelListDrawable.doubleBindings[i])
                // A string or blob slot marked with type 3 or 4 must hold a non-null entry, or the
                // assertion throws; any type code outside 1 to 5 leaves that parameter unbound.
                3 -> status.bindString(i, levelListDrawable.stringBindings[i]!!)
                4 -> status.bindBlob(i, levelListDrawable.blobBindings[i]!!)
                5 -> status.bindNull(i)
            }
        }
    }

    override fun getSql(): String = (value as RoomQuery).query

    /**
     * Requests payment data for the PaymentDataRequest in value through the wallet client passed
     * as items, reporting back to the task source passed as delegate.
     */
    override fun accept(items: Any?, delegate: Any?) {
        val callbacks = delegate as TaskSource?
        val request = items as WalletClient
        val maskedWalletRequest = value as PaymentDataRequest
        val args = request.createBundle()
        args.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
        // The callback wraps the task source; the failure branch below completes that same source
        // through it.
        val parcel = PaymentDataCallbacks(callbacks, 2)
        try {
            val service: com.google.android.gms.internal.play_billing.d_2 = request.getService() as WalletService
            // Parcel data is read back in the order it was written, so the token, request, bundle
            // and callback binder must stay in this sequence.
            val data = Parcel.obtain()
            data.writeInterfaceToken(service.g)
            ParcelWriter.writeTyped(data, maskedWalletRequest)
            ParcelWriter.writeTyped(data, args)
            ParcelWriter.writeBinder(data, parcel)
            service.o(data, 19)
        } catch (e: RemoteException) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", e)
            val bundle = Bundle.EMPTY
            val code = WalletResults.defaultCode
            val status = Status.s
            val success = status.f()
            val source = parcel.source
            if (success) {
                source.setResult(null)
            } else {
                source.setException(StatusErrors.toException(status))
            }
        }
    }

    /**
     * Kind 8 forwards to the ActionMenuView's own callback when one is set; every other kind
     * treats value as a Toolbar.
     */
    override fun onMenuModeChange(rootMenu: MenuModel) {
        when (kind) {
            8 -> {
                val menuItemImpl = (value as ActionMenuView).mMenuBuilderCallback
                if (menuItemImpl != null) {
                    menuItemImpl.onMenuModeChange(rootMenu)
                }
            }
            else -> {
                run {
                    val toolbar = value as Toolbar
                    val actionMenuPresenter = toolbar.mMenuView.mPresenter
                    // The registered menu providers are visited only when there is no presenter or
                    // its overflow menu is not showing; the toolbar's own callback is notified in
                    // both cases.
                    if (actionMenuPresenter == null || !actionMenuPresenter.isOverflowMenuShowing()) {
                        // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                        // removed during the loop do not disturb it.
                        val toolbarMenu = toolbar.mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<androidx.fragment.app.l0_2>
                        for (item in toolbarMenu) {
                            item.a.t()
                        }
                    }
                    val androidMenuPresenterActionBarAdapter = toolbar.mMenuBuilderCallback
                    if (androidMenuPresenterActionBarAdapter != null) {
                        androidMenuPresenterActionBarAdapter.onMenuModeChange(rootMenu)
                    }
                }
            }
        }
    }

    /**
     * Only kind 8 handles selection; any other kind returns false and leaves the event unhandled.
     */
    override fun onMenuItemSelected(
        dialogInterface: MenuModel?,
        flags: MenuItem?
    ): Boolean {
        when (kind) {
            8 -> {
                // Without a click listener on the menu view the event is not handled; otherwise
                // the listener's held target is the owning Toolbar.
                val menuBuilder = (value as ActionMenuView).mOnMenuItemClickListener ?: return false
                val toolbar = (menuBuilder as RefHolder).target as Toolbar
                val toolbarMenu = toolbar.mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<androidx.fragment.app.l0_2>
                // Returns true as soon as the check on any provider entry succeeds, so later
                // providers and the toolbar listener are skipped.
                for (l0 in toolbarMenu) {
                    if (l0.a.p()) {
                        return true
                    }
                }
                val androidMenuPresenterActionBarAdapter = toolbar.mOnMenuItemClickListener
                return if (androidMenuPresenterActionBarAdapter != null) {
                    val actionBar = (androidMenuPresenterActionBarAdapter as MenuClickAdapter).bar as ToolbarBar
                    // Forwards to the window callback with feature id 0; flags must be non-null
                    // here or the assertion throws.
                    actionBar.windowCallback.onMenuItemSelected(0, flags!!)
                } else {
                    false
                }
            }
            else -> return false
        }
    }

    /**
     * Each add method appends one node, in call order, to the list created for kind 4; the list
     * grows past its initial capacity of 32 as needed.
     */
    fun addMoveTo(x: Float, y: Float) {
        (value as ArrayList<Any>).add(MoveToNode(x, y))
    }

    fun addLineTo(x: Float, y: Float) {
        (value as ArrayList<Any>).add(LineToNode(x, y))
    }

    fun addRLineTo(x: Float, y: Float) {
        (value as ArrayList<Any>).add(RelativeLineToNode(x, y))
    }

    fun addQuadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        (value as ArrayList<Any>).add(QuadToNode(x1, y1, x2, y2))
    }

    fun addRQuadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        (value as ArrayList<Any>).add(RelativeQuadToNode(x1, y1, x2, y2))
    }

    fun addHorizontalTo(x: Float) {
        (value as ArrayList<Any>).add(HorizontalToNode(x))
    }

    fun addVerticalTo(y: Float) {
        (value as ArrayList<Any>).add(VerticalToNode(y))
    }

    fun addRHorizontalTo(x: Float) {
        (value as ArrayList<Any>).add(RelativeHorizontalToNode(x))
    }

    fun addRVerticalTo(y: Float) {
        (value as ArrayList<Any>).add(RelativeVerticalToNode(y))
    }

    /**
     * Close appends the shared CloseNode instance, so the same object may appear in the list
     * several times.
     */
    fun addClose() {
        (value as ArrayList<Any>).add(CloseNode.instance)
    }

    fun addCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        (value as ArrayList<Any>).add(CubicToNode(x1, y1, x2, y2, x3, y3))
    }

    fun addRCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        (value as ArrayList<Any>).add(RelativeCubicToNode(x1, y1, x2, y2, x3, y3))
    }

    /**
     * Fixed elements are returned unchanged; any other element is wrapped with the negated offset
     * from the OffsetSource in value, so an offset of 12 gives OffsetElement(-12, element).
     */
    fun applyOffset(element: Element): Element {
        if (element is FixedElement) {
            return element
        }
        return OffsetElement(-(value as OffsetSource).offset(), element)
    }

    /**
     * maximumVelocity packs an x and a y limit into one Long; each axis tracker of the kind 23
     * tracker gets its own limit, and the two results are packed back together.
     */
    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = value as PointerVelocityTracker
        // Both limits must be above zero; zero, negative and NaN all fail the check and are
        // reported through Preconditions.throwIllegalArgument.
        if (!(Velocities.x(maximumVelocity) > 0.0f) || !(Velocities.y(maximumVelocity) > 0.0f)) {
            Preconditions.throwIllegalArgument(
                "maximumVelocity should be a positive value. You specified=" + Velocities.format(maximumVelocity)
            )
        }
        return SharedCallback.packVelocity(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(Velocities.x(maximumVelocity)),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(Velocities.y(maximumVelocity))
        )
    }

    // Deriva una clave AES de 32 bytes con SHA-256 y un contador por bloque.
    @Throws(GeneralCryptoException::class)
    fun deriveKey(
        spec: SecretKeySpec,
        first: ByteArray?,
        second: ByteArray?,
        third: ByteArray?,
        fourth: ByteArray?,
        fifth: ByteArray?
    ): SecretKeySpec {
        // The five optional parts are joined into one info block that is hashed after the key in
        // every round.
        val info = ByteArrays.concat(first, second, third, fourth, fifth)
        val stream = ByteArrayOutputStream()
        // The provider comes from the RefHolder in value; a null target falls back to the default
        // SHA-256 lookup.
        val provider = (value as RefHolder).target as Provider?
        val instance: MessageDigest
        try {
            instance = if (provider == null) {
                MessageDigest.getInstance("SHA-256")
            } else {
                MessageDigest.getInstance("SHA-256", provider)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw GeneralCryptoException("Couldn't get message digest for KDF: " + e.message, e)
        }
        var counter = 1
        while (true) {
            // blockBits is the digest size in bits, with the overflow check guarding the
            // conversion to Int. For SHA-256 it is 256.
            val bits = instance.digestLength * 8L
            val blockBits = bits.toInt()
            if (blockBits.toLong() != bits) {
                throw OverflowException("Integer overflow")
            }
            // Runs ceil(256 / blockBits) rounds. With SHA-256 the limit is (256 + 255) / 256 = 1,
            // so one 32-byte block is produced.
            if (counter > (blockBits + 255) / blockBits) {
                break
            }
            // Each round hashes the counter encoding, the key bytes and the info; digest() resets
            // the MessageDigest, so rounds do not carry state into each other.
            instance.update(IntBytes.encode(counter))
            instance.update(spec.encoded)
            if (info != null) {
                instance.update(info)
            }
            try {
                stream.write(instance.digest())
                counter++
            } catch (e: IOException) {
                throw GeneralCryptoException("Couldn't write derived key: " + e.message, e)
            }
        }
        val derived = stream.toByteArray()
        // An exactly 32-byte output is used as is; longer output is cut to its first 32 bytes.
        if (derived.size == 32) {
            return SecretKeySpec(derived, "AES")
        }
        return SecretKeySpec(ByteArrays.copyRange(derived, 0, 32), "AES")
    }

    /**
     * Builds FraudData only when guid, muid and sid are all present; if any one is missing the
     * result is null.
     */
    override fun parse(jObject: JSONObject): FraudData? {
        val string = JsonHelpers.optString(jObject, "guid")
            ?: return null
        val string2 = JsonHelpers.optString(jObject, "muid")
            ?: return null
        val string3 = JsonHelpers.optString(jObject, "sid")
            ?: return null
        // The first field comes from the ValueSupplier in value and must be a Number, since it is
        // converted with toLong.
        val serializableSecrets = FraudData(
            ((value as ValueSupplier).invoke() as Number).toLong(),
            string,
            string2,
            string3
        )
        return serializableSecrets
    }

    /**
     * The task is passed on as a success whether or not it succeeded, so the resumed caller must
     * inspect the task itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<*>) {
        (value as ResumableContinuation<Task<*>>).resumeWith(Result.success(task))
    }

    /**
     * Load state 1 returns a fixed true state at once; in any other state a mutable state starting
     * at false is returned and handed to the LoadCallback registered with the loader.
     */
    fun checkAvailability(): ReadableState {
        val googleApiAvailabilityLight = EmojiLoader.get()
        if (googleApiAvailabilityLight.loadState() == 1) {
            val completedFuture = FixedState(true)
            return completedFuture
        }
        val completedFuture2 = States.mutableOf(false)
        val continuation = LoadCallback(completedFuture2, this)
        googleApiAvailabilityLight.registerCallback(continuation)
        return completedFuture2
    }

    /**
     * Returns the flow's current value when it is non-null; otherwise suspends until the adapted
     * flow yields its first element.
     */
    suspend fun awaitValue(): Any? {
        val source = value as ValueFlow
        val current = source.value
        if (current == null) {
            return Flows.first(FlowAdapter(source, 5))
        }
        return current
    }

    suspend fun createPayment(
        apiKey: String?,
        accountId: String?,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        fourthText: String?,
        details: PaymentDetails?,
        count: Int?,
        fifthText: String?,
        sixthText: String?
    ): Result<Any?> {
        // The text arguments reach PaymentRequestParams in the order first, fourth, second, third,
        // then details, sixth, count and fifth, so keep this mapping when either signature
        // changes.
        val repository = value as PaymentsRepository
        val mode = ConfirmMode.Automatic
        val params = PaymentRequestParams(firstText, fourthText, secondText, thirdText, details, sixthText, count, fifthText)
        val options = RequestOptions(apiKey, 4, accountId)
        return repository.createPayment(params, options)
    }

    suspend fun confirmPaymentIntent(
        apiKey: String?,
        clientSecret: String?,
        accountId: String?,
        extraValue: String?,
        selection: PaymentSelection
    ): Result<IntentResult> =
        runCatching { PaymentSecret(clientSecret) }.mapCatching { secret ->
            val repository = value as PaymentsRepository
            val id = secret.intentId
            val params = toConfirmationParams(selection, clientSecret, extraValue)
            val options = RequestOptions(apiKey, 4, accountId)
            repository.confirmPaymentIntent(id, params, options).getOrThrow() as IntentResult
        }

    suspend fun confirmSetupIntent(
        apiKey: String?,
        clientSecret: String?,
        accountId: String?,
        extraValue: String?,
        selection: PaymentSelection
    ): Result<IntentResult> =
        runCatching { SetupSecret(clientSecret) }.mapCatching { secret ->
            val repository = value as PaymentsRepository
            val id = secret.intentId
            val params = toConfirmationParams(selection, clientSecret, extraValue)
            val options = RequestOptions(apiKey, 4, accountId)
            repository.confirmSetupIntent(id, params, options).getOrThrow() as IntentResult
        }

    fun setPostSplashScreenTheme(theme: Resources.Theme, typedValue: TypedValue) {
        // The theme is changed only when the attribute resolves to a non-zero resource id; an id
        // of 0 means no theme is given.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                (value as MainActivity).setTheme(resourceId)
            }
        }
    }

    fun install() {
        // One TypedValue is reused for every lookup, so each resolve overwrites the previous
        // result.
        val typedValue = TypedValue()
        val theme = (value as MainActivity).theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
        setPostSplashScreenTheme(theme, typedValue)
    }

    /**
     * Requires the kind 15 holder, whose value is the client fragment manager.
     */
    fun startBiometricAuthentication(promptInfo: PromptOptions) {
        val fragmentReference = value as FragmentManager?
        if (fragmentReference == null) {
            Log.e(
                "BiometricPromptCompat",
                "Unable to start authentication. Client fragment manager was null."
            )
            return
        }
        // Fragment transactions are not allowed after onSaveInstanceState, so the request is
        // logged and dropped.
        if (fragmentReference.isStateSaved) {
            Log.e(
                "BiometricPromptCompat",
                "Unable to start authentication. Called after onSaveInstanceState()."
            )
            return
        }
        val showAndCommitBiometricFragment = true
        val fragmentManager = value as FragmentManager
        // An existing prompt fragment under this tag is reused; otherwise a new PromptFragment is
        // created, registered under that tag through a BackStackRecord, and used for the rest of
        // this call.
        var findBiometricFragment = fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as PromptFragment?
        if (findBiometricFragment == null) {
            val lifecycleEventListener = PromptFragment()
            val backStackRecord = BackStackRecord(fragmentManager)
            backStackRecord.f(
                0,
                lifecycleEventListener,
                "androidx.biometric.BiometricFragment",
                1
            )
            backStackRecord.e(showAndCommitBiometricFragment, showAndCommitBiometricFragment)
            fragmentManager.z(showAndCommitBiometricFragment)
            fragmentManager.F()
            findBiometricFragment = lifecycleEventListener
        }
        val activity = findBiometricFragment.activity
        if (activity == null) {
            Log.e(
                "BiometricFragment",
                "Not launching prompt. Client activity was null."
            )
            return
        }
        val viewModel = findBiometricFragment.viewModel
        viewModel.promptInfo = promptInfo
        val it = promptInfo.allowedAuthenticators
        // An authenticator value of 0 is treated as 255; below API 30 only an explicit 15 gets a
        // fake crypto object, so 0 never does.
        val allowedAuthenticators = if (it == 0) {
            255
        } else {
            it
        }
        if (Build.VERSION.SDK_INT < 30 && allowedAuthenticators == 15) {
            viewModel.cryptoObject = CryptoObjects.createFake()
        } else {
            viewModel.cryptoObject = null
        }
        if (findBiometricFragment.isManagingDeviceCredentialButton()) {
            findBiometricFragment.viewModel.negativeButtonTextOverride =
                findBiometricFragment.getString(R.string.confirm_device_credential_password)
        } else {
            findBiometricFragment.viewModel.negativeButtonTextOverride = null
        }
        // When the fragment manages the device-credential button and canAuthenticate(255) reports
        // a non-zero result, the confirm-credential activity is launched instead of the prompt.
        if (findBiometricFragment.isManagingDeviceCredentialButton() &&
            AuthManager(ContextInjector(activity, 5)).canAuthenticate(255) != 0
        ) {
            findBiometricFragment.viewModel.awaitingResult = true
            findBiometricFragment.launchConfirmCredentialActivity()
            return
        }
        if (findBiometricFragment.viewModel.delayingPrompt) {
            // A delayed prompt is posted 600 ms later through the fragment's handler; otherwise it
            // is shown at once.
            findBiometricFragment.handler.postDelayed(ShowPromptRunnable(findBiometricFragment), 600L)
            return
        }
        findBiometricFragment.showPromptForAuthentication()
    }

    companion object {
        /**
         * Kind 4 gets a list for path nodes, 10 a platform implementation chosen by SDK level, 11
         * null, 23 a pointer velocity tracker and 25 an access-ordered LinkedHashMap; any other
         * kind gets RefHolder(0).
         */
        private fun initialValueFor(kind: Int): Any? = when (kind) {
            4 -> ArrayList<Any>(32)
            10 -> if (Build.VERSION.SDK_INT >= 28) PlatformImpl(26) else LegacyImpl()
            11 -> null
            23 -> PointerVelocityTracker()
            25 -> LinkedHashMap<Any, Any>(0, 0.75f, true)
            else -> RefHolder(0)
        }

        @JvmStatic
        fun toConfirmationParams(d: PaymentSelection, clientSecret: String?, str: String?): ConfirmationParams {
            if (d is PlainSelection) {
                return PairedConfirmParams(
                    clientSecret,
                    d.primary,
                    d.secondary,
                    str,
                    null
                )
            }
            if (d is DetailedSelection) {
                val serializableSecrets = d.extras
                val source = serializableSecrets?.details
                return PairedConfirmParams(
                    clientSecret,
                    d.primary,
                    d.secondary,
                    str,
                    source
                )
            }
            if (d !is NewSelection) {
                throw androidx.fragment.app.y_2()
            }
            val string = d.extras
            val context = string?.details
            return SingleConfirmParams(
                clientSecret,
                d.primary,
                str,
                context
            )
        }

        // Antepone la longitud codificada a los datos.
        @JvmStatic
        fun lengthPrefixed(bytes: ByteArray?): ByteArray {
            // A null input is treated as empty, so the result is just the encoding of 0; for 3
            // bytes it is the encoding of 3 followed by those bytes.
            var data = bytes
            if (data == null) {
                data = ByteArray(0)
            }
            return ByteArrays.concat(
                IntBytes.encode(data.size),
                data
            )
        }
    }
}
