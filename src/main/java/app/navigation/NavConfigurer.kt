/*
 * Acts as a configuration block for navigation builders: the index chosen at construction selects
 * one fixed setup to apply to the builder it receives. Indexes 0–3 and 9 set argument types and
 * defaults on a NavArgumentBuilder. Indexes 4–18 configure a NavOptionsBuilder through a nested
 * NavConfigurer. Index 19 and higher set the inclusive flag on a PopUpToBuilder. The caller must
 * pass the builder type its index expects, or the cast throws.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import w6.a
import w6.b

class NavConfigurer(
    val index: Int
) : Function1<Any?, Any?> {
    /**
     * Every index returns Unit; the work is done as a side effect on p1.
     */
    override fun invoke(p1: Any?): Any? {

        when (this.index){
            // String arguments at indexes 0 and 1 get a type but no default value.
            0 -> (p1 as NavArgumentBuilder).type = NavType.StringType
            1 -> (p1 as NavArgumentBuilder).type = NavType.StringType
            // A boolean argument defaulting to false, so an absent flag reads as false.
            2 -> {
                (p1 as NavArgumentBuilder).type = NavType.BoolType
                (p1 as NavArgumentBuilder).defaultValue = false
            }
            3 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                (p1 as NavArgumentBuilder).defaultValue = ""
            }
            // Nested instances are only created with indexes 19 to 29, and each of those casts its
            // argument to PopUpToBuilder.
            4 -> (p1 as NavOptionsBuilder).a(0, NavConfigurer(21))
            5 -> (p1 as NavOptionsBuilder).a(0, NavConfigurer(21))
            6 -> (p1 as NavOptionsBuilder).b("onboarding/welcome", NavConfigurer(19))
            7 -> (p1 as NavOptionsBuilder).a(0, NavConfigurer(28))
            // Index 29 has no case of its own and falls to else, which also sets inclusive to
            // true.
            8 -> (p1 as NavOptionsBuilder).b("register?fromPlus={fromPlus}&prefillEmail={prefillEmail}", NavConfigurer(29))
            9 -> {
                (p1 as NavArgumentBuilder).type = NavType.BoolType
                (p1 as NavArgumentBuilder).defaultValue = false
            }
            10 -> (p1 as NavOptionsBuilder).a(0, NavConfigurer(24))
            11 -> (p1 as NavOptionsBuilder).a(0, NavConfigurer(23))
            12 -> (p1 as NavOptionsBuilder).a(0, NavConfigurer(25))
            13 -> (p1 as NavOptionsBuilder).a(0, NavConfigurer(21))
            14 -> (p1 as NavOptionsBuilder).b("register?fromPlus={fromPlus}&prefillEmail={prefillEmail}", NavConfigurer(26))
            15 -> (p1 as NavOptionsBuilder).a(0, NavConfigurer(22))
            16 -> (p1 as NavOptionsBuilder).a(0, NavConfigurer(27))
            17 -> (p1 as NavOptionsBuilder).a(0, NavConfigurer(21))
            // Paired with index 20, the only case that sets the inclusive flag to false.
            18 -> (p1 as NavOptionsBuilder).b("login?suspended=false", NavConfigurer(20))
            19 -> (p1 as PopUpToBuilder).inclusive = true
            20 -> (p1 as PopUpToBuilder).inclusive = false
            21 -> (p1 as PopUpToBuilder).inclusive = true
            22 -> (p1 as PopUpToBuilder).inclusive = true
            23 -> (p1 as PopUpToBuilder).inclusive = true
            24 -> (p1 as PopUpToBuilder).inclusive = true
            25 -> (p1 as PopUpToBuilder).inclusive = true
            26 -> (p1 as PopUpToBuilder).inclusive = true
            27 -> (p1 as PopUpToBuilder).inclusive = true
            28 -> (p1 as PopUpToBuilder).inclusive = true
            else -> (p1 as PopUpToBuilder).inclusive = true
        }
        return Unit
    }
}
