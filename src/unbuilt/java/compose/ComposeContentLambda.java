/*
 * Stores the arguments of one of several form and list composables in a single object, which
 * Compose later calls with a composer and a changed word. Each constructor fixes kind and fills
 * the loosely typed state, items and segments slots plus a Modifier, a boolean and two int words.
 * invoke casts the slots back to the types that kind implies and forwards them. The constructor
 * and the kind must therefore agree, or invoke fails with ClassCastException.
 */
package compose;

import app.image.ImageResource;

import app.sheets.SheetComposables;

import app.ui3.ActionItem;
import app.ui3.Controller;
import app.ui3.FieldIdentifier;
import app.ui3.FormSection;
import app.ui3.ListComposables;
import app.ui3.ResourceMessage;
import app.ui3.SubmissionData;

import forms.CoroutineUtils;

import base.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

import java.util.List;
import java.util.Set;

import settings.CustomerSettings;

import composable.ComposableLambda;

import functions.Action;
import functions.Action2;

import ui.Alignment2;
import ui.Modifier;

public final class ComposeContentLambda implements Action2 {
   /**
    * These slots are typed Object because their contents depend on kind. For kind 0 they hold a
    * Set, a List and a FieldIdentifier. For kind 1 they hold a String, an ImageResource and an
    * Alignment2.
    */
   public final Object state;
   public final boolean theme;
   public final Object items;
   /**
    * compositeMap is normally the word that gets its low bit set and goes through
    * updateChangedFlags, and style is forwarded untouched as the last argument. Kind 1 reverses
    * these roles.
    */
   public final int compositeMap;
   public final Object segments;
   public final Modifier attributes;
   public final int style;
   public final int kind;

   /**
    * Kind 0 constructor, for CoroutineUtils.elementList.
    */
   public ComposeContentLambda(Set state, boolean theme, List items, FieldIdentifier segments, Modifier attributes, int compositeMap, int style) {
      this.kind = 0;
      this.state = state;
      this.theme = theme;
      this.items = items;
      this.segments = segments;
      this.attributes = attributes;
      this.compositeMap = compositeMap;
      this.style = style;
   }

   /**
    * Kind 3 constructor. items and segments hold the two Action arguments, in the order actionItem
    * receives them.
    */
   public ComposeContentLambda(ActionItem state, Modifier attributes, boolean theme, Action items, Action segments, int compositeMap, int style) {
      this.kind = 3;
      this.state = state;
      this.attributes = attributes;
      this.theme = theme;
      this.items = items;
      this.segments = segments;
      this.compositeMap = compositeMap;
      this.style = style;
   }

   /**
    * Kind 6 constructor. invoke handles it in the default branch, which also catches any kind
    * outside 0 to 5.
    */
   public ComposeContentLambda(CustomerSettings state, ResourceMessage items, Modifier attributes, boolean theme, ComposableLambda segments, int compositeMap, int style) {
      this.kind = 6;
      this.state = state;
      this.items = items;
      this.attributes = attributes;
      this.theme = theme;
      this.segments = segments;
      this.compositeMap = compositeMap;
      this.style = style;
   }

   /**
    * Kind 5 constructor, for controllerSection with a field set and identifier.
    */
   public ComposeContentLambda(boolean theme, Controller items, Modifier attributes, Set state, FieldIdentifier segments, int compositeMap, int style) {
      this.kind = 5;
      this.theme = theme;
      this.items = items;
      this.attributes = attributes;
      this.state = state;
      this.segments = segments;
      this.compositeMap = compositeMap;
      this.style = style;
   }

   /**
    * Kind 1 constructor. compositeMap here is the first real argument of labeledImage, not a flag
    * word.
    */
   public ComposeContentLambda(int compositeMap, String state, ImageResource items, boolean theme, Modifier attributes, Alignment2 segments, int style) {
      this.kind = 1;
      this.compositeMap = compositeMap;
      this.state = state;
      this.items = items;
      this.theme = theme;
      this.attributes = attributes;
      this.segments = segments;
      this.style = style;
   }

   /**
    * General constructor taking kind explicitly. For kind 2, invoke needs items to be a
    * FormSection; for kind 4, a SubmissionData. Any other kind is read as in the matching
    * dedicated constructor.
    */
   public ComposeContentLambda(boolean theme, Object items, Set state, FieldIdentifier segments, Modifier attributes, int compositeMap, int style, int kind) {
      this.kind = kind;
      this.theme = theme;
      this.items = items;
      this.state = state;
      this.segments = segments;
      this.attributes = attributes;
      this.compositeMap = compositeMap;
      this.style = style;
   }

   // kind selects which composable is rendered with the stored arguments
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Set fieldSet;
      FieldIdentifier identifier;
      Composer composer;
      switch(this.kind) {
      case 0:
         fieldSet = (Set)this.state;
         List list = (List)this.items;
         identifier = (FieldIdentifier)this.segments;
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // compositeMap 8 is sent as updateChangedFlags(9), with bit 0 set before the update,
         // while style passes through as the final argument.
         CoroutineUtils.elementList(fieldSet, this.theme, list, identifier, this.attributes, composer, ComposerUtils.updateChangedFlags(this.compositeMap | 1), this.style);
         break;
      case 1:
         String label = (String)this.state;
         ImageResource image = (ImageResource)this.items;
         Alignment2 alignment = (Alignment2)this.segments;
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // Kind 1 alone forwards compositeMap as a plain value and sets the low bit on style
         // instead. It passes no trailing word after the flags.
         SheetComposables.labeledImage(this.compositeMap, label, image, this.theme, this.attributes, alignment, composer, ComposerUtils.updateChangedFlags(this.style | 1));
         break;
      case 2:
         FormSection section = (FormSection)this.items;
         fieldSet = (Set)this.state;
         identifier = (FieldIdentifier)this.segments;
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         ListComposables.formSection(this.theme, section, fieldSet, identifier, this.attributes, composer, ComposerUtils.updateChangedFlags(this.compositeMap | 1), this.style);
         break;
      case 3:
         ActionItem item = (ActionItem)this.state;
         Action firstAction = (Action)this.items;
         Action secondAction = (Action)this.segments;
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         ListComposables.actionItem(item, this.attributes, this.theme, firstAction, secondAction, composer, ComposerUtils.updateChangedFlags(this.compositeMap | 1), this.style);
         break;
      case 4:
         SubmissionData submission = (SubmissionData)this.items;
         fieldSet = (Set)this.state;
         identifier = (FieldIdentifier)this.segments;
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         ListComposables.submissionSection(this.theme, submission, fieldSet, identifier, this.attributes, composer, ComposerUtils.updateChangedFlags(this.compositeMap | 1), this.style);
         break;
      case 5:
         Controller controller = (Controller)this.items;
         fieldSet = (Set)this.state;
         identifier = (FieldIdentifier)this.segments;
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         ListComposables.controllerSection(this.theme, controller, this.attributes, fieldSet, identifier, composer, ComposerUtils.updateChangedFlags(this.compositeMap | 1), this.style);
         break;
      // Every kind without its own case lands here and is treated as a settings section, so state
      // must be a CustomerSettings and segments a ComposableLambda.
      default:
         CustomerSettings settings = (CustomerSettings)this.state;
         ResourceMessage message = (ResourceMessage)this.items;
         ComposableLambda content = (ComposableLambda)this.segments;
         composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         ListComposables.settingsSection(settings, message, this.attributes, this.theme, content, composer, ComposerUtils.updateChangedFlags(this.compositeMap | 1), this.style);
      }

      return Unit.INSTANCE;
   }
}
