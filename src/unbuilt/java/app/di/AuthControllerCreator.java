/*
 * Creator that builds an AuthController for a PaymentSheetRepository, casting source according to
 * $r8$classId: 0 for AppModule, 1 for AppComponent2, any other value for ServiceLocator.
 * ModuleBindingProvider makes id 0 and ComponentBindingProvider makes id 1.
 */
package app.di;

import app.auth2.AuthController;
import app.binding.Creator;
import app.locator.ServiceLocator;
import app.payment.ui.PaymentSheetRepository;

public final class AuthControllerCreator implements Creator {

    public final int $r8$classId;

    public final Object source;

    public AuthControllerCreator(final int id, final Object source) {
        this.$r8$classId = id;
        this.source = source;
    }

    @Override
    public final AuthController create(final PaymentSheetRepository region) {
        // A source whose type does not match its id fails with ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                return new AuthController((AppModule) source, region);
            case 1:
                return new AuthController((AppComponent2) source, region);
            default:
                return new AuthController((ServiceLocator) source, region);
        }
    }
}
