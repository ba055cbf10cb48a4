/*
 * Watches card-number edits in three steps that share fields. beforeTextChanged snapshots the card
 * state and the edited range. onTextChanged formats the new digits, works out where the cursor
 * should land, and stores both in pendingText and cursorPosition. afterTextChanged writes that
 * text back, clears the pending values, and recomputes validity, error display, a slow-metadata
 * analytics event and the completion callback.
 */
package app.core;

import android.text.Editable;
import android.text.InputFilter;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.view.CardNumberEditText;

import analytics.AnalyticsEvent;
import brand.CardBrand;
import card.CardState;
import card.PanSpacing;
import collection.CollectionUtils;
import lists.ListUtils;
import app.payment4.CountryLookup;
import ranges.FlowOps;
import strings.StringUtils;

import java.util.Set;

/**
 * Reformats the card number while it is typed, keeps the cursor in place and
 * updates the field's validity and error state.
 */
public final class CardNumberTextWatcher extends Wrapper {
    /**
     * Start offset of the current edit, recorded in beforeTextChanged.
     */
    public int rangeStart;
    /**
     * Cursor computed by onTextChanged; null means nothing is waiting to be applied.
     */
    public Integer cursorPosition;
    public String pendingText;
    /**
     * Set in onTextChanged when the edit looks like a paste of 14 or more digits at the start;
     * reset before every edit.
     */
    public boolean isFullLength;
    public final CardNumberEditText editText;
    /**
     * Snapshot taken before each edit, compared in afterTextChanged with the state after the edit.
     */
    public CardState cardState;
    /**
     * Number of characters the edit inserts (the after argument), not the number it removes.
     */
    public int rangeCount;

    public CardNumberTextWatcher(CardNumberEditText cardNumberEditText) {
        super();
        this.editText = cardNumberEditText;
        this.cardState = CardNumberEditText.e(cardNumberEditText);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean isValidCard;
        CardNumberEditText cardNumberEditText = this.editText;
        // The formatted text is written back only when the state's cursor value has grown since
        // the snapshot, or when u is false.
        if (CardNumberEditText.e(cardNumberEditText).cursor > this.cardState.cursor || !cardNumberEditText.u) {
            String text = this.pendingText;
            if (text != null) {
                cardNumberEditText.setTextSilent$payments_core_release(text);
                Integer position = this.cursorPosition;
                if (position != null) {
                    int selection = position.intValue();
                    // Clamps the stored cursor to the text length. For example, 20 on a
                    // 19-character field becomes 19.
                    cardNumberEditText.setSelection(FlowOps.coerceIn(selection, 0,
                            cardNumberEditText.getFieldText$payments_core_release().length()));
                }
            }
        }
        // Clearing these values stops a later edit from re-applying stale text.
        this.pendingText = null;
        this.cursorPosition = null;
        // This branch covers states whose cursor value differs from the PAN length; the other path
        // handles a number that has reached it.
        if (CardNumberEditText.e(
                cardNumberEditText).cursor != cardNumberEditText.getPanLength$payments_core_release()) {
            CardState currentState = CardNumberEditText.e(cardNumberEditText);
            int panLength = cardNumberEditText.getPanLength$payments_core_release();
            String number = currentState.number;
            if (number.length() != panLength && !StringUtils.isBlank(number)) {
                String currentNumber = CardNumberEditText.e(cardNumberEditText).number;
                if (StringUtils.isBlank(currentNumber)) {
                    cardNumberEditText.U = cardNumberEditText.getValidatedCardNumber$payments_core_release() != null;
                    cardNumberEditText.setShouldShowError(true);
                    return;
                }
                CardBrand.Companion.getClass();
                // The first brand from the lookup decides the error flag: Unknown shows the error,
                // and any other brand, or null, hides it. U is refreshed in every path.
                CardBrand brand = ListUtils.firstOrNull(CountryLookup.lookupBrands(currentNumber));

                if (brand == CardBrand.Unknown) {
                    cardNumberEditText.U = cardNumberEditText.getValidatedCardNumber$payments_core_release() != null;
                    cardNumberEditText.setShouldShowError(true);
                    return;
                } else {
                    cardNumberEditText.U = cardNumberEditText.getValidatedCardNumber$payments_core_release() != null;
                    cardNumberEditText.setShouldShowError(false);
                    return;
                }
            }
            isValidCard = cardNumberEditText.getValidatedCardNumber$payments_core_release() != null;
            cardNumberEditText.U = isValidCard;
            cardNumberEditText.setShouldShowError(false);
            return;
        }
        // The old validity is captured first, so the completion callback below fires only when the
        // number goes from invalid to valid.
        boolean wasValid = cardNumberEditText.U;
        cardNumberEditText.U = cardNumberEditText.getValidatedCardNumber$payments_core_release() != null;
        cardNumberEditText.setShouldShowError(cardNumberEditText.getValidatedCardNumber$payments_core_release() == null);
        // Logged only when the account range service's a() is null and the state flags slow
        // metadata.
        if (cardNumberEditText.getAccountRangeService$payments_core_release().a() == null && CardNumberEditText.e(cardNumberEditText).isSlowMetadata) {
            cardNumberEditText.K.a(AnalyticsEvent.create(cardNumberEditText.L, PaymentAnalyticsEvent.CardMetadataLoadedTooSlow, null, null, null, null, 62));
        }
        if (!wasValid) {
            if (CardNumberEditText.e(cardNumberEditText).isComplete ||
                    (cardNumberEditText.getValidatedCardNumber$payments_core_release() != null
                            && cardNumberEditText.getAccountRangeService$payments_core_release().a() != null)) {
                // Fires when the state is complete, or when both a validated number and an
                // account-range result exist.
                cardNumberEditText.getCompletionCallback$payments_core_release().invoke();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // The snapshot is taken before the text changes, so afterTextChanged can compare before
        // and after.
        this.isFullLength = false;
        this.cardState = CardNumberEditText.e(this.editText);
        this.rangeStart = start;
        this.rangeCount = after;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // A null CharSequence is treated as an empty number.
        String string = text != null ? text.toString() : null;
        if (string == null) {
            string = "";
        }
        CardState cardState = new CardState(string);
        CardNumberEditText cardNumberEditText = this.editText;
        cardNumberEditText.getAccountRangeService$payments_core_release().b(cardState, cardNumberEditText.V);
        // Treated as a paste when more characters were added than removed, starting at offset 0,
        // with at least 14 digits. For example, pasting 16 digits into an empty field gives true.
        boolean pasted = count > before && start == 0 && cardState.number.length() >= 14;
        this.isFullLength = pasted;
        int targetLength = cardState.cursor;
        if (pasted) {
            int length = cardState.formatUpTo(targetLength).length();
            // On a paste, the field's maximum length becomes the formatted length up to the
            // state's cursor value.
            cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        if (!this.isFullLength) {
            // For ordinary typing, formatting targets the PAN length.
            targetLength = cardNumberEditText.getPanLength$payments_core_release();
        }
        String formatted = cardState.formatUpTo(targetLength);
        int formattedLength = formatted.length();
        int changeStart = this.rangeStart;
        int changeCount = this.rangeCount;

        // The gap positions used depend on the target length, with the default set used when that
        // length has no entry.
        Set set = (Set) PanSpacing.rangesByLength.get(targetLength);
        if (set == null) {
            set = PanSpacing.defaultRanges;
        }
        // Separator positions covered by the edited range shift the cursor to the right.
        int countRangesAtStart = 0;
        for (Number gapIndex : (Iterable<? extends Number>) set) {
            int gap = gapIndex.intValue();
            // A gap counts when it lies inside the inclusive span from changeStart to changeStart
            // plus changeCount.
            if (changeStart <= gap && changeStart + changeCount >= gap) {
                countRangesAtStart++;
                if (countRangesAtStart < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        boolean extendsSegment = false;

        // A deletion right after a separator moves the cursor back by one.
        for (Number gapIndexExt : (Iterable<? extends Number>) set) {
            int gap = gapIndexExt.intValue();
            if (changeCount == 0 && changeStart == gap + 1) {
                extendsSegment = true;
                break;
            }
        }
        // With gaps containing 4, an edit at 3 inserting 2 covers gap 4, giving 3 + 2 + 1 = 6.
        int newCursor = changeStart + changeCount + countRangesAtStart;
        // For a pure deletion at 5 with a gap at 4, no gap is counted, so the cursor is 5, minus 1
        // gives 4. A cursor of 0 is never decremented.
        if (extendsSegment && newCursor > 0) {
            newCursor--;
        }
        // Keeps the cursor within the formatted text, which afterTextChanged clamps again.
        if (newCursor > formattedLength) {
            newCursor = formattedLength;
        }
        this.cursorPosition = newCursor;
        this.pendingText = formatted;
    }
}
