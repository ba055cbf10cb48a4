/*
 * Runs one of eight parameterless actions chosen by variant, casting receiver and argument to the
 * types that branch needs, so a mismatch throws ClassCastException. Several branches act on view
 * models: they either start a LaunchedTask or StoreJob through b0_2.z with the scope from d1.h, or
 * rewrite a state flow in a read-copy-retry loop. Two branches read a list of state holders and
 * derive a Notice from the values. One branch drives a reader until it stops and reports the
 * outcome to a connection.
 */
package app.home

import androidx.lifecycle.d1
import app.budget.FixedExpense
import app.budget.Store
import app.budget.StoreItem
import app.components.Notice
import app.components.NoticeItem
import app.expenses.FixedExpensesViewModel
import app.jobs.StoreJob
import app.notices.NoticeSource
import app.stores.CategoryFilterState
import app.stores.CategoryFilterViewModel
import app.stores.CategoryOption
import app.stores.FavoriteStoresState
import app.stores.FavoriteStoresViewModel
import app.tasks.LaunchedTask
import com.google.android.gms.internal.play_billing.t1_2
import com.dalvitra.finanzas.data.remote.dto.DeletedFixedExpenseDto
import `in`.a0_2
import java.io.IOException
import ko.b0_2
import kp.r_2
import no.z0_2
import app.holder.n2_2

/**
 * No-argument actions; [variant] selects which one runs on [receiver] with [argument].
 */
class FixedExpenseActions(
    val variant: Int,
    val receiver: Any?,
    val argument: Any?
) : xn.a_2 {

    /**
     * Puts reader in receiver and connection in argument under variant 1, the reverse of the
     * parameter order.
     */
    constructor(connection: kp.n_2, reader: r_2) : this(1, reader, connection)

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val viewModel = receiver as DeletedExpensesViewModel
                val expenseId = (argument as DeletedFixedExpenseDto).expenseId
                // A revive starts only while revivingIdState holds null, so a second tap during a
                // running revive does nothing.
                if (viewModel.revivingIdState.value == null) {
                    b0_2.z(d1.h(viewModel), null, LaunchedTask(viewModel, expenseId, null, 15), 3)
                }
                return a0_2.a
            }
            1 -> {
                val connection = argument as kp.n_2
                val reader = receiver as r_2
                try {
                    // reader.d(true, this) must succeed once before the loop; a false result
                    // becomes an IOException and takes the IOException path below.
                    if (!reader.d(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // The loop calls d with false until it returns false; the empty body means all
                    // the work happens inside d.
                    while (reader.d(false, this)) {
                    }
                } catch (e: IOException) {
                    // An IOException is reported with code pair (2, 2) and the exception, then
                    // swallowed, so the action returns normally.
                    connection.d(2, 2, e)
                    ep.b_2.c(reader)
                    return a0_2.a
                } catch (e: Throwable) {
                    // Any other Throwable is reported as (3, 3) without the exception and is
                    // rethrown after the reader is passed to ep.b_2.c.
                    connection.d(3, 3, null)
                    ep.b_2.c(reader)
                    throw e
                }
                // A normal end reports (1, 9). Each of the three exits passes reader to ep.b_2.c,
                // so a new exit path needs the same call.
                connection.d(1, 9, null)
                ep.b_2.c(reader)
                return a0_2.a
            }
            2 -> {
                val viewModel = receiver as FixedExpensesViewModel
                val expense = argument as FixedExpense
                val selected = viewModel.selectedExpense
                selected.k(null, expense)
                return a0_2.a
            }
            3 -> {
                val states = receiver as ArrayList<*>
                // Each element must be a z0_2; its value is read once into values, keeping the
                // order of receiver.
                val values = ArrayList<Any?>(jn.m_2.k0(states, 10))
                val size = states.size
                var index = 0
                while (index < size) {
                    val state = states[index]
                    index++
                    values.add((state as z0_2).value)
                }
                // The final result is cast to Notice?, so a non-Notice at that point throws
                // ClassCastException.
                return jn.l.z0(jn.l.v0(jn.l.R0(values, (argument as NoticeSource).notice))) as Notice?
            }
            4 -> {
                val viewModel = receiver as CategoryFilterViewModel
                val option = argument as CategoryOption
                val id = option.id
                val stateFlow = viewModel.state
                // Selecting in another group starts a new selection; otherwise the id is toggled
                do {
                    val current = stateFlow.value
                    val state = current as CategoryFilterState
                    val group = state.selectedGroup
                    val selected = state.selectedIds
                    // Only selectedIds is replaced, and selectedGroup keeps its value. A null
                    // group always falls through to the toggle: with selectedIds {3}, id 3 goes to
                    // h0 and id 5 goes to j0.
                    val updated = state.copy(
                        selectedIds = if (group != null && group != option.group) t1_2.R(id)
                        else if (selected.contains(id)) jn.b0_2.h0(selected, id) else jn.b0_2.j0(selected, id)
                    )
                } while (!stateFlow.i(current, updated))
                return a0_2.a
            }
            5 -> {
                val viewModel = receiver as FavoriteStoresViewModel
                val store = argument as StoreItem
                val stateFlow = viewModel.state
                // The cap applies only when adding: a store that is already a favourite skips the
                // count and goes straight to the job.
                if (!store.isFavorite) {
                    val stores = (stateFlow.value as FavoriteStoresState).stores
                    var favorites = 0
                    if (!stores.isEmpty()) {
                        val iterator = stores.iterator()
                        while (iterator.hasNext()) {
                            if ((iterator.next() as StoreItem).isFavorite && ++favorites < 0) {
                                y9.d_2.Z()
                                throw NullPointerException()
                            }
                        }
                    }
                    // For example, with 8 stores marked favourite and a non-favourite tapped,
                    // favorites is 8, the error message is set and no job starts; with 7, the job
                    // runs.
                    if (favorites >= 8) {
                        // Retries until the copy carrying errorMessage is accepted; every other
                        // field comes from the value just read.
                        while (true) {
                            val value = stateFlow.value
                            if (stateFlow.i(
                                    value,
                                    (value as FavoriteStoresState).copy(
                                        errorMessage = "Ya tienes 8 favoritos. Quita uno para agregar otro."
                                    )
                                )
                            ) {
                                break
                            }
                        }
                        return a0_2.a
                    }
                }
                b0_2.z(d1.h(viewModel), null, StoreJob(viewModel, store, null, 17), 3)
                return a0_2.a
            }
            6 -> {
                val viewModel = receiver as FavoriteStoresViewModel
                val store = argument as Store
                // There is no cap check here; a StoreJob with variant 18 is launched for every
                // call.
                b0_2.z(d1.h(viewModel), null, StoreJob(viewModel, store, null, 18), 3)
                return a0_2.a
            }
            else -> {
                val states = receiver as ArrayList<*>
                val values = ArrayList<Any?>(jn.m_2.k0(states, 10))
                val size = states.size
                var index = 0
                while (index < size) {
                    val state = states[index]
                    index++
                    values.add((state as z0_2).value)
                }
                // Returns the first non-null Notice in the sequence from R0, or null when all are
                // null or the sequence is empty. Unlike variant 3, the argument is an n2_2 whose c
                // field is cast to NoticeItem.
                val iterator = jn.l.R0(values, (argument as n2_2).c as NoticeItem).iterator()
                while (iterator.hasNext()) {
                    val notice = iterator.next() as Notice?
                    if (notice != null) {
                        return notice
                    }
                }
                return null
            }
        }
    }
}
