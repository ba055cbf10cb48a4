/*
 * Holds the views of a masked card: a MaskedCardView root and three children (two image views and
 * a text view), all passed in through the constructor. getRoot returns the MaskedCardView.
 */
package views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.stripe.android.view.MaskedCardView;

import viewbinding.ViewBinding;

public final class MaskedCardBinding implements ViewBinding {
    public final MaskedCardView rootView;
    public final AppCompatImageView imageView;
    public final AppCompatImageView secondImageView;
    public final AppCompatTextView textView;

    /**
     * Arguments map in order to rootView, imageView, secondImageView and textView; swapping the
     * two image views compiles but binds the wrong views.
     */
    public MaskedCardBinding(MaskedCardView maskedCardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        this.rootView = maskedCardView;
        this.imageView = appCompatImageView;
        this.secondImageView = appCompatImageView2;
        this.textView = appCompatTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
