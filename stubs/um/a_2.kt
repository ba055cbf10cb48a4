// Adapter: um.a_2 is the release build's name for the composable singletons of app.budget3.OnboardingScreens (its style slots, lettered in declaration order).
package um

import app.budget3.OnboardingScreens

object a_2 {
    /** titleStyle1, the income field's placeholder */
    @JvmField val g = OnboardingScreens.titleStyle1

    /** titleStyle2, the income field's prefix */
    @JvmField val h = OnboardingScreens.titleStyle2

    /** captionStyle1, the income step's button content */
    @JvmField val i = OnboardingScreens.captionStyle1
}
