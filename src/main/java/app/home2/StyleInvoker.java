/*
 * Function2 that replays one NotificationSettingsKt.SettingsSwitchRow call. The constructor
 * captures an ImageVector, two long values, a title, a subtitle, an enabled flag, a Function1 and
 * a Function0. Each invoke passes these, with the Composer it is given and a changed value, to
 * SettingsSwitchRow and then returns Unit.
 */
package app.home2;

import kotlin.jvm.functions.Function1;

public final class StyleInvoker implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector state;
    public final long width;
    public final long height;
    public final java.lang.String title;
    public final java.lang.String subtitle;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function0 colors;

    public StyleInvoker(androidx.compose.ui.graphics.vector.ImageVector state, long width, long height, java.lang.String title, java.lang.String subtitle,
                        boolean enabled, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function0 colors, int flags) {
        this.state = state;
        this.width = width;
        this.height = height;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.colors = colors;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composerObject, java.lang.Object changedObject) {
        // The first argument must be a Composer; any other type fails here with
        // ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((java.lang.Integer) changedObject).getClass();
        // The changed value comes from j1.p_2.K with a fixed constant, not from the second
        // argument. That argument is only forced to be a non-null Integer on the line above.
        int changed = j1.p_2.K(12586417);
        app.home2.NotificationSettingsKt.SettingsSwitchRow(this.state, this.width, this.height, this.title, this.subtitle, this.enabled,
                this.onClick, this.colors, composer, changed);
        // Function2 must return an Object, so the Unit singleton stands for no result.
        return kotlin.Unit.INSTANCE;
    }
}
