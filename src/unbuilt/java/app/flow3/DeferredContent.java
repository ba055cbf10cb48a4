/*
 * Restart lambda that repeats one of three composable calls with arguments captured at
 * construction; the constructor used fixes the kind. Kind 0 calls CardMonthSummary.renderSummary,
 * kind 1 calls SheetScreens.optionsSheet and kind 2 calls OtpInput.render. The captured values
 * share a set of generic Object fields whose meaning depends on the kind, so invoke casts each one
 * back to the type its constructor stored.
 */
package app.flow3;

import be.OptionGroup;
import be.ToggleOptions;

import in.Unit;

import j1.Composer;
import j1.ComposerUtils;

import java.util.List;

import app.range.TextStyle;

import kj.EntryModel;

import oh.PaymentMeta;

import app.functions.PaymentChoice;
import app.functions.PaymentInfoHandler;

import app.sheets.SheetScreens;

import app.ui3.FieldSpec;
import app.ui3.OtpColors;
import app.ui3.OtpInput;

import xn.Function0;
import xn.Function2;

public final class DeferredContent implements Function2 {
   /**
    * Generic slot holding the style for kind 2, the filter for kind 0 and the meta for kind 1. The
    * other Object fields are shared in the same way.
    */
   public final Object config;
   /**
    * For kinds 0 and 1 these are the captured changed flags. For kind 2 it is a plain argument
    * passed on to OtpInput.render.
    */
   public final int flags;
   public final Object handler;
   public final Object items;
   public final int kind;
   public final Object label;
   public final z1.Modifier screenState;
   public final Object settings;
   public final Object title;
   public final boolean enabled;
   public final boolean visible;

   /**
    * Kind 2 constructor, used for OtpInput.render.
    */
   public DeferredContent(String label, boolean visible, TextStyle style, FieldSpec spec, int flags, List items, z1.Modifier modifier, boolean enabled, OtpColors colors, String title, int defaults) {
      this.kind = 2;
      this.label = label;
      this.visible = visible;
      this.config = style;
      this.settings = spec;
      this.flags = flags;
      this.items = items;
      this.screenState = modifier;
      this.enabled = enabled;
      this.handler = colors;
      this.title = title;
   }

   /**
    * Kind 0 constructor, used for renderSummary.
    */
   public DeferredContent(z1.Modifier modifier, boolean visible, boolean enabled, String label, String title, PaymentFilter filter, PaymentInfoHandler infoHandler, PaymentChoice choice, Function0 onClick, int flags) {
      this.kind = 0;
      this.screenState = modifier;
      this.visible = visible;
      this.enabled = enabled;
      this.label = label;
      this.title = title;
      this.config = filter;
      this.settings = infoHandler;
      this.items = choice;
      this.handler = onClick;
      this.flags = flags;
   }

   /**
    * Kind 1 constructor, used for optionsSheet. The entry goes into label and the options go into
    * title.
    */
   public DeferredContent(boolean visible, EntryModel entry, ToggleOptions options, boolean enabled, Function0 onClick, z1.Modifier modifier, PaymentMeta meta, OptionGroup group, List items, int flags) {
      this.kind = 1;
      this.visible = visible;
      this.label = entry;
      this.title = options;
      this.enabled = enabled;
      this.handler = onClick;
      this.screenState = modifier;
      this.config = meta;
      this.settings = group;
      this.items = items;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // Builds the changed flags from the captured ones with bit 0 set. The caller's changed
         // value is only unboxed.
         int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
         CardMonthSummary.renderSummary(this.screenState, this.visible, this.enabled, (String)this.label, (String)this.title, (PaymentFilter)this.config, (PaymentInfoHandler)this.settings, (PaymentChoice)this.items, (Function0)this.handler, composer, changed);
         break;
      }
      case 1: {
         // Each cast must match what the kind 1 constructor stored, or a ClassCastException
         // results.
         EntryModel entry = (EntryModel)this.label;
         ToggleOptions options = (ToggleOptions)this.title;
         Function0 onClick = (Function0)this.handler;
         PaymentMeta meta = (PaymentMeta)this.config;
         OptionGroup group = (OptionGroup)this.settings;
         List entries = (List)this.items;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
         SheetScreens.optionsSheet(this.visible, entry, options, this.enabled, onClick, this.screenState, meta, group, entries, composer, changed);
         break;
      }
      // Any kind other than 0 and 1 is treated as kind 2.
      default: {
         String text = (String)this.label;
         TextStyle style = (TextStyle)this.config;
         FieldSpec spec = (FieldSpec)this.settings;
         List entries = (List)this.items;
         OtpColors colors = (OtpColors)this.handler;
         String caption = (String)this.title;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // Kind 2 passes a fixed constant to updateChangedFlags, because its flags field is a
         // regular argument, not changed flags.
         int changed = ComposerUtils.updateChangedFlags(4097);
         OtpInput.render(text, this.visible, style, spec, this.flags, entries, this.screenState, this.enabled, colors, caption, composer, changed);
      }
      }

      return Unit.INSTANCE;
   }
}
