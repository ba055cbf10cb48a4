/*
 * Holds the views of a payment method row: a ListItemView root, three text views and an icon, all
 * passed in through the constructor. getRoot returns the ListItemView.
 */
package views;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.ListItemView;
import viewbinding.ViewBinding;

public final class PaymentMethodRowBinding implements ViewBinding {
    public final TextView amountText;
    public final AppCompatImageView icon;
    public final ListItemView rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The three TextView arguments go to titleText, subtitleText and amountText in that order,
     * with the icon last; because they share a type, a wrong order still compiles.
     */
    public PaymentMethodRowBinding(ListItemView listItemView, TextView textView, TextView textView2, TextView textView3, AppCompatImageView appCompatImageView) {
        this.rootView = listItemView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.amountText = textView3;
        this.icon = appCompatImageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
