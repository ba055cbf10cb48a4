/*
 * Function that opens an Android DatePickerDialog preset to a LocalDate and reports the picked day
 * through a DateSetListener that wraps the callback. The order of the constructor's parameters
 * selects the variant. Variant 0 caps the picker at the current moment, and variant 1 falls back
 * to today when no date is given.
 */
package app.expense.dialog;

import android.app.DatePickerDialog;

import android.content.Context;

import kotlin.Unit;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * Muestra un DatePickerDialog con la fecha dada.
 * La variante 0 limita la fecha máxima a hoy; la variante 1 usa la fecha actual si no hay fecha.
 */
public final class ShowDatePickerAction implements Function0 {

    public final int variant;
    public final Context context;
    public final LocalDate date;
    public final Function1 onDateSet;

    public ShowDatePickerAction(Context context, LocalDate date, Function1 onDateSet) {
        this.variant = 0;
        this.context = context;
        this.date = date;
        this.onDateSet = onDateSet;
    }

    public ShowDatePickerAction(LocalDate date, Context context, Function1 onDateSelected) {
        this.variant = 1;
        this.date = date;
        this.context = context;
        this.onDateSet = onDateSelected;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0: {
                Function1 callback = this.onDateSet;
                // Variant 0 builds its listener with mode 1, and variant 1 uses mode 0.
                DateSetListener listener = new DateSetListener(1, callback);
                // There is no null check on this path: a null date throws at getYear().
                LocalDate date = this.date;
                int year = date.getYear();
                // LocalDate months run from 1 to 12 while DatePickerDialog expects 0 to 11, so
                // March (3) is passed as 2.
                int month = date.getMonthValue() - 1;
                int day = date.getDayOfMonth();
                DatePickerDialog dialog = new DatePickerDialog(this.context, listener, year, month, day);
                // Caps selection at the current system time so that later days cannot be chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                return Unit.INSTANCE;
            }

            default: {
                LocalDate date = this.date;
                // A null date falls back to today.
                if (date == null) {
                    date = LocalDate.now();
                }
                Function1 callback = this.onDateSet;
                DateSetListener listener = new DateSetListener(0, callback);
                int year = date.getYear();
                int month = date.getMonthValue() - 1;
                int day = date.getDayOfMonth();

                new DatePickerDialog(this.context, listener, year, month, day).show();
                return Unit.INSTANCE;
            }
        }
    }
}
