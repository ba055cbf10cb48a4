/*
 * Immutable value pairing an on/off flag with a count of days before, with value equality,
 * hashing, copying and text built from both fields.
 */
package app.reminder;

public final class ReminderSetting {
    public final int daysBefore;
    public final boolean enabled;

    /**
     * The arguments run daysBefore first, then enabled, which is the reverse of the field order.
     */
    public ReminderSetting(int i, boolean z) {
        this.enabled = z;
        this.daysBefore = i;
    }

    public ReminderSetting() {
        // Mask 3 has bit 1 set, so this goes through the mask constructor to this(1, true):
        // daysBefore 1, enabled true.
        this(3, 0, false);
    }

    // Default-argument constructor: bit 1 of the mask means enabled defaults to true.
    public ReminderSetting(int mask, int marker, boolean z) {
        this(1, (mask & 1) != 0 ? true : z);
    }

    /**
     * In the mask i2, bit 1 keeps the source's enabled and bit 2 keeps its daysBefore; for
     * example, i2 = 2 takes the given z but keeps the old daysBefore.
     */
    public static ReminderSetting copy$default(ReminderSetting reminderSetting, boolean z, int i, int i2) {
        if ((i2 & 1) != 0) {
            z = reminderSetting.enabled;
        }
        if ((i2 & 2) != 0) {
            i = reminderSetting.daysBefore;
        }
        return new ReminderSetting(i, z);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReminderSetting)) {
            return false;
        }
        ReminderSetting reminderSetting = (ReminderSetting) other;
        return this.enabled == reminderSetting.enabled && this.daysBefore == reminderSetting.daysBefore;
    }

    public final int hashCode() {
        // Adds the daysBefore hash to 31 times the enabled hash, so equal settings always hash the
        // same.
        return Integer.hashCode(this.daysBefore) + (Boolean.hashCode(this.enabled) * 31);
    }

    public final String toString() {
        return "ExpenseReminderSetting(enabled=" + this.enabled + ", daysBefore=" + this.daysBefore + ")";
    }
}
