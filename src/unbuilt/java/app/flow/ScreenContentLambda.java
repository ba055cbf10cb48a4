/*
 * Renders one of a fixed set of small composable fragments, chosen by an integer id set at
 * construction, and wires the one stored Action into the fragment as its callback. invoke receives
 * the composer and an integer of changed flags, switches on the id, and always returns the Unit
 * instance. Most branches run their body only when the composer's shouldExecute agrees, and
 * otherwise skip the group. A few branches always call their target and build fresh flags for it.
 * Ids 6, 8, 10, 15 and 20 wrap another instance of this class in a keyed composable lambda and
 * pass it in as nested content; those inner instances use ids 7, 9, 11, 16 and 17 and carry the
 * same action, while ids 4 and 20 also emit a layout node directly.
 */
package app.flow;

import app.actions.ThemeConstants;
import app.address.BudgetRepository;
import app.budget2.BudgetScreens;
import app.cards.CardMovementsScreens;
import app.compose.Badges;
import app.compose.CheckmarkIcon;
import app.compose.Dialogs;
import app.compose.NfcResult;
import app.dispatch2.ArrangementSpec;
import app.dispatch2.Arrangement;
import app.dispatch2.BoxInfo;
import app.dispatch2.ColumnLayout;
import app.dispatch2.ColumnMeasurePolicy;
import app.dispatch2.ModifierFactory;
import app.dispatch2.PaddingModifiers;
import app.dispatch2.RowLayout;
import app.expenses.ProductScreensKt;
import app.functions.Hashes;
import app.home.FixedExpenseScreens;
import app.home2.ThemeDefaults;
import app.legal.LegalScreens;
import app.polling.ui.PollingScreens;
import app.sheets.SheetContents;
import app.theme3.AppThemeProvider;
import app.ui.ClickHandlerWrapper;
import app.ui.Buttons;
import app.ui.ContentColors;
import app.ui.Surfaces;
import app.ui.WeightModifierData;
import app.ui.compose.ActionButton;
import app.ui.compose.ButtonDefaults;
import app.ui.compose.ButtonStyle;
import app.ui.compose.Scaffolds;
import app.ui.finance.ComposableSingletons;
import app.ui.finance.FinanceScreens;
import app.ui.screens.ModifierExtensions;
import expenses.ui.ComponentTokens;

import graphics.Color;
import graphics.ColorConstants;

import base.Unit;

import runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;

import lambdas.ComposableLambda;
import lambdas.ComposableLambda2;

import callbacks.Action;
import callbacks.SuspendFunction2;

import ui.AlignmentCompanion;
import ui.AlignmentHolder;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;

import node.ApplierFn;
import node.ComposeNodeConstants;
import node.ComposeNodeHelper;

/**
 * One class serves every fragment. The id decides which body invoke runs, so adding a fragment
 * means adding a case and constructing instances with the new id.
 */
public final class ScreenContentLambda implements SuspendFunction2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 27 have their own cases, and every other
     * value, including negative ones, falls through to the default branch.
     */
    public final int classId;
    /**
     * The callback handed to whichever fragment is rendered. Nested instances created inside
     * invoke get this same reference, so an outer fragment and the fragment built inside it fire
     * the same action.
     */
    public final Action onAction;

    // The first argument is ignored.
    public ScreenContentLambda(int flags, int classId, Action action) {
        this.classId = classId;
        this.onAction = action;
    }

    /**
     * Gives the same instance state as the three-argument constructor, for callers that have no
     * leading value to pass.
     */
    public ScreenContentLambda(int i, Action action) {
        this.classId = i;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both fields are read into locals once. Each branch casts obj to Composer and obj2 to
        // Integer, so any other argument types throw ClassCastException, and a null obj2 throws
        // NullPointerException when it is unboxed.
        int i = this.classId;
        Action action = this.onAction;
        ModifierCompanion modifierCompanion = ModifierCompanion.Default;
        // Starts false on every call. A gated branch sets it true unless the low two bits of the
        // flags equal binary 10. Only one branch runs per call, so the value never carries over
        // from one branch to another.
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // The ungated branches unbox the flags only to discard them, then pass
            // updateChangedFlags(1). The callee therefore always gets flags built from that fixed
            // value instead of the caller's flags, and nothing is skipped here.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SupportScreenKt.SentConfirmation(action, composer, ComposerUtils.updateChangedFlags(1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Dialogs.show(action, composer2, ComposerUtils.updateChangedFlags(1));
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                // Worked example: flags 2 give 2 & 3 == 2, so z stays false. Flags 3 give 3 and
                // flags 0 give 0, so z becomes true. Bit 0 of the flags and z together go to
                // shouldExecute, which decides whether the body runs.
                if ((changed3 & 3) != 2) {
                    z = true;
                }
                if (composer3.shouldExecute(changed3 & 1, z)) {
                    long j = NfcResult.longDelay;
                    Modifier modifierSize = ModifierFactory.size(modifierCompanion, NfcResult.iconSize);
                    // The badge gets its long delay and its icon size from the same holder, and
                    // takes the action as its callback.
                    Badges.badge(j, action, modifierSize, composer3, 390);
                } else {
                    // When shouldExecute returns false, the composer skips to the end of the
                    // current group and nothing is emitted. Every gated branch below uses this
                    // same else.
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                if ((changed4 & 3) != 2) {
                    z = true;
                }
                if (composer4.shouldExecute(changed4 & 1, z)) {
                    CheckmarkIcon.AnimatedCheckmark(NfcResult.shortDelay, NfcResult.mediumDelay, action, composer4, 3126);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                if ((changed5 & 3) != 2) {
                    z = true;
                }
                if (composer5.shouldExecute(changed5 & 1, z)) {
                    // The background follows the theme. In a dark scheme it is a 0.07f copy of the
                    // primary color, otherwise a 0.07f copy of the surface color. It is recomputed
                    // each time the body runs.
                    long backgroundColor = AppThemeProvider.isDarkTheme(AppThemeProvider.currentTheme(composer5).colors.isDarkScheme())
                            ? Color.copy(0.07f, 14, Color.primary)
                            : Color.copy(0.07f, 14, Color.surface);
                    AlignmentHolder alignmentHolder = AlignmentCompanion.centerVertically;
                    ArrangementSpec arrangementSpec = Arrangement.horizontal;
                    // Modifier chain, innermost first: a background with the default card shape,
                    // then full width, then two padding steps using the small and medium spacings,
                    // then a final padding call. The whole chain is materialized below and set on
                    // the node.
                    Modifier rowModifier = PaddingModifiers.padding(PaddingModifiers.paddingChain(PaddingModifiers.paddingChain(
                            ModifierFactory.fillMaxWidth(ModifierExtensions.background(modifierCompanion, backgroundColor, ColorConstants.defaultCardShape),
                                    1.0f), PaddingModifiers.spacingSmall), PaddingModifiers.spacingMedium), 0.0f, 8, 1);
                    // The row's measure policy, with horizontal arrangement and vertical
                    // centering. It is built before the node so it can be written onto the node
                    // once the node exists.
                    BoxInfo rowLayout = RowLayout.layout(arrangementSpec, alignmentHolder, composer5, 54);
                    // The key hash, the composition locals and the materialized modifier are all
                    // read before startReusableNode. Each of them is then written onto the node
                    // after it is created or reused.
                    int keyHash = Long.hashCode(composer5.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer5.currentCompositionLocalMap();
                    Modifier modifierMaterialize = ComposedModifier.materialize(composer5, rowModifier);
                    ComposeNodeHelper.companion.getClass();
                    ApplierFn applierFn = ComposeNodeConstants.Constructor;
                    composer5.startReusableNode();
                    // On first composition the composer is inserting, so a new node is built from
                    // the constructor function. Otherwise the existing node is reused. The
                    // property writes that follow apply to whichever node is current.
                    if (composer5.inserting) {
                        composer5.createNode(applierFn);
                    } else {
                        composer5.useNode();
                    }
                    // Properties are written after the node exists and before any child is
                    // emitted. The order is measure policy, locals, key hash, the update check,
                    // then the modifier.
                    ComposerUtils.set(composer5, rowLayout, ComposeNodeConstants.SetMeasurePolicy);
                    ComposerUtils.set(composer5, currentCompositionLocalMap, ComposeNodeConstants.SetResolvedCompositionLocals);
                    ComposerUtils.setKeyHash(composer5, keyHash, ComposeNodeConstants.SetCompositeKeyHash);
                    ComposerUtils.apply(composer5, ComposeNodeConstants.UpdateCheck);
                    ComposerUtils.set(composer5, modifierMaterialize, ComposeNodeConstants.SetModifier);
                    // Remembers a ClickHandlerWrapper in the next slot. A new wrapper is made only
                    // when the action has changed or the slot is still empty. Across
                    // recompositions with the same action, the panel therefore receives the same
                    // wrapper instance.
                    boolean zChanged = composer5.changed(action);
                    Object next = composer5.nextSlot();
                    if (zChanged || next == ComposerEmpty2.Empty) {
                        next = new ClickHandlerWrapper(8, action);
                        composer5.updateValue(next);
                    }
                    // The panel is the row's only child. It takes the remembered wrapper as its
                    // action and flags 0.
                    BudgetRepository.showPanel((Action) next, composer5, 0);
                    // Closes the node opened by startReusableNode. In this method every
                    // startReusableNode is paired with exactly one endNode.
                    composer5.endNode(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike id 4, this calls showPanel directly with the raw action. There is no
                // surrounding row and no remembered wrapper.
                BudgetRepository.showPanel(action, composer6, ComposerUtils.updateChangedFlags(1));
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                int changed7 = (Integer) obj2;
                if ((changed7 & 3) != 2) {
                    z = true;
                }
                if (composer7.shouldExecute(changed7 & 1, z)) {
                    ComposableLambda composableLambda = FixedExpenseScreens.ListItemLambda;
                    // The scaffold's nested content is id 7 with the same action, wrapped under a
                    // fixed integer key.
                    ComposableLambda composableLambdaComposableLambda = ComposableLambda2.composableLambda(-1011815597, new ScreenContentLambda(7, action), composer7);
                    float f = ButtonDefaults.elevation;
                    // The first slot is the list-item lambda, the third is the nested id 7
                    // content, and the button style is built from the surface color. The other
                    // arguments are null or 0.0f.
                    Scaffolds.scaffold(composableLambda, null, composableLambdaComposableLambda, null, 0.0f, null,
                            ButtonDefaults.buttonStyle(Color.surface, composer7), composer7, 390, 186);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            // Reached as the nested content of id 6. Any instance constructed with id 7 also
            // renders this on its own.
            case 7:
                Composer composer8 = (Composer) obj;
                int changed8 = (Integer) obj2;
                if ((changed8 & 3) != 2) {
                    z = true;
                }
                if (composer8.shouldExecute(changed8 & 1, z)) {
                    // The action becomes the button's callback, and the snackbar lambda is its
                    // content. The null and false arguments are passed unchanged on every call.
                    ActionButton.create(action, null, false, null, null, FixedExpenseScreens.SnackbarLambda, composer8, 1572864, 62);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                int changed9 = (Integer) obj2;
                if ((changed9 & 3) != 2) {
                    z = true;
                }
                if (composer9.shouldExecute(changed9 & 1, z)) {
                    ComposableLambda composableLambda2 = FixedExpenseScreens.HeaderLambda;
                    // Same structure as id 6, but the first slot is the header lambda and the
                    // nested content is id 9.
                    ComposableLambda composableLambdaComposableLambda2 = ComposableLambda2.composableLambda(-2065998193, new ScreenContentLambda(9, action), composer9);
                    float f2 = ButtonDefaults.elevation;
                    Scaffolds.scaffold(composableLambda2, null, composableLambdaComposableLambda2, null, 0.0f, null,
                            ButtonDefaults.buttonStyle(Color.surface, composer9), composer9, 390, 186);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                int changed10 = (Integer) obj2;
                if ((changed10 & 3) != 2) {
                    z = true;
                }
                if (composer10.shouldExecute(changed10 & 1, z)) {
                    // The inner button for id 8. Its content is the footer lambda.
                    ActionButton.create(action, null, false, null, null, FixedExpenseScreens.FooterLambda, composer10, 1572864, 62);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                int changed11 = (Integer) obj2;
                if ((changed11 & 3) != 2) {
                    z = true;
                }
                if (composer11.shouldExecute(changed11 & 1, z)) {
                    // Same structure again. The first slot is the card-movements top bar title,
                    // and the nested content is id 11, a button whose content is the back icon.
                    ComposableLambda composableLambdaComposableLambda3 = ComposableLambda2.composableLambda(-2017900646, new ScreenContentLambda(11, action), composer11);
                    float f3 = ButtonDefaults.elevation;
                    ButtonStyle buttonStyle = ButtonDefaults.buttonStyle(Color.surface, composer11);
                    Scaffolds.scaffold(CardMovementsScreens.topBarTitle, null, composableLambdaComposableLambda3, null, 0.0f, null,
                            buttonStyle, composer11, 390, 186);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                int changed12 = (Integer) obj2;
                if ((changed12 & 3) != 2) {
                    z = true;
                }
                if (composer12.shouldExecute(changed12 & 1, z)) {
                    ActionButton.create(action, null, false, null, null, CardMovementsScreens.topBarBackIcon, composer12, 1572864, 62);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                int changed13 = (Integer) obj2;
                if ((changed13 & 3) != 2) {
                    z = true;
                }
                if (composer13.shouldExecute(changed13 & 1, z)) {
                    // createWithIcon takes one more null than create and a different pair of flag
                    // values. Its content comes from the theme constants' icon content.
                    ActionButton.createWithIcon(action, null, false, null, null, null, ThemeConstants.iconContent, composer13, 805306368, 510);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Ungated, like ids 0, 1 and 5. The offline banner always runs with flags built
                // from updateChangedFlags(1).
                BudgetScreens.OfflineBanner(action, composer14, ComposerUtils.updateChangedFlags(1));
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                int changed15 = (Integer) obj2;
                if ((changed15 & 3) != 2) {
                    z = true;
                }
                if (composer15.shouldExecute(changed15 & 1, z)) {
                    ActionButton.create(action, null, false, null, null, LegalScreens.legalIcon, composer15, 1572864, 62);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                int changed16 = (Integer) obj2;
                if ((changed16 & 3) != 2) {
                    z = true;
                }
                if (composer16.shouldExecute(changed16 & 1, z)) {
                    // Reads the current content color from its composition local and uses it as
                    // the surface color, so the surface follows whatever color the enclosing scope
                    // provides.
                    long j2 = ((WeightModifierData) composer16.consume(ContentColors.LocalContentColor)).getColor();
                    // The surface's content is id 16, a button wired to the same action and shaped
                    // by the polling button modifier.
                    ComposableLambda surfaceContent = ComposableLambda2.composableLambda(-1411609844, new ScreenContentLambda(16, action), composer16);
                    // The surface uses the polling modifier, the nested id 16 content and the
                    // consumed color. The remaining arguments are null or zero.
                    Surfaces.surface(PollingScreens.pollingModifier, null, surfaceContent,
                            null, j2, 0L, 0, composer16, 1573254, 42);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                int changed17 = (Integer) obj2;
                if ((changed17 & 3) != 2) {
                    z = true;
                }
                if (composer17.shouldExecute(changed17 & 1, z)) {
                    // Only the action and the polling button modifier vary here. The other
                    // arguments are fixed.
                    Buttons.button(action, null, false, PollingScreens.pollingButtonModifier, composer17, 24576, 14);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                int changed18 = (Integer) obj2;
                if ((changed18 & 3) != 2) {
                    z = true;
                }
                if (composer18.shouldExecute(changed18 & 1, z)) {
                    ActionButton.create(action, null, false, null, null, ThemeDefaults.defaultHeadingStyle, composer18, 1572864, 62);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer19 = (Composer) obj;
                int changed19 = (Integer) obj2;
                if ((changed19 & 3) != 2) {
                    z = true;
                }
                if (composer19.shouldExecute(changed19 & 1, z)) {
                    // Ids 18 and 19 differ only in the style passed as icon content: the panel
                    // style and the label style.
                    ActionButton.createWithIcon(action, null, false, null, null, null, ThemeDefaults.defaultPanelStyle, composer19, 805306368, 510);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer20 = (Composer) obj;
                int changed20 = (Integer) obj2;
                if ((changed20 & 3) != 2) {
                    z = true;
                }
                if (composer20.shouldExecute(changed20 & 1, z)) {
                    ActionButton.createWithIcon(action, null, false, null, null, null, ThemeDefaults.defaultLabelStyle, composer20, 805306368, 510);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer21 = (Composer) obj;
                int changed21 = (Integer) obj2;
                if ((changed21 & 3) != 2) {
                    z = true;
                }
                if (composer21.shouldExecute(changed21 & 1, z)) {
                    // A column with vertical arrangement and horizontal centering. Unlike id 4,
                    // only the plain companion modifier is materialized, so no padding or
                    // background is applied to the node.
                    ColumnMeasurePolicy columnLayout = ColumnLayout.layout(Arrangement.vertical, AlignmentCompanion.centerHorizontally, composer21, 0);
                    int keyHash2 = Long.hashCode(composer21.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap2 = composer21.currentCompositionLocalMap();
                    Modifier modifierMaterialize2 = ComposedModifier.materialize(composer21, modifierCompanion);
                    ComposeNodeHelper.companion.getClass();
                    ApplierFn applierFn2 = ComposeNodeConstants.Constructor;
                    // Follows the same create-or-reuse sequence as id 4. The measure policy,
                    // locals, key hash and modifier are set before any child is emitted.
                    composer21.startReusableNode();
                    if (composer21.inserting) {
                        composer21.createNode(applierFn2);
                    } else {
                        composer21.useNode();
                    }
                    ComposerUtils.set(composer21, columnLayout, ComposeNodeConstants.SetMeasurePolicy);
                    ComposerUtils.set(composer21, currentCompositionLocalMap2, ComposeNodeConstants.SetResolvedCompositionLocals);
                    ComposerUtils.set(composer21, keyHash2, ComposeNodeConstants.SetCompositeKeyHash);
                    ComposerUtils.apply(composer21, ComposeNodeConstants.UpdateCheck);
                    ComposerUtils.set(composer21, modifierMaterialize2, ComposeNodeConstants.SetModifier);
                    // The first child is a scaffold with the default text style slot and nested id
                    // 17 content. The second is a divider tinted with the success token. They
                    // appear in the column in the order they are emitted here.
                    ComposableLambda composableLambdaComposableLambda4 = ComposableLambda2.composableLambda(-1012051017, new ScreenContentLambda(17, action), composer21);
                    float f4 = ButtonDefaults.elevation;
                    ButtonStyle buttonStyle2 = ButtonDefaults.buttonStyle(Color.surface, composer21);
                    Scaffolds.scaffold(ThemeDefaults.defaultTextStyle, null, composableLambdaComposableLambda4, null, 0.0f, null,
                            buttonStyle2, composer21, 390, 186);
                    ActionButton.divider(null, 0.0f, ComponentTokens.successTint, composer21, 0, 3);
                    // Closes the column after both children, which keeps the divider inside it.
                    composer21.endNode(true);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The sheet header here and the sheet footer in id 22 are ungated, and they pass
                // updateChangedFlags(7) rather than 1.
                SheetContents.sheetHeader(action, composer22, ComposerUtils.updateChangedFlags(7));
                return unit;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                SheetContents.sheetFooter(action, composer23, ComposerUtils.updateChangedFlags(7));
                return unit;
            case 23:
                Composer composer24 = (Composer) obj;
                int changed24 = (Integer) obj2;
                if ((changed24 & 3) != 2) {
                    z = true;
                }
                if (composer24.shouldExecute(changed24 & 1, z)) {
                    // Ids 23 and 25 are the same button call with different content: the primary
                    // button lambda and the dialog lambda.
                    ActionButton.create(action, null, false, null, null, ProductScreensKt.primaryButtonLambda, composer24, 1572864, 62);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer25 = (Composer) obj;
                int changed25 = (Integer) obj2;
                if ((changed25 & 3) != 2) {
                    z = true;
                }
                if (composer25.shouldExecute(changed25 & 1, z)) {
                    // Same as the other createWithIcon branches, with the badge lambda as content.
                    ActionButton.createWithIcon(action, null, false, null, null, null, ProductScreensKt.badgeLambda, composer25, 805306368, 510);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer26 = (Composer) obj;
                int changed26 = (Integer) obj2;
                if ((changed26 & 3) != 2) {
                    z = true;
                }
                if (composer26.shouldExecute(changed26 & 1, z)) {
                    ActionButton.create(action, null, false, null, null, ProductScreensKt.dialogLambda, composer26, 1572864, 62);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer27 = (Composer) obj;
                int changed27 = (Integer) obj2;
                if ((changed27 & 3) != 2) {
                    z = true;
                }
                if (composer27.shouldExecute(changed27 & 1, z)) {
                    // An icon title row built from the default icon, two fixed color values, a
                    // fixed title and a fixed subtitle, with the action as its callback. These
                    // values are rebuilt each time the body runs.
                    FinanceScreens.IconTitleRow(Hashes.defaultIcon(), ColorConstants.colorOf(0xFFECFDF5L), ColorConstants.colorOf(0xFF059669L), "Mis productos",
                            "Categorías, tiendas y favoritos", action, null, composer27, 28080, 64);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer28 = (Composer) obj;
                int changed28 = (Integer) obj2;
                if ((changed28 & 3) != 2) {
                    z = true;
                }
                if (composer28.shouldExecute(changed28 & 1, z)) {
                    // Ids 27 and the default branch share this call and differ only in the icon
                    // button content singleton they pass.
                    ActionButton.createWithIcon(action, null, false, null, null, null, ComposableSingletons.iconButtonContent, composer28, 805306368, 510);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            // Catches id 28 and every id without its own case. An unexpected id renders the
            // secondary icon button instead of failing.
            default:
                Composer composer29 = (Composer) obj;
                int changed29 = (Integer) obj2;
                if ((changed29 & 3) != 2) {
                    z = true;
                }
                if (composer29.shouldExecute(changed29 & 1, z)) {
                    ActionButton.createWithIcon(action, null, false, null, null, null, ComposableSingletons.secondaryIconButtonContent, composer29, 805306368, 510);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
        }
    }
}
