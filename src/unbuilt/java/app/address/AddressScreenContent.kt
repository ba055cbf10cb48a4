/*
 * Renders one of three composable bodies that share the same ten fields, with each body reading
 * those fields as different types. Variant 2 comes from the first constructor and draws a sign-up
 * form: a brand header, a bordered card, three animated sections and a bottom section, all driven
 * by the sign-up state and the flag. The second constructor feeds variants 0 and 1. Variant 0
 * places a scrollable column padded by the insets, whose content is a new instance of this class
 * with variant 1. Variant 1 emits a column node holding a title, three content lambdas and a
 * toggle row whose two handlers are remembered across recompositions.
 */
package app.address

import com.stripe.android.model.LinkBrand
import composition.ContentLambda
import composition.ContentLambdas
import content.StateContent
import controls.ToggleRow
import fields.FieldController
import fields.SectionController
import focus.FocusController
import focus.FocusTarget
import functions.Action
import functions.ComposableContent
import app.dispatch.KeyboardActionsHandler
import layout.Arrangements
import layout.ColumnContext
import layout.ColumnPolicies
import layout.Insets
import layout.Paddings
import layout.Sizing
import linkui.LinkContent
import material.ContentBlock
import material.SectionBlock
import material.Texts
import material.TypeScale
import material.TypographyLocal
import runtime.CompositionWriter
import runtime.NodeUpdater
import runtime.Sentinels
import sections.SectionCard
import signup.SectionContent
import signup.SignUpState
import signup.SignUpStatus
import theme.SectionStyle
import theme.ThemeDefaults
import theme.ThemeInsets
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import uinode.NodeSetters
import animation.VisibilityAnimations

// Three content bodies share this class; the variant selects which one is rendered.
class AddressScreenContent : ComposableContent {
   /**
    * Selects the body that render draws. The first constructor always sets 2, and the second
    * stores whatever it is given.
    */
   @JvmField val variant: Int
   /**
    * Holds a String title for variants 0 and 1 and a SignUpState for variant 2. render casts it to
    * match, so a mismatched value fails at the cast.
    */
   @JvmField val heading: Any?
   @JvmField val flag: Boolean
   /**
    * Read by every variant. Variant 1 wraps it with the focus controller for the toggle row, and
    * variant 2 hands it to the bottom section.
    */
   @JvmField val onPrimary: Action
   /**
    * Holds the toggle label for variants 0 and 1 and the keyboard actions handler for variant 2.
    */
   @JvmField val label: Any?
   @JvmField val upper: Any?
   @JvmField val middle: Any?
   @JvmField val lower: Function<*>
   /**
    * Holds the focus controller for variants 0 and 1 and the section controller for variant 2.
    */
   @JvmField val handle: Any?
   @JvmField val onSecondary: Any?

   constructor(
      state: SignUpState,
      flag: Boolean,
      onPrimary: Action,
      keyboard: KeyboardActionsHandler,
      fieldController: FieldController,
      focusTarget: FocusTarget,
      onChange: Function1<*, *>,
      section: SectionController,
      extraController: FieldController
   ) {
      // Each argument goes into the slot that the variant 2 branch of render casts it back from.
      variant = 2
      heading = state
      this.flag = flag
      this.onPrimary = onPrimary
      label = keyboard
      upper = fieldController
      middle = focusTarget
      lower = onChange
      handle = section
      onSecondary = extraController
   }

   /**
    * first is the insets (variant 0) or the column scope (variants 1 and 2), second is the
    * composer, and third holds the change flags.
    */
   override fun render(first: Any?, second: Any?, third: Any?): Any? {
      val modifier = ModifierCompanion.instance
      return when (variant) {
         0 -> {
            val title = heading as String
            val upperContent = upper as ContentLambda
            val middleContent = middle as ContentLambda
            val lowerContent = lower as ContentLambda
            val labelText = label as String
            val focus = handle as FocusController
            val secondaryAction = onSecondary as Action
            val insets = first as Insets
            val composer = second as CompositionWriter
            var flags = third as Int
            // When the caller gave no change information for the insets (bits 1 and 2 clear), the
            // composer compares them itself and sets 4 for changed or 2 for unchanged. (flags and
            // 0x13) equals 18 only when bits 1 and 4 are set and bit 0 is clear. For example, 0
            // with unchanged insets becomes 2, which gives 2, not 18, so the body must run.
            if ((flags and 6) == 0) {
               flags = flags or (if (composer.changed(insets)) 4 else 2)
            }
            if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
               // The column's content is a remembered lambda around a variant 1 copy of this
               // object, which passes the title, contents, label, flag, focus and both actions
               // through to the inner body.
               ScrollableLayouts.scrollableColumn(
                  Paddings.padding(modifier, insets), null,
                  ContentLambdas.remembered(
                     -217345308,
                     AddressScreenContent(
                        title, upperContent, middleContent, lowerContent, labelText, this.flag, focus,
                        this.onPrimary, secondaryAction, 1
                     ),
                     composer
                  ),
                  composer, 384
               )
            } else {
               composer.skipGroup()
            }
            Unit
         }
         1 -> {
            val title = heading as String
            val upperContent = upper as ContentLambda
            val middleContent = middle as ContentLambda
            val lowerContent = lower as ContentLambda
            val labelText = label as String
            val focus = handle as FocusController
            val secondaryAction = onSecondary as Action
            val scope = first as ColumnContext
            val composer = second as CompositionWriter
            val flags = third as Int
            // This branch computes no change bits for the scope. It only checks bit 0 and whether
            // bits 0 and 4 equal 16.
            if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
               val palette = ThemeDefaults.colors
               val contentInsets = ThemeInsets.contentPadding()
               val base = ModifierCompanion.instance
               // Applies the theme's content padding first, then adds the theme's top spacing as
               // the second padding value, leaving the other sides at 0.
               val columnModifier = Paddings.paddingWithDefaults(
                  Paddings.padding(base, contentInsets), 0.0f, ThemeDefaults.spacing.topPadding, 0.0f, 0.0f, 13
               )
               val policy = ColumnPolicies.of(Arrangements.top, Alignments.start, composer, 0)
               val hash = composer.compoundHash.hashCode()
               val locals = composer.currentLocals()
               val materialized = ModifierMaterializer.materialize(composer, columnModifier)
               val factory = NodeSetters.constructor
               // The node calls must stay in this order: start the node, create it when inserting
               // or reuse it otherwise, apply the setters, then close it with finishNode at the
               // end of the branch. The title, contents and toggle row in between are emitted
               // inside this node.
               composer.startNode()
               if (composer.inserting) {
                  composer.createNode(factory)
               } else {
                  composer.useNode()
               }
               NodeUpdater.set(composer, policy, NodeSetters.setPolicy)
               NodeUpdater.set(composer, locals, NodeSetters.setLocals)
               NodeUpdater.setHash(composer, hash, NodeSetters.setHash)
               NodeUpdater.invokeSetter(composer, NodeSetters.init)
               NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
               // The body text style is read from the typography local at composition time.
               val style = (composer.consume(TypographyLocal.local) as TypeScale).body
               Texts.show(
                  title, Paddings.paddingWithDefaults(base, 0.0f, 0.0f, 0.0f, 8f, 7), 0L, 0L, null, null, 0L, null,
                  0L, 0, false, 0, 0, style, composer, 48, 0, 65532
               )
               // All three content lambdas get the same flag value of 6; only the upper one
               // receives it as a boxed Int.
               val boxedFlags: Int? = 6
               val columnScope = ColumnContext.instance
               upperContent.render(columnScope, composer, boxedFlags)
               middleContent.render(columnScope, composer, 6)
               lowerContent.render(columnScope, composer, 6)
               val toggleModifier = Paddings.symmetricPadding(base, 0.0f, 16f, 1)
               val primary = this.onPrimary
               // Each handler is rebuilt only when the focus instance or the wrapped action
               // changed, or when nothing was remembered yet (the empty sentinel). Otherwise the
               // remembered handler is reused. The two rememberedValue reads use consecutive
               // slots, so their order must stay fixed.
               val primaryChanged = composer.changedInstance(focus) or composer.changed(primary)
               var primaryHandler = composer.rememberedValue()
               val empty = Sentinels.empty
               if (primaryChanged || primaryHandler === empty) {
                  // The primary handler pairs focus with the primary action under variant 1, and
                  // the secondary one below uses variant 2.
                  primaryHandler = FocusedAction(focus, primary, 1)
                  composer.updateRemembered(primaryHandler)
               }
               val primaryAction = primaryHandler as Action
               val secondaryChanged = composer.changedInstance(focus) or composer.changed(secondaryAction)
               var secondaryHandler = composer.rememberedValue()
               if (secondaryChanged || secondaryHandler === empty) {
                  secondaryHandler = FocusedAction(focus, secondaryAction, 2)
                  composer.updateRemembered(secondaryHandler)
               }
               val secondaryHandlerAction = secondaryHandler as Action
               ToggleRow.show(
                  labelText, this.flag, primaryAction, toggleModifier, true, false, false, secondaryHandlerAction,
                  composer, 27648, 96
               )
               // Closes the node opened by startNode above.
               composer.finishNode(true)
            } else {
               composer.skipGroup()
            }
            Unit
         }
         else -> {
            val state = heading as SignUpState
            val keyboard = label as KeyboardActionsHandler
            val fieldController = upper as FieldController
            val focusTarget = middle as FocusTarget
            val onChange = lower as Function1<*, *>
            val section = handle as SectionController
            val extraController = onSecondary as FieldController
            val scope = first as ColumnContext
            val composer = second as CompositionWriter
            var flags = third as Int
            // Same change check as variant 0, applied to the column scope instead of the insets.
            if ((flags and 6) == 0) {
               flags = flags or (if (composer.changed(scope)) 4 else 2)
            }
            if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
               val brand: LinkBrand = state.brand
               // Keeps only bits 1 to 3, the scope's change information, and passes them on to
               // every child call that takes the scope.
               val scopeFlags = flags and 0xe
               LinkContent.brandHeader(scope, brand, composer, scopeFlags)
               SectionCard.card(
                  SectionStyle.Bordered,
                  ContentLambdas.remembered(-1596536181, ContentBlock(state, fieldController, focusTarget, 18), composer),
                  composer, 54, 0
               )
               // The inline section shows only when the state holds one and the status is not
               // VerifyingEmail. For example, an inline section during VerifyingEmail stays
               // hidden.
               val showInline = state.inlineSection != null && state.status != SignUpStatus.VerifyingEmail
               val fullWidth = Sizing.fillWidth(modifier, 1.0f)
               val inlineContent = ContentLambdas.remembered(24485352, StateContent(12, state, onChange), composer)
               val visibilityFlags = scopeFlags or 0x180180
               VisibilityAnimations.show(scope, showInline, fullWidth, null, null, null, inlineContent, composer, visibilityFlags, 28)
               val flag = this.flag
               // The extra section needs flag to be false and an extra section in the state, while
               // the block below is visible exactly when flag is true, so the two are never shown
               // together.
               VisibilityAnimations.show(
                  scope, !flag && state.extraSection != null, Sizing.fillWidth(modifier, 1.0f), null, null, null,
                  ContentLambdas.remembered(512474193, SectionContent(state, 1), composer), composer, visibilityFlags, 28
               )
               // Unlike the two calls above, this one passes no modifier and uses scopeFlags or
               // 0x180000 with mask 30.
               VisibilityAnimations.show(
                  scope, flag, null, null, null, null,
                  ContentLambdas.remembered(1285516144, SectionBlock(section, extraController, state, 9), composer),
                  composer, scopeFlags or 0x180000, 30
               )
               // The bottom section gets the flag, the state, the primary action and the keyboard
               // handler.
               LinkContent.bottomSection(flag, state, this.onPrimary, keyboard, composer, 0)
            } else {
               composer.skipGroup()
            }
            Unit
         }
      }
   }

   /**
    * Used for variants 0 and 1, including the variant 1 copy that the variant 0 body builds. Each
    * value goes into the slot those branches cast it from.
    */
   constructor(
      title: String,
      upperContent: ContentLambda,
      middleContent: ContentLambda,
      lowerContent: ContentLambda,
      labelText: String,
      flag: Boolean,
      focus: FocusController,
      onPrimary: Action,
      onSecondary: Action,
      variant: Int
   ) {
      this.variant = variant
      heading = title
      upper = upperContent
      middle = middleContent
      lower = lowerContent
      label = labelText
      this.flag = flag
      handle = focus
      this.onPrimary = onPrimary
      this.onSecondary = onSecondary
   }
}
