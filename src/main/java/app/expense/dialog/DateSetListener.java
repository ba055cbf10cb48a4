/*
 * Listener that turns the picker's year, month and day into a LocalDate and passes it to the
 * stored callback. The kind is kept but is not read when a date is set.
 */
package app.expense.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

/**
 * The date picker's listener of ShowDatePickerAction: hands the picked day to the callback as a
 * LocalDate. The kind tells the two pickers apart (1 the picker capped at today, 0 the other);
 * both hand the date on the same way.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int kind;
    public final Function1 callback;

    public DateSetListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Example: a picked month of 11 becomes month 12 of the LocalDate. LocalDate.of throws on a
     * day that does not exist in that month.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's months are zero-based.
        this.callback.invoke(LocalDate.of(year, month + 1, dayOfMonth));
    }
}
