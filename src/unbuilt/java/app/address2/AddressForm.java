/*
 * Serializable address form that holds an address field, a validity flag and an optional
 * validation result. One constructor is used by deserialization and checks a bit mask of the
 * properties actually read. The other builds an instance directly from values. Serializers for the
 * properties are kept in a static array.
 */
package app.address2;

import com.google.android.gms.internal.play_billing.LazyFactory;

import app.theme3.SerializerProvider;

import core.Lazy;
import core.LazyThreadSafetyMode;

import serial.SerializableType;

import serialinternal.SyncConfig;

@SerializableType
public final class AddressForm {
    public static final AddressFormCompanionSerializer Companion = new AddressFormCompanionSerializer();
    /**
     * Only the first slot has a serializer, built lazily in publication mode; the other two slots
     * are null.
     */
    public static final Lazy[] childSerializers = new Lazy[]{
            LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(14)),
            null,
            null
    };
    public final boolean isValid;
    public final AddressValidation validation;
    public final AddressField address;

    public AddressForm(int seen, AddressField address, boolean isValid, AddressValidation validation) {
        // Bits 1 and 2 of seen must both be set: seen 3 or 7 passes, while seen 5 gives (5 & 3) =
        // 1 and fails. missingFields reports the gap, and the throw stops construction.
        if (3 != (seen & 3)) {
            SyncConfig.missingFields(seen, 3, AddressFormGeneratedSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.address = address;
        this.isValid = isValid;
        // Bit 4 marks validation as present; without it the field is null even if a value was
        // passed, so seen 3 yields a null validation.
        if ((seen & 4) == 0) {
            this.validation = null;
        } else {
            this.validation = validation;
        }
    }

    /**
     * Direct constructor with no presence check; validation may be null.
     */
    public AddressForm(AddressField address, boolean isValid, AddressValidation validation) {
        this.address = address;
        this.isValid = isValid;
        this.validation = validation;
    }
}
