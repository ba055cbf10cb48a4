/*
 * Implements a two-argument function whose behaviour is fixed once by the integer given to the
 * constructor, so one class serves many small pieces of UI content. Index 0 takes two strings and
 * returns the first. Every other index takes a Composer and an Integer flag word, decides from the
 * flag whether to draw, and then either renders a fixed label, icon, badge or button through the
 * composer, or tells the composer to skip its group. Each drawing branch returns the shared Unit
 * instance. The only state kept between calls is the three-dot icon, cached in a static field of
 * CloseIcons.
 */
package app.bridge;

import app.ui.compose.ButtonColors;
import app.ui.compose.ButtonComposable;
import app.ui.compose.ButtonDefaults;
import app.ui.compose.ContentColor;
import app.ui.compose.IconView;
import app.ui.compose.StripeResources;
import app.ui.compose.StripeResourcesLocal;

import app.ui.finance.ComposableSingletons;

import app.subscription2.PlusGateKt;

import icons.CloseIcons;

import util.CoroutineUtils;

import expenses.ui.ComponentTokens;
import expenses.ui.ThemeColors;

import graphics.Color;
import graphics.ColorConstants;
import graphics.SolidBrush;

import catalog.IconCatalog;

import lang.Unit;

import layout.SizeModifiersKt;

import runtime.Composer;

import java.util.ArrayList;

import path.PathBuilder;

import vector.ColorIntHelper;
import vector.ImageVector;
import vector.ImageVectorBuilder;

import style.ColorScheme;

import unit.TextUnitKt;

import functions.Function2;

import ui.ModifierCompanion;

/**
 * Keeps no per-call state, so one instance can be invoked any number of times and always takes the
 * same branch, because classId is final.
 */
public final class AccountSettingsLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own cases; any other value,
     * negatives included, falls to the default branch, which renders the new-password label.
     */
    public final int classId;

    /**
     * Stores the selector without a range check, so an out-of-range id is not rejected here and
     * resolves to the default branch.
     */
    public AccountSettingsLambda(int i) {
        this.classId = i;
    }

    /**
     * Each branch casts both arguments itself. A non-String for id 0, or a non-Composer or
     * non-Integer for the other ids, throws ClassCastException. A null obj2 in a drawing branch
     * throws NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // Fetched before the switch because branches 8 and 23 size their icons from this
        // companion; the other branches ignore it.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Returned by every branch except 0, so callers of a drawing branch always get the same
        // Unit object back.
        Unit unit = Unit.INSTANCE;
        // Starts false and is set by each drawing branch before use. It becomes true unless the
        // two low bits of the flag word equal 2, so 2 and 6 give false, while 0, 1, 3 and 7 give
        // true.
        boolean z = false;
        switch (i) {
            case 0:
                // Only the first argument is used. For ("MXN", "USD") the result is "MXN". There
                // is no null check, so a null first argument is returned as null.
                String code = (String) obj;
                String it = (String) obj2;
                return code;
            case 1:
                Composer $composer = (Composer) obj;
                // Example: flag 6 has low bits 10, so z stays false and the low bit passed on is
                // 0. Flag 7 has low bits 11, so z becomes true and the low bit is 1.
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    z = true;
                }
                // Both the low flag bit and z go to shouldExecute. When it returns false, the else
                // branch calls skipCurrentGroup instead of rendering. Every drawing branch below
                // follows this same pattern.
                if ($composer.shouldExecute(((Integer) obj2).intValue() & 1, z)) {
                    // Reads the style from the composer's value under StripeResourcesLocal.KEY. Of
                    // all the text branches, this is the only one that passes a non-null style to
                    // the render call.
                    StripeResources stripeResources = (StripeResources) $composer.consume(StripeResourcesLocal.KEY);
                    // Passes a selected-colour token and the looked-up style. Its final int,
                    // 131066, differs from the 262142 used by the plain labels that pass neither.
                    ContentColor.render("Perfil", null, ComponentTokens.selectedColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, stripeResources.style, $composer, 6, 0, 131066);
                } else {
                    $composer.skipCurrentGroup();
                }
                return unit;
            case 2:
                Composer $composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    z = true;
                }
                if ($composer2.shouldExecute(((Integer) obj2).intValue() & 1, z)) {
                    // A plain label with every optional argument left null or zero. Branches 3, 9,
                    // 10, 15 to 22, 25, 27, 28 and the default use this same shape, with flag 6
                    // and final int 262142.
                    ContentColor.render("C\u00f3digo (ej. MXN, USD)", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, 6, 0, 262142);
                } else {
                    $composer2.skipCurrentGroup();
                }
                return unit;
            case 3:
                Composer $composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    z = true;
                }
                if ($composer3.shouldExecute(((Integer) obj2).intValue() & 1, z)) {
                    ContentColor.render("Tu nombre", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer3, 6, 0, 262142);
                } else {
                    $composer3.skipCurrentGroup();
                }
                return unit;
            case 4:
                Composer $composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    z = true;
                }
                if ($composer4.shouldExecute(((Integer) obj2).intValue() & 1, z)) {
                    // No text here: the badge from PlusGateKt is drawn with null as its first
                    // argument, and the composer is passed straight through.
                    PlusGateKt.PlusBadge(null, $composer4, 0, 1);
                } else {
                    $composer4.skipCurrentGroup();
                }
                return unit;
            case 5:
                Composer $composer5 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    z = true;
                }
                if ($composer5.shouldExecute(((Integer) obj2).intValue() & 1, z)) {
                    // Question text is coloured with ColorScheme.contentColor in the seventh slot.
                    // Branches 14 and 26 share this argument shape, flag 1572870 and final int
                    // 262078.
                    ContentColor.render("\u00bfDesactivar tarjeta de cr\u00e9dito?", null, 0L, null, 0L, null, ColorScheme.contentColor, 0L, null, null, 0L, 0, false, 0, 0, null, $composer5, 1572870, 0, 262078);
                } else {
                    $composer5.skipCurrentGroup();
                }
                return unit;
            case 6:
                Composer $composer6 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if ((changed & 3) != 2) {
                    z = true;
                }
                if ($composer6.shouldExecute(changed & 1, z)) {
                    // Sets a colour token and a 14 sp text size. Branch 7 repeats this body
                    // exactly, so changing one of them does not change the other.
                    ContentColor.render("1\u201331", null, ComponentTokens.outlineTint, null, TextUnitKt.getSp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer6, 24582, 0, 262122);
                } else {
                    $composer6.skipCurrentGroup();
                }
                return unit;
            case 7:
                Composer $composer7 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if ((changed2 & 3) != 2) {
                    z = true;
                }
                if ($composer7.shouldExecute(changed2 & 1, z)) {
                    ContentColor.render("1\u201331", null, ComponentTokens.outlineTint, null, TextUnitKt.getSp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer7, 24582, 0, 262122);
                } else {
                    $composer7.skipCurrentGroup();
                }
                return unit;
            case 8:
                Composer $composer8 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if ((changed3 & 3) != 2) {
                    z = true;
                }
                if ($composer8.shouldExecute(changed3 & 1, z)) {
                    // Reads the static cache. After the first build, every later branch-8 call,
                    // from any instance, reuses the same ImageVector.
                    ImageVector moreVert = CloseIcons.moreVert;
                    // Builds the three-dot icon once and caches it for later calls.
                    if (moreVert == null) {
                        // All four size values are 24, and each dot traced below stays within x 10
                        // to 14 and y 4 to 20, inside that 24-unit square.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultType = ColorIntHelper.DEFAULT_TYPE;
                        SolidBrush fill = new SolidBrush(ColorConstants.BLACK);
                        // Collects the nodes for three closed subpaths, one per dot, added
                        // together in a single addPath call.
                        PathBuilder path = new PathBuilder(4);
                        // The top dot starts at its bottom point. From (12,8) the relative curve
                        // ends at (14,6), and the three reflected curves continue to (12,4),
                        // (10,6) and back to (12,8). This outlines a radius-2 circle centred at
                        // (12,6).
                        path.moveTo(12.0F, 8.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.close();
                        // The middle dot has the same radius-2 outline, but it starts at its top
                        // point (12,10) and goes left first, passing (10,12), (12,14) and (14,12).
                        // Its centre is (12,12).
                        path.moveTo(12.0F, 10.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        // The bottom dot starts at (12,16) and traces the same way, so its centre
                        // is (12,18). The three centres are 6 units apart, at y 6, 12 and 18.
                        path.moveTo(12.0F, 16.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        // Adds every collected node with the black solid brush. The cast assumes
                        // path.nodes is an ArrayList.
                        ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        moreVert = builder.build();
                        // Writing the result back to the static field is what lets later calls
                        // skip the whole path build.
                        CloseIcons.moreVert = moreVert;
                    }
                    long tint = ComponentTokens.badgeColor;
                    // Drawn at size 19 with the badgeColor tint. Unlike the fallback icon in
                    // branch 11, it passes a content description.
                    IconView.render(moreVert, "M\u00e1s acciones", SizeModifiersKt.size(modifierCompanion, 19), tint, $composer8, 432, 0);
                } else {
                    $composer8.skipCurrentGroup();
                }
                return unit;
            case 9:
                Composer $composer9 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    z = true;
                }
                if ($composer9.shouldExecute(((Integer) obj2).intValue() & 1, z)) {
                    // The long warning is a single label with the plain argument shape. Any line
                    // wrapping is left to the render call.
                    ContentColor.render("Como no tienes correo asociado, esta acci\u00f3n es irreversible y borrar\u00e1 todo tu historial de gastos, ingresos y configuraci\u00f3n de este dispositivo.", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer9, 6, 0, 262142);
                } else {
                    $composer9.skipCurrentGroup();
                }
                return unit;
            case 10:
                Composer $composer10 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    z = true;
                }
                if ($composer10.shouldExecute(((Integer) obj2).intValue() & 1, z)) {
                    ContentColor.render("Editar", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer10, 6, 0, 262142);
                } else {
                    $composer10.skipCurrentGroup();
                }
                return unit;
            case 11:
                Composer $composer11 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    z = true;
                }
                if ($composer11.shouldExecute(((Integer) obj2).intValue() & 1, z)) {
                    // Fetched from IconCatalog on every draw, not cached. No description or
                    // modifier is passed, and the final int is 4 here, compared with 0 in the
                    // branches that give a size modifier.
                    ImageVector fallback = IconCatalog.defaultIcon();
                    IconView.render(fallback, null, null, ThemeColors.primaryColor, $composer11, 48, 4);
                } else {
                    $composer11.skipCurrentGroup();
                }
                return unit;
            case 12:
                Composer $composer12 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    z = true;
                }
                if ($composer12.shouldExecute(((Integer) obj2).intValue() & 1, z)) {
                    // The same ARGB literal colours the delete icons in branches 13 and 23.
                    // Changing only one of the three would make the label and the icons differ.
                    // This call's flag is 390, not the 6 of uncoloured labels.
                    ContentColor.render("Eliminar", null, Color.fromArgb(4293870660L), null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer12, 390, 0, 262138);
                } else {
                    $composer12.skipCurrentGroup();
                }
                return unit;
            case 13:
                Composer $composer13 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                if ((changed4 & 3) != 2) {
                    z = true;
                }
                if ($composer13.shouldExecute(changed4 & 1, z)) {
                    // Gets the delete icon from CoroutineUtils on each draw. Like branch 11, it
                    // passes no description or modifier, with 4 as the final int.
                    ImageVector deleteIcon = CoroutineUtils.deleteIcon();
                    IconView.render(deleteIcon, null, null, Color.fromArgb(4293870660L), $composer13, 3120, 4);
                } else {
                    $composer13.skipCurrentGroup();
                }
                return unit;
            case 14:
                Composer $composer14 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    z = true;
                }
                if ($composer14.shouldExecute(((Integer) obj2).intValue() & 1, z)) {
                    // Uses the same coloured argument shape as the questions in branches 5 and 26,
                    // including flag 1572870.
                    ContentColor.render("Ahorro por encima de tu plan", null, 0L, null, 0L, null, ColorScheme.contentColor, 0L, null, null, 0L, 0, false, 0, 0, null, $composer14, 1572870, 0, 262078);
                } else {
                    $composer14.skipCurrentGroup();
                }
                return unit;
            case 15:
                Composer $composer15 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                if ((changed5 & 3) != 2) {
                    z = true;
                }
                if ($composer15.shouldExecute(changed5 & 1, z)) {
                    ContentColor.render("Frecuencia de cobro", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer15, 6, 0, 262142);
                } else {
                    $composer15.skipCurrentGroup();
                }
                return unit;
            case 16:
                Composer $composer16 = (Composer) obj;
                int changed6 = ((Integer) obj2).intValue();
                if ((changed6 & 3) != 2) {
                    z = true;
                }
                if ($composer16.shouldExecute(changed6 & 1, z)) {
                    ContentColor.render("D\u00eda de pago", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer16, 6, 0, 262142);
                } else {
                    $composer16.skipCurrentGroup();
                }
                return unit;
            case 17:
                Composer $composer17 = (Composer) obj;
                int changed7 = ((Integer) obj2).intValue();
                if ((changed7 & 3) != 2) {
                    z = true;
                }
                if ($composer17.shouldExecute(changed7 & 1, z)) {
                    ContentColor.render("Ingreso mensual", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer17, 6, 0, 262142);
                } else {
                    $composer17.skipCurrentGroup();
                }
                return unit;
            case 18:
                Composer $composer18 = (Composer) obj;
                int changed8 = ((Integer) obj2).intValue();
                if ((changed8 & 3) != 2) {
                    z = true;
                }
                if ($composer18.shouldExecute(changed8 & 1, z)) {
                    // The "$" label appears identically in branches 18, 21, 22 and 25. Each index
                    // still produces its own function object, even though they draw the same
                    // thing.
                    ContentColor.render("$", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer18, 6, 0, 262142);
                } else {
                    $composer18.skipCurrentGroup();
                }
                return unit;
            case 19:
                Composer $composer19 = (Composer) obj;
                int changed9 = ((Integer) obj2).intValue();
                if ((changed9 & 3) != 2) {
                    z = true;
                }
                if ($composer19.shouldExecute(changed9 & 1, z)) {
                    ContentColor.render("D\u00eda de cobro", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer19, 6, 0, 262142);
                } else {
                    $composer19.skipCurrentGroup();
                }
                return unit;
            case 20:
                Composer $composer20 = (Composer) obj;
                int changed10 = ((Integer) obj2).intValue();
                if ((changed10 & 3) != 2) {
                    z = true;
                }
                if ($composer20.shouldExecute(changed10 & 1, z)) {
                    ContentColor.render("Ingreso por semana", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer20, 6, 0, 262142);
                } else {
                    $composer20.skipCurrentGroup();
                }
                return unit;
            case 21:
                Composer $composer21 = (Composer) obj;
                int changed11 = ((Integer) obj2).intValue();
                if ((changed11 & 3) != 2) {
                    z = true;
                }
                if ($composer21.shouldExecute(changed11 & 1, z)) {
                    ContentColor.render("$", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer21, 6, 0, 262142);
                } else {
                    $composer21.skipCurrentGroup();
                }
                return unit;
            case 22:
                Composer $composer22 = (Composer) obj;
                int changed12 = ((Integer) obj2).intValue();
                if ((changed12 & 3) != 2) {
                    z = true;
                }
                if ($composer22.shouldExecute(changed12 & 1, z)) {
                    ContentColor.render("$", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer22, 6, 0, 262142);
                } else {
                    $composer22.skipCurrentGroup();
                }
                return unit;
            case 23:
                Composer $composer23 = (Composer) obj;
                int changed13 = ((Integer) obj2).intValue();
                if ((changed13 & 3) != 2) {
                    z = true;
                }
                if ($composer23.shouldExecute(changed13 & 1, z)) {
                    ImageVector deleteIcon2 = CoroutineUtils.deleteIcon();
                    // Computed into a local before the call, but it has the same value as the tint
                    // literal in branches 12 and 13.
                    long deleteTint = Color.fromArgb(4293870660L);
                    // Sized 18 with a description and flag 3504, unlike the unsized, undescribed
                    // delete icon drawn by branch 13.
                    IconView.render(deleteIcon2, "Eliminar", SizeModifiersKt.size(modifierCompanion, 18), deleteTint, $composer23, 3504, 0);
                } else {
                    $composer23.skipCurrentGroup();
                }
                return unit;
            case 24:
                Composer $composer24 = (Composer) obj;
                int changed14 = ((Integer) obj2).intValue();
                if ((changed14 & 3) != 2) {
                    z = true;
                }
                if ($composer24.shouldExecute(changed14 & 1, z)) {
                    float defaultSize = ButtonDefaults.defaultSize;
                    // Builds primary button colours on a transparent base. This call takes the
                    // composer, so it sits inside the execute branch and is not run when the group
                    // is skipped.
                    ButtonColors buttonColorsPrimary = ButtonDefaults.buttonColorsPrimary(ColorConstants.TRANSPARENT, $composer24);
                    // The button content comes from the shared ComposableSingletons.buttonContent.
                    // Apart from the composer, the computed colours are the only argument that is
                    // not null or zero; the final int is 190.
                    ButtonComposable.render(ComposableSingletons.buttonContent, null, null, null, 0.0F, null, buttonColorsPrimary, $composer24, 6, 190);
                } else {
                    $composer24.skipCurrentGroup();
                }
                return unit;
            case 25:
                Composer $composer25 = (Composer) obj;
                int changed15 = ((Integer) obj2).intValue();
                if ((changed15 & 3) != 2) {
                    z = true;
                }
                if ($composer25.shouldExecute(changed15 & 1, z)) {
                    ContentColor.render("$", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer25, 6, 0, 262142);
                } else {
                    $composer25.skipCurrentGroup();
                }
                return unit;
            case 26:
                Composer $composer26 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    z = true;
                }
                if ($composer26.shouldExecute(((Integer) obj2).intValue() & 1, z)) {
                    // Follows the coloured question shape of branches 5 and 14, so the three
                    // prompts share one colour source.
                    ContentColor.render("\u00bfCerrar sesi\u00f3n?", null, 0L, null, 0L, null, ColorScheme.contentColor, 0L, null, null, 0L, 0, false, 0, 0, null, $composer26, 1572870, 0, 262078);
                } else {
                    $composer26.skipCurrentGroup();
                }
                return unit;
            case 27:
                Composer $composer27 = (Composer) obj;
                int changed16 = ((Integer) obj2).intValue();
                if ((changed16 & 3) != 2) {
                    z = true;
                }
                if ($composer27.shouldExecute(changed16 & 1, z)) {
                    // This label and those in branches 28 and the default have the same plain
                    // argument shape, so they differ only in their text.
                    ContentColor.render("Contrase\u00f1a actual", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer27, 6, 0, 262142);
                } else {
                    $composer27.skipCurrentGroup();
                }
                return unit;
            case 28:
                Composer $composer28 = (Composer) obj;
                int changed17 = ((Integer) obj2).intValue();
                if ((changed17 & 3) != 2) {
                    z = true;
                }
                if ($composer28.shouldExecute(changed17 & 1, z)) {
                    ContentColor.render("M\u00ednimo 6 caracteres", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer28, 6, 0, 262142);
                } else {
                    $composer28.skipCurrentGroup();
                }
                return unit;
            default:
                // Reached for classId 29 and for any value outside 0 to 28, so a wrong id shows
                // this label instead of failing.
                Composer $composer29 = (Composer) obj;
                int changed18 = ((Integer) obj2).intValue();
                if ((changed18 & 3) != 2) {
                    z = true;
                }
                if ($composer29.shouldExecute(changed18 & 1, z)) {
                    ContentColor.render("Nueva contrase\u00f1a", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer29, 6, 0, 262142);
                } else {
                    $composer29.skipCurrentGroup();
                }
                return unit;
        }
    }
}
