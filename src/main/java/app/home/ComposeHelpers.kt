/*
 * Holds standalone Compose and string helpers. Several repeat, in the same order, composer writes
 * that HomeComposableContent performs inline for its box node. The others concatenate values
 * through a StringBuilder, build exceptions or write a flag to a Parcel. No helper keeps state of
 * its own.
 */
package app.home

import android.os.Parcel
import dagger.internal.DoubleCheck
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import h0.a2_2
import j1.q
import j1.p_2

/**
 * groupBy is added to the list's hash before multiplying, and Int overflow wraps. An empty list
 * hashes to 1, so emptyList(), groupBy 2 and hash 31 give (1 + 2) * 31 = 93.
 */
fun combineHash(groupBy: Int, hash: Int, items: List<*>): Int =
    (items.hashCode() + groupBy) * hash

/**
 * The composer call runs before the result is built. backgroundColor reaches only that call, and
 * textColor reaches only the returned Long.
 */
fun colorOf(name: Modifier.Companion, backgroundColor: Float, composer: Composer, textColor: Int): Long {
    h0.c_2.h(composer, a2_2.h(name, backgroundColor))
    return q4.m_2.t(textColor)
}

/**
 * Every call builds a new FocusRequester and writes it into the current remembered slot without
 * reading the slot first. Callers that want to reuse a holder must check rememberedValue before
 * calling.
 */
fun createHolder(composer: Composer): FocusRequester {
    val holder = FocusRequester()
    composer.updateRememberedValue(holder)
    return holder
}

/**
 * DoubleCheck makes the returned provider create its value at most once and hand back that cached
 * instance on later get() calls.
 */
fun scopedProvider(component: app.di2.AppComponent, id: Int): dagger.internal.Provider<Any> {
    return DoubleCheck.provider(app.di2.ComponentProvider(component, id))
}

/**
 * The iterator advances by one element, and a null element makes !! throw NullPointerException.
 * The exception is returned, not thrown.
 */
fun castFailure(iterator: Iterator<*>): ClassCastException {
    iterator.next()!!.javaClass
    return ClassCastException()
}

/**
 * The measure policy goes to the first composer and the local map to the second, paired as in the
 * first two writes of HomeComposableContent's box. icon is returned unchanged, and the next two
 * functions have the same body.
 */
fun applyEntryParams(account: Composer, categoryId: MeasurePolicy, categoryName: Composer, color: CompositionLocalMap, icon: Int): Int? {
    p_2.I(account, categoryId, z2.h_2.f)
    p_2.I(categoryName, color, z2.h_2.e)
    return icon
}

fun applyEntryParamsAlt(name: Composer, popBackStack: MeasurePolicy, firstItem: Composer, horizontalArrangement: CompositionLocalMap, verticalArrangement: Int): Int? {
    p_2.I(name, popBackStack, z2.h_2.f)
    p_2.I(firstItem, horizontalArrangement, z2.h_2.e)
    return verticalArrangement
}

fun applyEntryParamsBox(center: Composer, horizontalAlignment: MeasurePolicy, verticalAlignment: Composer, itemSpacing: CompositionLocalMap, angle: Int): Int? {
    p_2.I(center, horizontalAlignment, z2.h_2.f)
    p_2.I(verticalAlignment, itemSpacing, z2.h_2.e)
    return angle
}

/**
 * Output order differs from parameter order: itemsAvailable, then s, then textColor. So ('!', "a",
 * "b") gives "ab!".
 */
fun joinWithChar(textColor: Char, itemsAvailable: String, s: String): String {
    val sb = StringBuilder(itemsAvailable)
    sb.append(s)
    sb.append(textColor)
    return sb.toString()
}

fun concatInt(count: Int, s: String): String {
    val sb = StringBuilder(s)
    sb.append(count)
    return sb.toString()
}

fun concatObject(year: Any?, s: String): String {
    val sb = StringBuilder(s)
    sb.append(year)
    return sb.toString()
}

fun concatIntBetween(s: String, day: Int, month: String): String {
    val sb = StringBuilder(s)
    sb.append(day)
    sb.append(month)
    return sb.toString()
}

fun concatTwoInts(dayOfMonth: String, itemsAvailable: Int, s: String, hour: Int): String {
    val sb = StringBuilder(dayOfMonth)
    sb.append(itemsAvailable)
    sb.append(s)
    sb.append(hour)
    return sb.toString()
}

/**
 * The throwable is appended through its toString(), which holds its class name and any message it
 * has. The message parameter follows it.
 */
fun concatThrowable(e: String, message: String, itemsAvailable: Throwable): String {
    val sb = StringBuilder(e)
    sb.append(itemsAvailable)
    sb.append(message)
    return sb.toString()
}

/**
 * This appends to the caller's builder, which keeps suffix and s after the call, so a second call
 * appends again.
 */
fun appendCharAndGet(sb: StringBuilder, suffix: String, s: Char): String {
    sb.append(suffix)
    sb.append(s)
    return sb.toString()
}

fun appendBoolAndGet(sb: StringBuilder, isCedd: Boolean, s: String): String {
    sb.append(isCedd)
    sb.append(s)
    return sb.toString()
}

/**
 * start and endPadding only feed the composer call. The returned modifier is built from dist and
 * fills size as a fraction of the incoming maximum width.
 */
fun applyPaddingModifiers(
    start: Modifier.Companion,
    endPadding: Float,
    bottom: Composer,
    dist: Modifier.Companion,
    size: Float
): Modifier {
    h0.c_2.h(bottom, a2_2.h(start, endPadding))
    return dist.fillMaxWidth(size)
}

/**
 * The first argument is ignored. `startReusableNode()` runs before `z2.h_2.b` is returned.
 */
fun currentLocal(itemsAvailable: z2.h_2, composer: Composer): () -> Any {
    val index = z2.h_2.b
    composer.startReusableNode()
    return index
}

/**
 * Only zero throws; any other value, negative included, returns with no effect.
 */
fun throwNullPointerIfZero(value: Int) {
    if (value == 0) {
        val e = NullPointerException()
        kotlin.jvm.internal.l.k(e, kotlin.jvm.internal.l::class.java.name)
        throw e
    }
}

fun assertValidSizes(dp: Int, issuePattern: Int, itemSpacing: Int, sortOptions: Int, horizontalPadding: Int) {
    r2.d_2.a(dp)
    r2.d_2.a(issuePattern)
    r2.d_2.a(itemSpacing)
    r2.d_2.a(sortOptions)
    r2.d_2.a(horizontalPadding)
}

fun setIntAndEnd(
    component: Int,
    key: Composer,
    component1: (Nothing, Int) -> Unit,
    itemSpacing: Composer,
    hash: (Nothing) -> Unit
) {
    p_2.I(key, component, component1)
    p_2.E(itemSpacing, hash)
}

fun throwNullPointerWithMessageIfZero(value: Int, message: String) {
    if (value == 0) {
        val e = NullPointerException(kotlin.jvm.internal.l.i(message))
        kotlin.jvm.internal.l.k(e, kotlin.jvm.internal.l::class.java.name)
        throw e
    }
}

fun invokeAndSetFlag(
    worldY: Int,
    range: ComposableLambda,
    composer: Composer,
    itemSpacing: Composer,
    labelText: Boolean
) {
    range.invoke(composer, worldY)
    itemSpacing.q(labelText)
}

fun writeFlag(
    component2: Parcel,
    amount: Int,
    key: Boolean?
) {
    // amount is written first, so a null key makes !! throw after amount is already in the parcel.
    // A reader takes the two ints in this order, with 1 for true and 0 for false.
    component2.writeInt(amount)
    component2.writeInt(if (key!!) 1 else 0)
}

fun writeGroupHeader(
    currentGroup: Composer,
    item: Int?,
    itemSpacing: Composer,
    endDate: Composer,
    initializer: Modifier
) {
    // These are the same three writes, in the same order, as the last three in
    // HomeComposableContent's box setup, and writeGroupHeaderAlt repeats them.
    p_2.I(currentGroup, item, z2.h_2.g)
    p_2.E(itemSpacing, z2.h_2.h)
    p_2.I(endDate, initializer, z2.h_2.d)
}

fun writeGroupHeaderAlt(key: Composer, itemSpacing: Int?, component3: Composer, endDate: Composer, initializer: Modifier) {
    p_2.I(key, itemSpacing, z2.h_2.g)
    p_2.E(component3, z2.h_2.h)
    p_2.I(endDate, initializer, z2.h_2.d)
}
