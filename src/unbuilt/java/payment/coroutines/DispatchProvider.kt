/*
 * A zero-argument function whose behaviour is chosen by the integer kind and applied to a single
 * target object. Each branch casts target to the type it expects. It then builds a value, reads
 * one, or runs a side effect and returns Unit. A kind must be paired with a target of the matching
 * type, or the cast throws ClassCastException. Any kind outside 0 to 28, negative ones included,
 * falls to the final branch and opens an input connection.
 */
package payment.coroutines

import android.app.ActivityOptions
import android.app.Application
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.d1
import androidx.lifecycle.m1_2
import com.dalvitra.finanzas.MainActivity
import java.io.File
import java.io.IOException

class DispatchProvider(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : () -> Any? {
    /**
     * Each call runs its branch again and keeps no result here. The one exception is case 0, which
     * stores the loaded configuration in a shared static field.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val context = target as Application
            // Loads the stored configuration from preferences on first access
            var configuration = be.b0_2.o
            // This runs only when nothing is cached yet. A missing publishable key leaves loaded
            // null, so the call throws. A missing account id is passed on as null.
            if (configuration == null) {
                val prefs = be.a0_2(context).a
                val publishableKey = prefs.getString("key_publishable_key", null)
                val loaded = if (publishableKey != null) {
                    be.b0_2(publishableKey, prefs.getString("key_account_id", null))
                } else {
                    null
                }
                if (loaded == null) {
                    throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                }
                // The loaded value is cached so that later calls skip the preference read.
                be.b0_2.o = loaded
                configuration = loaded
            }
            configuration.n
        }
        1 -> {
            ((target as ni.e_2).f.get() as oi.y_2).c(oi.l.k)
            Unit
        }
        2 -> target as k3.g_2
        3 -> (target as o0.r0_2).d()
        4 -> o0.i1_2(target as d0.h2_2, 0.0f)
        5 -> x3.j_2((target as x3.k).c())
        6 -> {
            val context = (target as pl.a_2).m
            // If collecting or encoding the entries throws IOException, the branch returns the
            // literal empty JSON array "[]".
            try {
                val serializer = zo.c_2(zo.b1.a, 0)
                val entries = pl.a_2.a(context.packageName, context.packageCodePath)
                nl.b_2.a_3.c(serializer, entries)
            } catch (e: IOException) {
                Log.d("JSDI", "Cannot build debugInfo")
                "[]"
            }
        }
        7 -> nl.b_2.a_3.c(ml.c_2.Companion.serializer() as vo.a_2, target as ml.c_2)
        8 -> {
            val config = target as q7.h_2
            val name = config.n
            // Places the database file in the no-backup directory when requested
            val helper: SQLiteOpenHelper = if (name != null && config.p) {
                val noBackupFilesDir = config.m.noBackupFilesDir
                val file = File(noBackupFilesDir, name)
                // For example, name "app.db" with the flag set gives the absolute path of
                // noBackupFilesDir/app.db.
                q7.g_2(config.m, file.absolutePath, jl.a0_2(11), config.o, config.q)
            } else {
                // This path is taken when the name is null or the flag is off, and it passes the
                // name through unchanged, null included.
                q7.g_2(config.m, config.n, jl.a0_2(11), config.o, config.q)
            }
            // Write-ahead logging is set on whichever helper was built, before it is returned.
            helper.setWriteAheadLoggingEnabled(config.s)
            helper
        }
        9 -> {
            (target as MainActivity).appLockSessionHolder.lock()
            Unit
        }
        10 -> ((target as o.n2_2).b as Context).getSharedPreferences(
            "StripeAnalyticsRequestV2Storage",
            Context.MODE_PRIVATE
        )
        11 -> target as rf.k

        12 -> {
            val route = target as rg.h1_2
            // Each argument name is mapped to itself in braces. For example, names [id, mode] give
            // {id={id}, mode={mode}}, and this map is passed along with route.a.
            val argumentNames = route.b.map { (it as w6.f_2).a as String }
            rg.q1_2.c(
                route.a,
                argumentNames.associateWith { "{$it}" }
            )
        }

        13 -> (target as rg.z_2).r()
        14 -> (target as ti.e_2).J()
        15 -> (target as v0.d_2).S()
        16 -> {
            (target as r0.g_2).close()
            Unit
        }
        17 -> {
            val pendingIntent = (target as RemoteAction).actionIntent
            // On Android 14 and later, the intent is sent with an options bundle, and a
            // CanceledException is only logged. On older versions, send is called with no bundle,
            // so the exception reaches the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    val opts: ActivityOptions = ActivityOptions.makeBasic()
                    pendingIntent.send(g5.m_2.a(opts).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        18 -> {
            val node: z1.p_2 = target as u0.j_2
            if (node.z_3) u0.h_2.b(node) else r0.c_2.b
        }
        19 -> {
            val holder = target as v3.b_2
            val state = holder.o
            // 9205357640488583168L is the packed "unspecified" value
            if ((state.value as f2.e_2).a != 9205357640488583168L &&
                !f2.e_2.c((state.value as f2.e_2).a)
            ) {
                holder.m.b((state.value as f2.e_2).a)
            } else {
                null
            }
        }
        20 -> {
            val viewModel = target as vf.l0_2
            ko.b0_2.z(
                d1.h(viewModel),
                null,
                a1.n5_2(viewModel, null, 12),
                3
            )
            Unit
        }
        21 -> {
            (target as cj.z3_2).invoke()
            Unit
        }
        22 -> {
            (target as vj.f0_2).b(vj.r3_2.a)
            Unit
        }
        23 -> {
            val serializer = target as vo.d_2
            // The descriptor is named kotlinx.serialization.Polymorphic and has an empty
            // type-parameter array, and it is then wrapped together with serializer.a.
            val descriptor = q9.b_2.g(
                "kotlinx.serialization.Polymorphic",
                xo.c_2.q,
                arrayOf<xo.g_2>(),
                pk.p0_2(19, serializer)
            )
            xo.b_2(descriptor, serializer.a)
        }
        24 -> {
            val holder = target as w1.a_2
            // This throws while p is still null, so this kind may be invoked only after the
            // holder's value has been set.
            val value = holder.p ?: throw IllegalArgumentException("Value should be initialized")
            holder.m.e(holder, value)
        }
        25 -> {
            val provider = (target as w1.h_2).o
            // The branch returns null both when there is no provider and when the provider leaves
            // the fresh bundle empty, so an empty bundle is never returned.
            var result: Bundle? = null
            if (provider != null) {
                val bundle = q3.b_2.i()
                provider.x(bundle)
                if (!bundle.isEmpty) {
                    result = bundle
                }
            }
            result
        }
        26 -> {
            val entryState = (target as w6.i_2).t
            // Two checks run in order: the entry must have been added, which is flag i, and its
            // lifecycle state must not be DESTROYED. Only then is the handle fetched.
            if (!entryState.i) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            }
            if (entryState.j.d == androidx.lifecycle.t_2.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            }
            (xb.f_2.i(entryState.a, entryState.m.value as m1_2, 4).a(z6.b_2::class) as z6.b_2).m
        }
        27 -> {
            (target as x1.q_2).add(Pair("", ""))
            Unit
        }
        28 -> ((target as x0.l).m as View).context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        else -> BaseInputConnection((target as x0.s_2).a, false)
    }
}
