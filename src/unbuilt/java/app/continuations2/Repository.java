/*
 * Extends SheetController2 with accessors for a FormArguments model and a PaymentSheetRepository
 * region.
 */
package app.continuations2;

import app.forms.FormArguments;
import app.payment.ui.PaymentSheetRepository;
import app.sheet.SheetController2;

public interface Repository extends SheetController2 {

    FormArguments model();

    PaymentSheetRepository region();
}
