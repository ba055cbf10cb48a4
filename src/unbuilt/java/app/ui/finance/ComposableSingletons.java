/*
 * Static holder of 56 t1.d_2 instances, all created together in the static initializer when the
 * class is first initialized. Each instance wraps one lambda object, the flag false and a fixed
 * int. AmountFieldContent reads contentSlotAg and contentSlotAh from here. The lambdas come from
 * four classes, each picking its variant by an int: AccountSettingsLambda covers 1 to 29,
 * ButtonLambda 16 to 29, SwitchLambda 0 to 7 and ButtonLambdas 0 to 4. No index repeats within a
 * class, so no two fields share a lambda variant.
 */
package app.ui.finance;

import app.bridge.AccountSettingsLambda;
import app.home2.ButtonLambda;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly, and
 * every use goes through the class name.
 */
public abstract class ComposableSingletons {
    /**
     * Two int constants, both 0; as compile-time constants they are inlined at their uses, so
     * reading them does not run the static initializer.
     */
    public static final int firstZero = 0;
    public static final int secondZero = 0;
    /**
     * Every slot is final and gets its value exactly once in the static block below; the
     * declaration order does not have to match the order of assignment.
     */
    public static final t1.d_2 contentSlotA;
    public static final t1.d_2 contentSlotB;
    public static final t1.d_2 contentSlotC;
    public static final t1.d_2 contentSlotD;
    public static final t1.d_2 contentSlotE;
    public static final t1.d_2 contentSlotF;
    public static final t1.d_2 contentSlotG;
    public static final t1.d_2 contentSlotH;
    public static final t1.d_2 contentSlotI;
    public static final t1.d_2 contentSlotJ;
    public static final t1.d_2 contentSlotK;
    public static final t1.d_2 contentSlotL;
    public static final t1.d_2 contentSlotM;
    public static final t1.d_2 contentSlotN;
    public static final t1.d_2 contentSlotO;
    public static final t1.d_2 contentSlotP;
    public static final t1.d_2 contentSlotQ;
    /**
     * contentSlotAr is declared between Q and R but is assigned after contentSlotAq, which works
     * because all assignments happen in the same static block.
     */
    public static final t1.d_2 contentSlotAr;
    public static final t1.d_2 contentSlotR;
    public static final t1.d_2 contentSlotS;
    public static final t1.d_2 contentSlotT;
    public static final t1.d_2 contentSlotU;
    public static final t1.d_2 contentSlotV;
    public static final t1.d_2 contentSlotW;
    public static final t1.d_2 contentSlotX;
    public static final t1.d_2 contentSlotY;
    public static final t1.d_2 contentSlotZ;
    public static final t1.d_2 contentSlotAa;
    public static final t1.d_2 contentSlotAb;
    public static final t1.d_2 contentSlotAc;
    public static final t1.d_2 contentSlotAd;
    public static final t1.d_2 contentSlotAe;
    public static final t1.d_2 contentSlotAf;
    /**
     * AmountFieldContent mode 0 passes contentSlotAg to y5_2.b, and mode 1 passes contentSlotAh,
     * on the next line, to y5_2.m.
     */
    public static final t1.d_2 contentSlotAg;
    public static final t1.d_2 contentSlotAh;
    public static final t1.d_2 contentSlotAi;
    public static final t1.d_2 contentSlotAj;
    public static final t1.d_2 contentSlotAk;
    public static final t1.d_2 contentSlotAl;
    public static final t1.d_2 contentSlotAm;
    public static final t1.d_2 contentSlotAn;
    public static final t1.d_2 contentSlotAo;
    public static final t1.d_2 contentSlotAp;
    public static final t1.d_2 contentSlotAq;
    public static final t1.d_2 contentSlotAs;
    public static final t1.d_2 contentSlotAt;
    public static final t1.d_2 contentSlotAu;
    public static final t1.d_2 contentSlotAv;
    public static final t1.d_2 contentSlotAw;
    public static final t1.d_2 contentSlotAx;
    public static final t1.d_2 contentSlotAy;
    public static final t1.d_2 contentSlotAz;
    public static final t1.d_2 contentSlotBa;
    public static final t1.d_2 contentSlotBb;
    public static final t1.d_2 contentSlotBc;
    public static final t1.d_2 contentSlotBd;

    static {
        // Each construction passes the lambda first, then false, then an int; all 56 use false.
        contentSlotA = new t1.d_2(new AccountSettingsLambda(1), false, 1340530971);
        contentSlotB = new t1.d_2(new AccountSettingsLambda(24), false, -1717043617);
        contentSlotC = new t1.d_2(new AccountSettingsLambda(4), false, 1946462724);
        // ButtonLambda takes a single int; this one uses 19, and across the block 16 to 29 each
        // appear once.
        contentSlotD = new t1.d_2(new ButtonLambda(19), false, -550400480);
        contentSlotE = new t1.d_2(new ButtonLambda(25), false, -606762321);
        contentSlotF = new t1.d_2(new AccountSettingsLambda(26), false, 1334795828);
        // SwitchLambda is built with an extra (byte) 0 argument in all eight of its uses.
        contentSlotG = new t1.d_2(new SwitchLambda(3, (byte) 0), false, 559700277);
        // ButtonLambdas is a separate class from ButtonLambda and supplies five slots: H, I, P, Q
        // and Bd, with indices 1, 2, 3, 4 and 0.
        contentSlotH = new t1.d_2(new ButtonLambdas(1), false, 830759807);
        contentSlotI = new t1.d_2(new ButtonLambdas(2), false, 774397966);
        contentSlotJ = new t1.d_2(new SwitchLambda(4, (byte) 0), false, -1579011181);
        contentSlotK = new t1.d_2(new AccountSettingsLambda(9), false, 1940860564);
        contentSlotL = new t1.d_2(new ButtonLambda(24), false, 1480808188);
        contentSlotM = new t1.d_2(new ButtonLambda(29), false, -1708489013);
        contentSlotN = new t1.d_2(new SwitchLambda(5, (byte) 0), false, -50702613);
        contentSlotO = new t1.d_2(new SwitchLambda(6, (byte) 0), false, -468682950);
        contentSlotP = new t1.d_2(new ButtonLambdas(3), false, 469948748);
        contentSlotQ = new t1.d_2(new ButtonLambdas(4), false, 1210237981);
        contentSlotR = new t1.d_2(new SwitchLambda(7, (byte) 0), false, 1335393720);
        // AccountSettingsLambda variants are spread over the slots out of numeric order; variant 1
        // is in contentSlotA, 24 in contentSlotB and 25 in contentSlotAt.
        contentSlotS = new t1.d_2(new AccountSettingsLambda(2), false, -1468440579);
        contentSlotT = new t1.d_2(new AccountSettingsLambda(3), false, 451376408);
        contentSlotU = new t1.d_2(new ButtonLambda(16), false, -463237931);
        contentSlotV = new t1.d_2(new ButtonLambda(17), false, 1776038589);
        contentSlotW = new t1.d_2(new ButtonLambda(18), false, -632418228);
        contentSlotX = new t1.d_2(new AccountSettingsLambda(5), false, 1248669393);
        contentSlotY = new t1.d_2(new AccountSettingsLambda(6), false, -1618038503);
        contentSlotZ = new t1.d_2(new AccountSettingsLambda(7), false, 662888016);
        contentSlotAa = new t1.d_2(new AccountSettingsLambda(8), false, 1101312267);
        contentSlotAb = new t1.d_2(new AccountSettingsLambda(10), false, 672246260);
        contentSlotAc = new t1.d_2(new AccountSettingsLambda(11), false, -1832388297);
        contentSlotAd = new t1.d_2(new AccountSettingsLambda(12), false, 1671741804);
        contentSlotAe = new t1.d_2(new AccountSettingsLambda(13), false, -100381713);
        contentSlotAf = new t1.d_2(new ButtonLambda(20), false, 1390709580);
        contentSlotAg = new t1.d_2(new ButtonLambda(21), false, -236213068);
        contentSlotAh = new t1.d_2(new ButtonLambda(22), false, 861550275);
        contentSlotAi = new t1.d_2(new AccountSettingsLambda(14), false, 1571851976);
        contentSlotAj = new t1.d_2(new ButtonLambda(23), false, 1519214705);
        contentSlotAk = new t1.d_2(new AccountSettingsLambda(15), false, 905297153);
        contentSlotAl = new t1.d_2(new AccountSettingsLambda(16), false, -1280662216);
        contentSlotAm = new t1.d_2(new AccountSettingsLambda(17), false, 57460129);
        contentSlotAn = new t1.d_2(new AccountSettingsLambda(18), false, -1523918542);
        contentSlotAo = new t1.d_2(new AccountSettingsLambda(19), false, 558734077);
        contentSlotAp = new t1.d_2(new AccountSettingsLambda(20), false, -877862445);
        contentSlotAq = new t1.d_2(new AccountSettingsLambda(21), false, -44000476);
        contentSlotAr = new t1.d_2(new AccountSettingsLambda(22), false, -882730442);
        contentSlotAs = new t1.d_2(new AccountSettingsLambda(23), false, -844257347);
        contentSlotAt = new t1.d_2(new AccountSettingsLambda(25), false, 1369604008);
        contentSlotAu = new t1.d_2(new ButtonLambda(26), false, 1018271316);
        contentSlotAv = new t1.d_2(new ButtonLambda(27), false, -1538234365);
        contentSlotAw = new t1.d_2(new AccountSettingsLambda(27), false, 245170827);
        contentSlotAx = new t1.d_2(new AccountSettingsLambda(28), false, -1926965759);
        contentSlotAy = new t1.d_2(new AccountSettingsLambda(29), false, -1671773964);
        // SwitchLambda 0, 1 and 2 go to Az, Ba and Bc, while 3 to 7 fill G, J, N, O and R.
        contentSlotAz = new t1.d_2(new SwitchLambda(0, (byte) 0), false, -956466147);
        contentSlotBa = new t1.d_2(new SwitchLambda(1, (byte) 0), false, -377355117);
        contentSlotBb = new t1.d_2(new ButtonLambda(28), false, 1769086728);
        contentSlotBc = new t1.d_2(new SwitchLambda(2, (byte) 0), false, 1694796371);
        contentSlotBd = new t1.d_2(new ButtonLambdas(0), false, -888444362);
    }
}
