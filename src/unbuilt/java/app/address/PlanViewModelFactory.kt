/*
 * Creates view models for two cases chosen by the constructor: a ResultCallbackHolder wired from a
 * newly built AppComponent, or a PaymentFilter from stored form elements and arguments. modelClass
 * is never consulted, and the result is cast to T unchecked.
 */
package app.address

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.ConfigModule
import app.core.CoreModule
import app.data.DataModule
import app.device.DeviceInfoResult
import app.di.AppComponent
import app.payment.PaymentFilter
import app.support.SupportModule

class PlanViewModelFactory : ViewModelProvider.Factory {
    val mode: Int
    val first: Any
    val second: Any

    constructor(first: InstanceSupplier, second: InstanceSupplier) {
        mode = 0
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (mode) {
        0 -> {
            // Both suppliers are invoked on every create call, and each call builds its own
            // AppComponent.
            val context = (first as InstanceSupplier).invoke() as Context
            val service = (second as InstanceSupplier).invoke() as StatusResponse
            val app = AppComponent(CoreModule(), ConfigModule(25), DataModule(), SupportModule(), SupportModule(), context, service)
            ResultCallbackHolder(app.serviceA.get() as ResultCallbackSource, app.serviceB, app.serviceC) as T
        }
        else -> {
            PaymentFilter(first as List<*>, second as DeviceInfoResult) as T
        }
    }

    /**
     * Mode 1 keeps the list and arguments as given and passes them to PaymentFilter on create.
     */
    constructor(formElements: List<*>, formArguments: DeviceInfoResult) {
        mode = 1
        this.first = formElements
        this.second = formArguments
    }
}
