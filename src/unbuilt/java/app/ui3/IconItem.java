/*
 * Defines a ListEntry that also carries an icon image, handing the text, both values and the flag
 * to the superclass with null as the fourth argument.
 */
package app.ui3;

import graphics.IconImage;
import resources.ResourceText;

public final class IconItem extends ListEntry {
    public final IconImage icon;

    public IconItem(ResourceText text, int primaryValue, int secondaryValue, boolean flag, IconImage icon) {
        super(text, primaryValue, secondaryValue, null, flag, 8);
        this.icon = icon;
    }
}
