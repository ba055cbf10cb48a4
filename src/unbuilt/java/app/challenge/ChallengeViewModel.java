/*
 * m0_2 subclass whose f override calls i with a null argument.
 */
package app.challenge;

import androidx.lifecycle.m0_2;

public final class ChallengeViewModel extends m0_2 {
    @Override // androidx.lifecycle.m0_2
    public final void f() {
        i(null);
    }
}
