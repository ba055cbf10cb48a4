/*
 * Packs many unrelated behaviours into one class that implements ten interfaces, and each instance
 * carries an integer kind plus a single untyped target slot. Each constructor sets kind and
 * usually fills target, either with the object passed in or with one it builds. The interface
 * methods then cast target to the type they need. A method therefore works only on an instance
 * whose target holds that type, set by a matching constructor or, for the builder, by calling view
 * before build; otherwise the cast throws ClassCastException. Among the methods, only accept
 * branches on kind, choosing between two remote service calls.
 */
package app.di

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.k1_2
import androidx.work.impl.WorkDatabase

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.play_billing.d_2
import com.google.gson.Gson
import com.stripe.android.common.nfcscan.NfcScanningContract

import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder

import access.Accessor

import actionmenu.ActionMenuHandler
import actionmenu.ItemHandler

import billing.BillingConnection
import billing.QueryTask
import billing.SetupResult

import callbacks.TransformCallback

import cardscan.CardScanner

import checks.Checks

import clicklambdas.ClickLambda

import composition.ComposerConstants
import composition.EffectLaunchers
import composition.GroupComposer
import composition.RestartScope
import composition.StateHolder

import coordinator.ChildLayoutParams

import decoding.DecodingStrategy

import effectlambdas.LaunchBlock

import factories.FactoryLambda

import fraud.DetectionRequest
import fraud.FraudData

import gmsclient.ServiceClient
import gmsclient.ServiceProxy

import guards.Guards

import inject.Provider

import insets.InsetsImpl
import insets.InsetsListener
import insets.ViewHelpers
import insets.WindowInsetsState

import java.util.Locale
import java.util.Objects
import java.util.ServiceLoader

import jsonhelpers.JsonHelpers

import kotlinx.coroutines.flow.MutableStateFlow

import lambdas.ResultLambda

import launch.RestartLambda

import launcherhelpers.Launchers

import launchers.ManagedLauncher

import lazies.Lazies

import locals.ScanLocals

import longs.LongArrayList

import menus.MenuListener
import menus.MenuModel
import menus.SubMenuModel

import model.AccountSession
import model.InitialValueLambda
import model.LinkAuthIntent
import model.SessionLookup

import org.json.JSONException
import org.json.JSONObject

import parcelhelpers.ParcelCodec

import parcels.RequestData

import parcelwriting.ParcelWriter

import parsedmodels.ParsedModel

import parsers.SessionParser

import parsing.JsonParser

import platformlocals.AndroidLocals

import plugins.Plugin

import purchases.PurchaseManager
import purchases.PurchasesListener

import remote.RemoteCall

import runnables.BillingRunnable

import saveable.Saveables

import serial.JsonTextFormat
import serial.TextFormat

import sqlbridge.HelperConnection

import sqlhelper.OpenHelper

import sqlite.Connection
import sqlite.Driver

import storage.DataState
import storage.FinalState
import storage.ReadFailedState
import storage.StoreState
import storage.Transform
import storage.TransformScope
import storage.UninitializedState

import supply.AccessorSupplier

import taskresults.TaskResults

import tasks.TaskSource

import textviews.TextViewHelper

import viewcomponents.ViewFragmentComponent

import wallet.ReadyCallback
import wallet.WalletClient
import wallet.WalletServiceProxy

import walletrequests.ReadyRequest

import widgets.ScanButton

open class MultiFacade : AccessorSupplier, InsetsListener, MenuListener, ItemHandler, Transform,
    ViewWithFragmentComponentBuilder, Driver, RemoteCall, JsonParser, CardScanner {

    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val kind: Int

    /**
     * Shared slot that every method reads through a cast; what it holds depends on the constructor
     * used or on a later view call.
     */
    @JvmField
    var target: Any? = null

    /**
     * The marker only separates this overload from the others, and target stays null.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The byte marker selects this overload, and kind decides what target becomes. Kind 11 gets a
     * state flow starting uninitialized, which currentState and updateState read. Kind 18 gets a
     * lazy value, kind 21 a Gson instance, and any other kind a ServiceLoader for Plugin
     * implementations.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            11 -> target = MutableStateFlow<StoreState>(UninitializedState.instance)
            18 -> target = Lazies.create(FactoryLambda(6))
            21 -> target = Gson()
            else -> {
                val loader = ServiceLoader.load(Plugin::class.java)
                target = loader
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    constructor(context: Context) {
        kind = 5
        // createParams later reads its q, p, o, m and n fields from this value built from the
        // context.
        val paramsSource = k1_2(context)
        target = paramsSource
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 4
        target = workDatabase
    }

    /**
     * Kind 14; open relies on this helper for the configured database name and for the writable
     * connection.
     */
    constructor(openHelper: OpenHelper) {
        kind = 14
        target = openHelper
    }

    constructor(function: Function0<*>) {
        kind = 29
        target = function as kotlin.jvm.internal.m_2
    }

    /**
     * The flag argument is not stored: kind is fixed at 9 and target left null.
     */
    constructor(flag: Int) {
        kind = 9
        target = null
    }

    constructor(view: TextView) {
        kind = 25
        target = TextViewHelper(view)
    }

    // Builds a list holding a copy of the given values, appended at the end.
    constructor(values: LongArray?) {
        kind = 24
        val list: LongArrayList
        if (values != null) {
            val copy = values.copyOf(values.size)
            list = LongArrayList(copy.size)
            val insertAt = list.size
            if (insertAt < 0) {
                Guards.fail("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val required = copy.size + insertAt
                val content = list.content
                if (content.size < required) {
                    // The new capacity is at least the size needed and at least one and a half
                    // times the old one. For example, capacity 4 needing 5 grows to max(5, 6) = 6,
                    // while capacity 4 needing 10 grows to 10.
                    val grown = content.copyOf(Math.max(required, content.size * 3 / 2))
                    list.content = grown
                }
                val destination = list.content
                val size = list.size
                // Existing elements are shifted right by copy.size to make room only when
                // inserting before the current end.
                if (insertAt != size) {
                    destination.copyInto(destination, copy.size + insertAt, insertAt, size)
                }
                copy.copyInto(destination, insertAt, 0, copy.size)
                list.size += copy.size
            }
        } else {
            // A null array yields an empty list rather than an error.
            list = LongArrayList()
        }
        target = list
    }

    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {
        // Closing a submenu closes the whole menu tree from its root, passing false, before the
        // callback is told.
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        // The callback is optional; without one the close is not reported further.
        val callback = (target as ActionMenuHandler).callback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    override fun accept(client: Any?, completion: Any?) {
        // completion may be null. The kind 15 branch then throws a NullPointerException at
        // setResult, while the wallet branch hands the null to its callback.
        val source = completion as TaskSource?
        when (kind) {
            15 -> {
                val service: d_2 = (client as ServiceClient).getService() as ServiceProxy
                val request = target as RequestData?
                val parcel = Parcel.obtain()
                // The interface token goes first, then 0 or 1 marks whether a request parcel
                // follows.
                parcel.writeInterfaceToken(service.g)
                val flag = ParcelCodec.flag
                if (request == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    request.writeToParcel(parcel, 0)
                }
                try {
                    // Passing flags 1, which is Binder's FLAG_ONEWAY, means no reply parcel is
                    // supplied and the call does not wait for the remote side.
                    service.f.transact(1, parcel, null, 1)
                } finally {
                    // The parcel is returned to the pool even if transact throws; in that case
                    // setResult is never reached and the exception propagates.
                    parcel.recycle()
                }
                // The task completes with a null result only after the one-way send returns.
                source!!.setResult(null)
            }
            else -> {
                val walletClient = client as WalletClient
                val request = target as ReadyRequest?
                val callback = ReadyCallback(source, 0)
                try {
                    val service: d_2 = walletClient.getService() as WalletServiceProxy
                    val bundle = walletClient.buildBundle()
                    val parcel = Parcel.obtain()
                    parcel.writeInterfaceToken(service.g)
                    // After the token, the request, the client bundle and the callback binder are
                    // written in this fixed order.
                    ParcelWriter.writeParcelable(parcel, request)
                    ParcelWriter.writeParcelable(parcel, bundle)
                    ParcelWriter.writeBinder(parcel, callback)
                    service.o(parcel, 14)
                } catch (e: RemoteException) {
                    Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e)
                    val emptyBundle = Bundle.EMPTY
                    val ready = false
                    val resultSource = callback.source
                    TaskResults.setResultOrError(Status.s, ready, resultSource)
                }
            }
        }
    }

    override fun apply(scope: TransformScope?): Any? {
        // Delegates to the stored callback; a null scope is passed through unchanged.
        return (target as TransformCallback).invoke(scope)
    }

    override fun build(): ViewWithFragmentComponent {
        // The stored view is checked here, so view must run before build; each call returns a new
        // component.
        Checks.requireBuilderValue(View::class.java, target as View?)
        return ViewFragmentComponent()
    }

    override fun Content(enabled: Boolean, onScannedCard: Function1<*, *>, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(2032182066)
        // Bit flags recording which arguments changed since the last composition.
        var dirty: Int
        // Values 2 and 4 record enabled as unchanged or changed, 16 and 32 do the same for
        // onScannedCard, and 128 and 256 for this. Each pair is filled only when the caller's
        // changed mask leaves that argument's bits empty.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(enabled)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(onScannedCard)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changedInstance(this)) 256 else 128
        }
        // If every argument is unchanged, dirty under mask 0x93 is 2 + 16 + 128 = 146, the second
        // argument is false, and the composer may skip the body. If enabled changed, dirty gives 4
        // + 16 + 128 = 148, which masks to 144, so the body runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val context = composer.consume(AndroidLocals.context) as Context
            val action = composer.consume(ScanLocals.action) as Function0<*>
            val inputs = arrayOf<Any?>()
            // Remembered slots are read in a fixed call order. Each is created when it still holds
            // the empty marker and recreated only when its keys change, so reordering these blocks
            // would mismatch the slots.
            var initial = composer.rememberedValue()
            val empty = ComposerConstants.empty
            if (initial === empty) {
                initial = InitialValueLambda(22)
                composer.updateRememberedValue(initial)
            }
            // The saved state takes its first value from the lambda remembered just above.
            val state = Saveables.rememberSaveable(inputs, initial as Function0<*>, composer) as StateHolder
            val effectKeysChanged = composer.changed(state) or composer.changed(action)
            var effect = composer.rememberedValue()
            // The effect block is rebuilt when the saved state or the consumed action changes, and
            // it is launched keyed on Unit.
            if (effectKeysChanged || effect === empty) {
                effect = LaunchBlock(action, state, null, 6)
                composer.updateRememberedValue(effect)
            }
            val block = effect as Function2<*, *, *>
            EffectLaunchers.launch(composer, Unit, block)
            val contract = NfcScanningContract.f
            // onScannedCard counts as changed only when its bits read 32. The result callback is
            // rebuilt then, so the launcher reports to the current lambda.
            val callbackChanged = (dirty and 0x70) == 32
            var callback = composer.rememberedValue()
            if (callbackChanged || callback === empty) {
                callback = ResultLambda(9, onScannedCard)
                composer.updateRememberedValue(callback)
            }
            val launcher: ManagedLauncher = Launchers.remember(contract, callback as Function1<*, *>, composer)
            // The click handler captures launcher, this and context, so it is rebuilt when any of
            // those instances changes.
            val clickKeysChanged = composer.changedInstance(launcher) or composer.changedInstance(this) or
                composer.changedInstance(context)
            var onClick = composer.rememberedValue()
            if (clickKeysChanged || onClick === empty) {
                onClick = ClickLambda(launcher, this, context, 23)
                composer.updateRememberedValue(onClick)
            }
            // Only the enabled bits, mask 0xe, are forwarded to the button as its changed flags.
            ScanButton.render(dirty and 0xe, composer, onClick as Function0<*>, enabled)
        } else {
            // Nothing relevant changed, so the previous output is kept.
            composer.skipToGroupEnd()
        }
        val scope: RestartScope? = composer.endRestartGroup()
        // When a restart scope exists, it re-invokes Content later with the same arguments and the
        // original changed mask.
        if (scope != null) {
            scope.updateBlock = RestartLambda(this, enabled, onScannedCard, changed, 8)
        }
    }

    override fun open(fileName: String): Connection {
        val helper = target as OpenHelper
        // For example, a configured name "/data/db/app.db" with a request for "app.db" passes,
        // since both end in "app.db" after the last slash, while a request for "other.db" throws.
        val databaseName = helper.databaseName
        // With no configured name the helper is in-memory, so only the ":memory:" name is
        // accepted.
        if (databaseName == null) {
            if (fileName != ":memory:") {
                val message = "This driver is configured to open an in-memory database but a file-based named '" +
                    fileName + "' was requested."
                throw IllegalArgumentException(message)
            }
        } else if (databaseName != fileName &&
            databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')
        ) {
            // Names pointing at the same file name in different folders are accepted.
            val message = "This driver is configured to open a database named '" + helper.databaseName + "' but '" +
                fileName + "' was requested."
            throw IllegalArgumentException(message)
        }
        // Each successful call opens the helper's writable database and wraps it in a new
        // connection.
        return HelperConnection(helper.openWritable())
    }

    override fun getAccessor(): Accessor {
        // The provider is consulted on every call; this class keeps no accessor of its own.
        return (target as Provider).get() as Accessor
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun onOpenSubMenu(menu: MenuModel?): Boolean {
        val handler = target as ActionMenuHandler
        // Opening the handler's own menu is not handled as a submenu, so false is returned at
        // once.
        if (menu === handler.menu) {
            return false
        }
        // Any other menu must be a SubMenuModel with a non-null item, or this throws
        // ClassCastException or NullPointerException.
        Objects.requireNonNull((menu as SubMenuModel).item)
        val callback = handler.callback
        if (callback != null) {
            // The callback decides the result; with no callback the open is declined.
            return callback.onOpenSubMenu(menu)
        }
        return false
    }

    fun createParams(data: FraudData?): DetectionRequest {
        val paramsSource = target as k1_2
        val version = "v2" to 1
        val tag = "tag" to "23.15.0"
        val source = "src" to "android-sdk"
        // The default locale's string form, such as en_US, goes into the nested a map.
        val locale = Locale.getDefault().toString()
        val appInfo = "a" to mapOf(
            "c" to mapOf("v" to locale),
            "d" to mapOf("v" to paramsSource.q as String?),
            "f" to mapOf("v" to paramsSource.p as String?),
            "g" to mapOf("v" to paramsSource.o as String?)
        )
        // Missing data or missing fields fall back to empty strings, so the request is still built
        // when data is null.
        val deviceId = data?.deviceId ?: ""
        val sessionId = data?.sessionId ?: ""
        val deviceInfo = mapOf(
            "d" to deviceId,
            "e" to sessionId,
            "k" to paramsSource.m as String?,
            "o" to Build.VERSION.RELEASE,
            "p" to Build.VERSION.SDK_INT,
            "q" to Build.MANUFACTURER,
            "r" to Build.BRAND,
            "s" to Build.MODEL,
            "t" to Build.TAGS
        )
        val label = paramsSource.n as String?
        val labelInfo = (if (label != null) mapOf("l" to label) else null) ?: emptyMap()
        val params = mapOf(version, tag, source, appInfo, "b" to deviceInfo + labelInfo)
        val requestId = data?.requestId ?: ""
        // The request id also defaults to an empty string when data is null.
        return DetectionRequest(requestId, params)
    }

    fun currentState(): StoreState {
        // Reads the flow's current value without suspending; target must be the flow made by the
        // kind 11 byte constructor.
        return (target as MutableStateFlow<*>).value as StoreState
    }

    // Does nothing.
    fun prepare() {}

    fun onSetupFinished(result: SetupResult) {
        val manager = target as PurchaseManager
        // Only response code 0 continues; any other setup result is ignored here.
        if (result.responseCode == 0) {
            manager.onConnected()
            val client: BillingConnection = manager.client
            val listener = PurchasesListener(manager)
            // runAsync gets the query task, a 30000 ms timeout, a second runnable, the main
            // handler and the executor. A null return is treated as the query not being scheduled.
            if (BillingConnection.runAsync(
                    QueryTask(client, listener),
                    30000L,
                    BillingRunnable(client, listener, false, 24),
                    client.mainHandler(),
                    client.executor()
                ) == null
            ) {
                // The listener then receives the client's timeout result, so it is not left
                // waiting.
                val failure = client.timeoutResult()
                client.logFailure(25, 9, failure)
                val emptyPurchases = com.google.android.gms.internal.play_billing.t_2.n
                listener.onResult(failure, com.google.android.gms.internal.play_billing.w_2.q)
            }
        }
    }

    // Keeps a final state or a newer data state; otherwise moves to the new state.
    @Suppress("UNCHECKED_CAST")
    fun updateState(newState: StoreState) {
        val flow = target as MutableStateFlow<StoreState>
        // Lock-free update: read, decide, then compareAndSet. If another thread changed the value
        // in between, the loop reads again and decides again.
        while (true) {
            val current = flow.value
            var next = current
            // Uninitialized or read-failed states are replaced by newState regardless of its
            // version.
            if (current !is ReadFailedState && current != UninitializedState.instance) {
                if (current !is DataState) {
                    if (current !is FinalState) {
                        // A state that is none of data, final, read-failed or uninitialized throws
                        // instead of being replaced.
                        throw androidx.fragment.app.y_2()
                    }
                } else if (newState.version > current.version) {
                    next = newState
                }
            } else {
                next = newState
            }
            if (flow.compareAndSet(current, next)) {
                return
            }
        }
    }

    @Throws(JSONException::class)
    override fun parse(json: JSONObject): ParsedModel {
        // The session is required: a null parse result throws NullPointerException here.
        val session: AccountSession = SessionParser.parse(json)!!
        val intentJson = JsonHelpers.optString(json, "link_auth_intent")
        val authIntent: LinkAuthIntent?
        if (intentJson != null) {
            val format: TextFormat = target as JsonTextFormat
            authIntent = format.decode(intentJson, LinkAuthIntent.serializer() as DecodingStrategy) as LinkAuthIntent
        } else {
            authIntent = null
        }
        return SessionLookup(session, authIntent)
    }

    override fun onApplyInsets(view: View?, insets: WindowInsetsState): WindowInsetsState {
        val impl: InsetsImpl = insets.impl
        val layout = target as CoordinatorLayout
        // Work is done only when the insets differ from those last stored on the layout.
        if (!Objects.equals(layout.z, insets)) {
            layout.z = insets
            val hasTopInset = insets.topInset() > 0
            layout.A = hasTopInset
            // The layout skips drawing only when it has neither a top inset to draw nor a
            // background.
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    val registry = ViewHelpers.registry
                    if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                }
            }
            // Layout is requested after any change so children are measured again with the new
            // insets.
            layout.requestLayout()
        }
        // The insets are returned exactly as received.
        return insets
    }

    override fun view(view: View): ViewWithFragmentComponentBuilder {
        // Stores the view for build and returns this so the two calls can be chained.
        target = view
        return this
    }

    companion object {
        @JvmField
        var instance: MultiFacade? = null
    }
}
