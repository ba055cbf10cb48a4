/*
 * Bridge is a ResultCallback whose untyped fields are filled in different ways by three
 * constructors. post and notifyResult read sheetController as a SheetController and host as a
 * ClientKey, which is the shape the third constructor stores. A posted result reaches the
 * controller's handler, then goes to the connection registered under that key.
 */
package app.fido.parcel

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import app.callback.ResultCallback
import app.checkout.state.PaymentSheetCoordinator
import app.client.ServiceClient
import app.listener.ResultListener
import app.manager.ClientKey
import app.manager.SheetController
import app.payment4.SheetState
import app.result.ServiceResult
import app.connection.BillingManager

class Bridge : ResultCallback {
    val context: Any?
    val sheetController: Any?
    val host: Any?
    var listener: Any? = null
    var active = false
    var pending: Any? = null

    constructor(
        context: Context,
        host: BillingManager,
        listener: ResultListener,
    ) {
        this.context = context
        this.host = host
        this.listener = listener
        // Both SheetState objects wrap this bridge and differ only in their Boolean flag.
        this.sheetController = SheetState(this, true)
        this.pending = SheetState(this, false)
    }

    constructor(
        context: PaymentSheetCoordinator,
        host: PaymentSheetCoordinator,
        hostActivityLauncher: ActivityResultLauncher<*>,
        fieldsStatus: Int?,
        active: Boolean,
        productUsage: Set<String?>,
    ) {
        this.context = context
        this.host = host
        this.listener = hostActivityLauncher
        // This constructor stores its arguments as they are, so sheetController holds the nullable
        // Int here.
        this.sheetController = fieldsStatus
        this.active = active
        this.pending = productUsage
    }

    constructor(
        controller: SheetController,
        client: ServiceClient,
        key: ClientKey,
    ) {
        this.sheetController = controller
        this.listener = null
        this.pending = null
        this.active = false
        this.context = client
        this.host = key
    }

    /**
     * Delivery is posted to the controller's handler instead of running on the caller's thread.
     */
    override fun post(result: ServiceResult) {
        (sheetController as SheetController).handler.post {
            this.notifyResult(result)
        }
    }

    fun notifyResult(result: ServiceResult) {
        // If no connection is registered under the key, the result is dropped without any notice.
        val layer = (sheetController as SheetController).connections[host as ClientKey] ?: return
        layer.handleResult(result)
    }
}
