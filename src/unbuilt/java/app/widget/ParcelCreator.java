/*
 * One Parcelable.Creator serves many parcelable classes: the index given at construction picks, in
 * both createFromParcel and newArray, which class is read back and which array type is made.
 * Indices 0 to 3 and 21 read a framed layout through AppUtils: a header gives the end position,
 * each field starts with an int whose low 16 bits name it, and unknown fields are skipped until
 * the end is reached. The other indices read plain values in a fixed order, which must match the
 * order in which they were written. The two switches must map each index to the same class, and
 * every index not listed falls to SheetConfiguration in both.
 */
package app.widget;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;
import app.address.SyncConfig;
import app.elements.DetailsState;
import app.elements.ElementsSessionState;
import app.elements.ExcludedTypesState;
import app.elements.FormModeState;
import app.elements.IdleState;
import app.elements.LaunchMode;
import app.elements.LinkState;
import app.elements.MessageState;
import app.elements.SessionDetails;
import app.elements.SessionMode;
import app.elements.SessionState;
import app.elements.SheetLaunchState;
import app.elements.SheetResumeState;
import app.elements.StringListResult;
import app.elements.StringListState;
import app.elements.SupportedTypesState;
import app.elements.TextState;
import app.fido.safeparcel.AppUtils;
import app.forms.FormMode;
import app.payment.ui.UiConfiguration;
import app.payment5.Args;
import app.payment5.ScanFailure;
import app.payment5.ScanMode;
import app.payment5.ScanResponse;
import app.payment5.ScanSuccess;
import app.paymentdetails.PaymentDetails;
import app.paymentflow.Cancelled;
import app.paymentflow.Completed;
import app.paymentflow.ConfigurationMode;
import app.paymentflow.MessageResult;
import app.paymentflow.SheetConfiguration;
import app.paymentintent.IntentArguments;
import app.paymentmethod.PaymentMethodMetadata;
import app.paymentmodel.AddressSettings;
import app.paymentmodel.AppearanceSettings;
import app.paymentmodel.BillingSettings;
import app.paymentmodel.CustomFieldEntry;
import app.paymentmodel.CustomerSettings;
import app.paymentmodel.FieldVisibility;
import app.paymentmodel.LayoutSettings;
import app.paymentmodel.LinkSettings;
import app.collect.PaymentAction;
import app.paymentmodel.PaymentMethodEntry;
import app.paymentmodel.WalletSettings;
import app.paymentresult.NamedCount;
import app.paymentresult.NoSelection;
import app.paymentresult.PaymentMethodValue;
import app.paymenttypes.ExcludedType;
import app.paymenttypes.PaymentMethodType;
import app.paymenttypes.SupportedType;
import app.remote.RemoteViewsPayload;
import app.response.ResponseData;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ParcelCreator implements Parcelable.Creator<Object> {
    /**
     * The creator's only state, fixed at construction; both methods switch on it, so one instance
     * always yields one class.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case reads from the parcel's current position and leaves it after the last value it
        // consumed.
        switch (type) {
            case 0: {
                // readHeader returns the position where this object's fields end; the loop below
                // stops there.
                int end = AppUtils.readHeader(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    // The field id is the low 16 bits of this int: a header of 65538 has low bits
                    // 2, so it is read as field 2.
                    int header = parcel.readInt();
                    // Only field 2 is kept; if it never appears, bytes stays null, and if it
                    // appears twice, the last copy wins.
                    if ((65535 & header) != 2) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        bytes = AppUtils.readByteArray(parcel, header);
                    }
                }
                AppUtils.enforceEnd(parcel, end);
                // The object is built with a no-argument constructor, and its field is set only
                // after the whole frame has been read.
                BytesPayload bytesPayload = new BytesPayload();
                bytesPayload.bytes = bytes;
                return bytesPayload;
            }
            // Same frame as index 0, but it builds BytesPayloadAlt.
            case 1: {
                int end = AppUtils.readHeader(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 2) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        bytes = AppUtils.readByteArray(parcel, header);
                    }
                }
                AppUtils.enforceEnd(parcel, end);
                BytesPayloadAlt bytesPayloadAlt = new BytesPayloadAlt();
                bytesPayloadAlt.bytes = bytes;
                return bytesPayloadAlt;
            }
            case 2: {
                int end = AppUtils.readHeader(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // This class stores its bytes under field id 1, not 2, and passes them through
                    // the constructor.
                    if ((65535 & header) != 1) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        bytes = AppUtils.readByteArray(parcel, header);
                    }
                }
                AppUtils.enforceEnd(parcel, end);
                return new BytesValue(bytes);
            }
            case 3: {
                int end = AppUtils.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        AppUtils.skipUnknownField(parcel, header);
                    } else {
                        // The PendingIntent comes from the framework's own CREATOR; it stays null
                        // if field 1 is absent.
                        pendingIntent = (PendingIntent) AppUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                AppUtils.enforceEnd(parcel, end);
                return new IntentValue(pendingIntent);
            }
            case 4:
                // No framing here: PaymentMethodMetadata's creator reads its entire value.
                return new PaymentMethodValue(PaymentMethodMetadata.CREATOR.createFromParcel(parcel));
            case 5:
                // Consumes one int so the position moves past it; the value is ignored and the
                // shared INSTANCE is returned.
                parcel.readInt();
                return NoSelection.INSTANCE;
            case 6:
                // Java evaluates arguments left to right, so the string is read first and then the
                // two ints, in constructor order.
                return new NamedCount(parcel.readString(), parcel.readInt(), parcel.readInt());
            case 7: {
                // A size prefix comes before the items; 0 gives an empty list, and a negative size
                // makes the ArrayList constructor throw IllegalArgumentException.
                int size = parcel.readInt();
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    // Item classes are resolved with ElementsSessionState's class loader.
                    list.add(parcel.readParcelable(ElementsSessionState.class.getClassLoader()));
                }
                return new ElementsSessionState(list, parcel.readString());
            }
            case 8: {
                int size = parcel.readInt();
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    // Enum constants travel as their names; valueOf throws
                    // IllegalArgumentException for an unknown name and NullPointerException for a
                    // null string.
                    list.add(SupportedType.valueOf(parcel.readString()));
                }
                return new SupportedTypesState(list);
            }
            case 9:
                parcel.readInt();
                return IdleState.INSTANCE;
            case 10: {
                int size = parcel.readInt();
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(ExcludedType.valueOf(parcel.readString()));
                }
                return new ExcludedTypesState(list);
            }
            case 11:
                // The boolean is stored as an int, so any non-zero value reads as true.
                return new FormModeState(FormMode.valueOf(parcel.readString()), parcel.readInt() != 0);
            case 12:
                // The three values are read in constructor order: configuration, mode name, then
                // details.
                return new SessionState(UiConfiguration.CREATOR.createFromParcel(parcel), SessionMode.valueOf(parcel.readString()), (SessionDetails) parcel.readParcelable(SessionState.class.getClassLoader()));
            case 13:
                return new DetailsState(parcel.readString(), PaymentDetails.CREATOR.createFromParcel(parcel));
            case 14:
                return new StringListState(parcel.createStringArrayList());
            case 15:
                return new LinkState(LinkSettings.CREATOR.createFromParcel(parcel));
            case 16:
                return new TextState(parcel.readString());
            case 17:
                return new MessageState(parcel.readString());
            case 18:
                return new StringListResult(parcel.createStringArrayList());
            case 19:
                // Read left to right: arguments, then a presence int where 0 means no session
                // state and nothing more is read for it, then response, launch mode through Java
                // serialization, and metadata.
                return new SheetLaunchState(IntentArguments.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ElementsSessionState.CREATOR.createFromParcel(parcel), (ResponseData) parcel.readParcelable(SheetLaunchState.class.getClassLoader()), (LaunchMode) parcel.readSerializable(), PaymentMethodMetadata.CREATOR.createFromParcel(parcel));
            case 20:
                // Same layout as index 19, but it builds SheetResumeState.
                return new SheetResumeState(IntentArguments.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ElementsSessionState.CREATOR.createFromParcel(parcel), (ResponseData) parcel.readParcelable(SheetResumeState.class.getClassLoader()), (LaunchMode) parcel.readSerializable(), PaymentMethodMetadata.CREATOR.createFromParcel(parcel));
            case 21: {
                int end = AppUtils.readHeader(parcel);
                String[] strings = null;
                int[] ints = null;
                RemoteViews remoteViews = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Four known field ids, each filling one local; a field that never appears
                    // leaves its value null, and a repeated field keeps its last copy.
                    switch (65535 & header) {
                        case 1:
                            strings = AppUtils.readStringArray(parcel, header);
                            break;
                        case 2:
                            ints = AppUtils.readIntArray(parcel, header);
                            break;
                        case 3:
                            remoteViews = (RemoteViews) AppUtils.readParcelable(parcel, header, RemoteViews.CREATOR);
                            break;
                        case 4:
                            bytes = AppUtils.readByteArray(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceEnd(parcel, end);
                // Like indices 0 and 1, the payload is filled through its fields once the frame is
                // fully read.
                RemoteViewsPayload payload = new RemoteViewsPayload();
                payload.strings = strings;
                payload.ints = ints;
                payload.views = remoteViews;
                payload.bytes = bytes;
                return payload;
            }
            case 22: {
                // Every Args value is read in constructor order; the inline reads after types are
                // a flag, a string list, an action and a second flag.
                AppearanceSettings appearance = AppearanceSettings.CREATOR.createFromParcel(parcel);
                boolean firstFlag = parcel.readInt() != 0;
                String firstText = parcel.readString();
                BillingSettings billing = BillingSettings.CREATOR.createFromParcel(parcel);
                AddressSettings address = AddressSettings.CREATOR.createFromParcel(parcel);
                String secondText = parcel.readString();
                int size = parcel.readInt();
                ArrayList types = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    types.add(PaymentMethodType.valueOf(parcel.readString()));
                }
                return new Args(appearance, firstFlag, firstText, billing, address, secondText, types, parcel.readInt() != 0, parcel.createStringArrayList(), (PaymentAction) parcel.readParcelable(Args.class.getClassLoader()), parcel.readInt() != 0);
            }
            case 23:
                // The nullable Integer is a presence int followed by the value: 1 then 42 gives
                // 42, while 0 gives null and no second int is read.
                return new ScanSuccess(ScanMode.valueOf(parcel.readString()), Args.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 24:
                return new ScanResponse((ResponseData) parcel.readParcelable(ScanResponse.class.getClassLoader()));
            case 25:
                // The Throwable is restored through Java serialization.
                return new ScanFailure((Throwable) parcel.readSerializable());
            case 26:
                // Like index 5, one ignored int is consumed before the singleton is returned.
                parcel.readInt();
                return Cancelled.INSTANCE;
            case 27:
                // Same pattern as index 26, for Completed.
                parcel.readInt();
                return Completed.INSTANCE;
            case 28:
                return new MessageResult(parcel.readString());
            // Catches every index not listed above, including negative ones and those past 28.
            default: {
                String id = parcel.readString();
                // Each optional section starts with a presence int; 0 means null, and no further
                // data is read for it.
                CustomerSettings customer = parcel.readInt() == 0 ? null : CustomerSettings.CREATOR.createFromParcel(parcel);
                WalletSettings wallet = parcel.readInt() == 0 ? null : WalletSettings.CREATOR.createFromParcel(parcel);
                BillingSettings billing = parcel.readInt() == 0 ? null : BillingSettings.CREATOR.createFromParcel(parcel);
                // The test is written the other way round, but it means the same: a non-zero flag
                // reads the value.
                SyncConfig syncConfig = parcel.readInt() != 0 ? SyncConfig.CREATOR.createFromParcel(parcel) : null;
                boolean firstFlag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                AppearanceSettings appearance = AppearanceSettings.CREATOR.createFromParcel(parcel);
                String text = parcel.readString();
                AddressSettings address = AddressSettings.CREATOR.createFromParcel(parcel);
                int typeCount = parcel.readInt();
                ArrayList types = new ArrayList(typeCount);
                for (int i = 0; i < typeCount; i++) {
                    types.add(PaymentMethodType.valueOf(parcel.readString()));
                }
                boolean thirdFlag = parcel.readInt() != 0;
                ArrayList<String> firstStrings = parcel.createStringArrayList();
                ArrayList<String> secondStrings = parcel.createStringArrayList();
                PaymentAction paymentAction = (PaymentAction) parcel.readParcelable(SheetConfiguration.class.getClassLoader());
                int entryCount = parcel.readInt();
                ArrayList entries = new ArrayList(entryCount);
                // Entry and field counts come first, and the items follow in order through their
                // own creators.
                for (int i = 0; i != entryCount; i++) {
                    entries.add(PaymentMethodEntry.CREATOR.createFromParcel(parcel));
                }
                int fieldCount = parcel.readInt();
                ArrayList fields = new ArrayList(fieldCount);
                for (int i = 0; i != fieldCount; i++) {
                    fields.add(CustomFieldEntry.CREATOR.createFromParcel(parcel));
                }
                boolean fourthFlag = parcel.readInt() != 0;
                LayoutSettings layout = LayoutSettings.CREATOR.createFromParcel(parcel);
                ConfigurationMode mode = ConfigurationMode.valueOf(parcel.readString());
                int mapSize = parcel.readInt();
                // Keys keep the order in which they were read; a repeated key takes the later
                // visibility but keeps its first position.
                LinkedHashMap visibilities = new LinkedHashMap(mapSize);
                for (int i = 0; i < mapSize; i++) {
                    visibilities.put(parcel.readParcelable(SheetConfiguration.class.getClassLoader()), FieldVisibility.valueOf(parcel.readString()));
                }
                // The last two constructor values are read inline: a flag, then a string.
                return new SheetConfiguration(id, customer, wallet, billing, syncConfig, firstFlag, secondFlag, appearance, text, address, types, thirdFlag, firstStrings, secondStrings, paymentAction, entries, fields, fourthFlag, layout, mode, visibilities, parcel.readInt() != 0, parcel.readString());
            }
        }
    }

    /**
     * Returns an array of the class that createFromParcel builds for the same index, with every
     * slot null.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new BytesPayload[size];
            case 1:
                return new BytesPayloadAlt[size];
            case 2:
                return new BytesValue[size];
            case 3:
                return new IntentValue[size];
            case 4:
                return new PaymentMethodValue[size];
            case 5:
                return new NoSelection[size];
            case 6:
                return new NamedCount[size];
            case 7:
                return new ElementsSessionState[size];
            case 8:
                return new SupportedTypesState[size];
            case 9:
                return new IdleState[size];
            case 10:
                return new ExcludedTypesState[size];
            case 11:
                return new FormModeState[size];
            case 12:
                return new SessionState[size];
            case 13:
                return new DetailsState[size];
            case 14:
                return new StringListState[size];
            case 15:
                return new LinkState[size];
            case 16:
                return new TextState[size];
            case 17:
                return new MessageState[size];
            case 18:
                return new StringListResult[size];
            case 19:
                return new SheetLaunchState[size];
            case 20:
                return new SheetResumeState[size];
            case 21:
                return new RemoteViewsPayload[size];
            case 22:
                return new Args[size];
            case 23:
                return new ScanSuccess[size];
            case 24:
                return new ScanResponse[size];
            case 25:
                return new ScanFailure[size];
            case 26:
                return new Cancelled[size];
            case 27:
                return new Completed[size];
            case 28:
                return new MessageResult[size];
            default:
                // The default matches createFromParcel's default, so any unlisted index gives
                // SheetConfiguration in both.
                return new SheetConfiguration[size];
        }
    }
}
