/*
 * Converts rich text into clipboard ClipData. When the text has span styles, each style is written
 * into a Parcel as one-byte tags, each followed by that attribute's value. The Parcel bytes are
 * Base64-encoded and attached to the style's character range as an Annotation keyed
 * androidx.compose.text.SpanStyle. Text with no styles is copied as is. EMPTY_STACK_TRACE also
 * serves as the preset trace for TraceFreeCancellation kind 0.
 */
package ui.text;

import app.dispatch.ClipDataHolder;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import collections.EmptyItems;

import app.library.ContentLayoutHolder;

import fonts.FontStyleValue;
import fonts.FontSynthesisValue;
import fonts.FontWeightValue;

import graphics.ColorValues;
import graphics.ShadowSpec;

import java.util.List;

import richtext.RichText;
import richtext.SpanStyleSpec;
import app.range.TaggedRange;

import textstyle.BaselineShiftValue;
import textstyle.DecorationValue;
import textstyle.ForegroundStyle;
import textstyle.GeometricTransform;

import units.TextUnits;

public abstract class ClipDataBuilder {

    /**
     * A shared zero-length array, so exceptions using it do not each allocate their own empty
     * trace.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * A null span list counts as empty. Only attributes that are set get written, so a reader must
     * branch on each tag byte. Each range comes from a TaggedRange's start and end.
     */
    public static final ClipDataHolder toClipData(RichText stringRef) {
        List list = stringRef.spanStyles;
        if (list == null) {
            list = EmptyItems.INSTANCE;
        }
        CharSequence string = stringRef.text;
        if (!list.isEmpty()) {
            SpannableString buffer = new SpannableString(string);
            // One holder serves every span. Its parcel is recycled and replaced at the start of
            // each iteration, so each annotation holds only its own span's bytes.
            ContentLayoutHolder buf = new ContentLayoutHolder(20, false);
            buf.parcel = Parcel.obtain();
            if (list == null) {
                list = EmptyItems.INSTANCE;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                TaggedRange range = (TaggedRange) list.get(i);
                Object tag = range.item;
                int start = range.start;
                int end = range.end;
                SpanStyleSpec style = (SpanStyleSpec) tag;
                ((Parcel) buf.parcel).recycle();
                buf.parcel = Parcel.obtain();
                long letterSpacing = style.letterSpacing;
                ForegroundStyle foreground = style.foreground;
                long fontSize = style.fontSize;
                long background = style.background;
                long packed = foreground.color();
                long unspecifiedColor = ColorValues.UNSPECIFIED;
                // Tag 1 writes the foreground colour as a long and is skipped when the colour
                // equals ColorValues.UNSPECIFIED.
                if (!ColorValues.isSame(packed, unspecifiedColor)) {
                    buf.writeByte((byte) 1);
                    long colorValue = style.foreground.color();
                    ((Parcel) buf.parcel).writeLong(colorValue);
                }
                // The same unspecified text unit is reused below for letter spacing.
                long unspecifiedUnit = TextUnits.UNSPECIFIED;
                boolean fontSizeUnspecified = TextUnits.isSame(fontSize, unspecifiedUnit);
                // synthesis starts at 2, so a synthesis value of 1 keeps it.
                int synthesis = 2;
                // Tag 2 writes the font size as a text unit, only when it is specified.
                if (!fontSizeUnspecified) {
                    buf.writeByte((byte) 2);
                    buf.writeTextUnit(fontSize);
                }
                FontWeightValue fontWeight = style.fontWeight;
                // Tag 3 writes the font weight as an int.
                if (fontWeight != null) {
                    buf.writeByte((byte) 3);
                    int fontWeightValue = fontWeight.weight;
                    ((Parcel) buf.parcel).writeInt(fontWeightValue);
                }
                FontStyleValue fontStyle = style.fontStyle;
                // Tag 4 writes byte 1 when the style value is 1 and 0 otherwise; for example,
                // values 0 and 7 both write 0.
                if (fontStyle != null) {
                    int state = fontStyle.value;
                    buf.writeByte((byte) 4);
                    int containSelector = 0;
                    if (state != 0) {
                        if (state == 1) {
                            containSelector = 1;
                        }
                    }
                    buf.writeByte((byte) containSelector);
                }
                FontSynthesisValue fontSynthesis = style.fontSynthesis;
                // Tag 5 maps 0 to 0, 65535 to 1, 1 to 2 and 2 to 3; any other value writes 0.
                if (fontSynthesis != null) {
                    int state = fontSynthesis.value;
                    buf.writeByte((byte) 5);
                    if (state != 0) {
                        if (state == 65535) {
                            synthesis = 1;
                        } else {
                            if (state != 1) {
                                if (state == 2) {
                                    synthesis = 3;
                                } else {
                                    synthesis = 0;
                                }
                            }
                        }
                    } else {
                        synthesis = 0;
                    }
                    buf.writeByte((byte) synthesis);
                }
                String key = style.fontFeatureSettings;
                // Tag 6 writes the font feature settings string.
                if (key != null) {
                    buf.writeByte((byte) 6);
                    ((Parcel) buf.parcel).writeString(key);
                }
                // Tag 7 writes letter spacing as a text unit and is skipped when it is
                // unspecified.
                if (!TextUnits.isSame(letterSpacing, unspecifiedUnit)) {
                    buf.writeByte((byte) 7);
                    buf.writeTextUnit(letterSpacing);
                }
                BaselineShiftValue baselineShift = style.baselineShift;
                // Tag 8 writes the baseline shift multiplier.
                if (baselineShift != null) {
                    float multiplier = baselineShift.multiplier;
                    buf.writeByte((byte) 8);
                    buf.writeFloat(multiplier);
                }
                GeometricTransform transform = style.geometricTransform;
                // Tag 9 writes scaleX, then skewX.
                if (transform != null) {
                    buf.writeByte((byte) 9);
                    buf.writeFloat(transform.scaleX);
                    buf.writeFloat(transform.skewX);
                }
                // Tag 10 writes the background colour and is skipped when it is unspecified.
                if (!ColorValues.isSame(background, unspecifiedColor)) {
                    buf.writeByte((byte) 10);
                    ((Parcel) buf.parcel).writeLong(background);
                }
                DecorationValue decoration = style.decoration;
                // Tag 11 writes the decoration mask as an int.
                if (decoration != null) {
                    buf.writeByte((byte) 11);
                    int decorationMask = decoration.mask;
                    ((Parcel) buf.parcel).writeInt(decorationMask);
                }
                ShadowSpec shadow = style.shadow;
                // Tag 12 writes the shadow colour, then x from the offset's high 32 bits and y
                // from its low 32 bits, each reinterpreted as float bits, then the blur radius.
                // Example: offset 0x3F80000040000000 gives x 1.0 and y 2.0.
                if (shadow != null) {
                    buf.writeByte((byte) 12);
                    long shadowColor = shadow.color;
                    ((Parcel) buf.parcel).writeLong(shadowColor);
                    long offset = shadow.offset;
                    int offsetX = (int) (offset >> 32);
                    buf.writeFloat(Float.intBitsToFloat(offsetX));
                    int offsetY = (int) (offset & 0xffffffffL);
                    buf.writeFloat(Float.intBitsToFloat(offsetY));
                    buf.writeFloat(shadow.blurRadius);
                }
                // marshall yields the parcel's bytes so they can be Base64-encoded into the
                // annotation value.
                String encoded = Base64.encodeToString(((Parcel) buf.parcel).marshall(), 0);
                Annotation span = new Annotation("androidx.compose.text.SpanStyle", encoded);
                buffer.setSpan(span, start, end, 33);
            }
            // The spannable replaces the plain text so that the clip carries the annotations.
            string = buffer;
        }
        // The clip label is the fixed string "plain text", and the result is wrapped in a
        // ClipDataHolder.
        ClipData data = ClipData.newPlainText("plain text", string);
        return new ClipDataHolder(data);
    }

}
