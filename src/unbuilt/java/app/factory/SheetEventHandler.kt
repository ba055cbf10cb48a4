/*
 * Routes a UI callback value to the coordinator by mode. Mode 0 passes a form change to the
 * form-change handler, mode 1 turns a code into a CodeSelection for the current code handler, and
 * any other mode maps a saved payment method into a SuccessResult. Modes other than 0 emit their
 * result, wrapped in ResultWrapper, to the sink fetched from resultSink on each call. A value of
 * the wrong type for its mode fails its cast.
 */
package app.factory

import app.collect.SavedPaymentMethod
import app.forms.FormChange
import app.parcel3.CodeSelection

class SheetEventHandler(
    val viewModel: PaymentSheetCoordinator,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val change = value as FormChange
                viewModel.formChangeHandler.handle(change)
            }
            1 -> {
                val code = value as String
                // The handler is read from codeHandlerHolder at call time, so a replaced handler
                // takes effect on the next code.
                val result = (viewModel.codeHandlerHolder.value as CodeHandler).handle(CodeSelection(code))
                viewModel.resultSink.get().emit(ResultWrapper(result))
            }
            else -> {
                val savedPaymentMethod = value as SavedPaymentMethod
                val result = SuccessResult(viewModel.paymentMethodMapper.map(savedPaymentMethod))
                viewModel.resultSink.get().emit(ResultWrapper(result))
            }
        }
    }
}
