/*
 * Builds, once at class load, an int table sized to the number of ChallengeUiType values, mapping
 * positions 0 to 4 to case numbers 1 to 5.
 */
package app.challenge;

import challengeui.ChallengeUiType;

import lookup.UiTypeLookup;

public abstract class ChallengeStateMap {
    public static final int[] $SwitchMap$challengeui$ChallengeUiType;

    static {
        int[] is = new int[ChallengeUiType.values().length];
        try {
            UiTypeLookup typeLookup = ChallengeUiType.lookup;
            // Each store sits in its own try, so a NoSuchFieldError on one entry leaves that slot
            // at 0 while the others are still filled.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            UiTypeLookup typeLookup = ChallengeUiType.lookup;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            UiTypeLookup typeLookup = ChallengeUiType.lookup;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            UiTypeLookup typeLookup = ChallengeUiType.lookup;
            // Position 4 maps to 4 and position 3 maps to 5, so the case numbers follow this
            // listing rather than position order.
            is[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            UiTypeLookup typeLookup = ChallengeUiType.lookup;
            is[3] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$challengeui$ChallengeUiType = is;
    }
}
