/*
 * Adapts three unrelated callbacks to one Function1 whose invoke switches on mode, a tag fixed by
 * the constructor that built the object. Each constructor stores a Boolean in flag and four
 * objects in the untyped fields a through d. invoke then casts those fields and its receiver back
 * to the types that constructor took. Mode 0 sends three computed floats and a value read from b
 * to g, h, c and m on a g2.k0_2 receiver. Mode 1 may call d on an xn.f_2, and mode 2 sets two
 * BooleanRefs and then calls p.
 */
package app.ui.compose

class ChangeListener : Function1<Any?, Unit> {
    /**
     * Only 0, 1 or 2 are ever assigned, one per constructor, so the else branch of invoke handles
     * just mode 2.
     */
    val mode: Int
    val flag: Boolean
    val a: Any?
    val b: Any?
    val c: Any?
    val d: Any?

    constructor(
        flag: Boolean,
        expandedTypeName: xn.f_2,
        ctaText: String,
        selectedPaymentType: j1.z0_2,
        setShowError: j1.z0_2,
    ) {
        mode = 1
        this.flag = flag
        // ctaText lands in c and selectedPaymentType in b, the reverse of the parameter order, and
        // mode 1 in invoke reads them back from those same fields.
        this.a = expandedTypeName
        this.c = ctaText
        this.b = selectedPaymentType
        this.d = setShowError
    }

    constructor(
        flag: Boolean,
        showError: z.k0_2,
        alpha: j1.z0_2,
        elevation: z.o1_2,
        offsetY: z.o1_2,
    ) {
        mode = 0
        this.flag = flag
        this.a = showError
        this.b = alpha
        this.c = elevation
        this.d = offsetY
    }

    constructor(onPaymentSuccess: kotlin.jvm.internal.Ref.BooleanRef, focusRequester: kotlin.jvm.internal.Ref.BooleanRef, paymentConfirmation: z6.e_2, isShownTextFieldButton: Boolean, capabilities: jn.j_2) {
        mode = 2
        this.flag = isShownTextFieldButton
        this.a = onPaymentSuccess
        this.b = focusRequester
        this.c = paymentConfirmation
        this.d = capabilities
    }

    override fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                val showError = (a as z.k0_2).c
                val alpha: j1.k2_2 = b as j1.z0_2
                val elevation = c as j1.k2_2
                val offsetY = d as j1.k2_2
                val graphicsLayer = receiver as g2.k0_2
                val bool = flag

                // Example: with flag true and showError.value false, g and h get 0.8 and c gets
                // 0.0; with flag false, the current elevation and offsetY values pass through
                // unchanged.
                val scaleXTarget = if (!bool) {
                    (elevation.value as Number).toFloat()
                } else if (showError.value as Boolean) {
                    1.0f
                } else {
                    0.8f
                }
                graphicsLayer.g(scaleXTarget)

                val scaleYTarget = if (!bool) {
                    (elevation.value as Number).toFloat()
                } else if (showError.value as Boolean) {
                    1.0f
                } else {
                    0.8f
                }
                graphicsLayer.h(scaleYTarget)

                val alphaTarget = if (!bool) {
                    (offsetY.value as Number).toFloat()
                } else if (showError.value as Boolean) {
                    1.0f
                } else {
                    0.0f
                }
                graphicsLayer.c(alphaTarget)

                val shapeTarget = (alpha.value as g2.q0_2).a
                graphicsLayer.m(shapeTarget)
            }
            1 -> {
                val expandedTypeName = a as xn.f_2
                val ctaText = c as String
                val selectedPaymentType = b as j1.z0_2
                val setShowError = d as j1.z0_2

                val keyboardActions = receiver as o0.o0_2

                // Nothing is called unless flag is true, and the literal "CASH" is always the
                // third argument.
                if (flag) {
                    expandedTypeName.d(ctaText, selectedPaymentType.value as String, "CASH", setShowError.value as String)
                }
            }
            else -> {
                val onPaymentSuccess = a as kotlin.jvm.internal.Ref.BooleanRef
                val focusRequester = b as kotlin.jvm.internal.Ref.BooleanRef
                val paymentConfirmation = c as z6.e_2
                val capabilities = d as jn.j_2

                val result = receiver as w6.i_2

                // Both refs are already true before p runs, so code reached from p sees them set.
                onPaymentSuccess.element = true
                focusRequester.element = true
                paymentConfirmation.p(result, flag, capabilities)
            }
        }
    }
}
