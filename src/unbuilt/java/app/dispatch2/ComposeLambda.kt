/*
 * Gathers many unrelated two-argument function bodies into one class that implements xn.d_2. The
 * integer kind picks the body, and each branch casts receiver, capture and the two call arguments
 * to the types it expects. Most branches treat p1 as a j1.f0_2 composer and p2 as an Int, then
 * either emit content or call composer.X(). Kind 8 instead runs a whole measure pass for a
 * scrolling item list, kind 3 builds a bj.y_2, kind 6 routes a slot value by its runtime type, and
 * kind 25 stores a clamped date pair. The class holds only three read-only fields, so calls need
 * no order, though several branches change the objects handed to them.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dispatch2

import android.content.Context
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedSheetActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Each instance fixes one branch when it is constructed. Invoking it with arguments of the wrong
 * type for that kind throws at the first cast that does not match, because the branches use
 * unchecked as casts rather than type tests, except for p2 in kind 6.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val capture: Any?,
) : xn.d_2 {

    // The first argument is ignored.
    constructor(ignored: Int, kind: Int, receiver: Any?, capture: Any?) : this(kind, receiver, capture)

    /**
     * p1 and p2 mean different things in each branch. The result is Unit everywhere except kind 3,
     * which returns the bj.y_2 it builds, and kind 8, which returns the j0.m_2 measure result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val content = receiver as t1.d_2
            val scope = capture as h0.u_2
            val composer = p1 as j1.f0_2
            val changed = p2 as Int
            // The gate passes the lowest bit of changed and whether its low two bits differ from
            // 2: changed = 2 gives U(0, false), while 1 or 3 give U(1, true). When U returns false
            // the body is skipped and composer.X() runs instead. The same test recurs in kinds 2,
            // 7, 9, 10, 22, 27, 28 and the else branch.
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                // content.a receives the captured scope and the composer with 0 as its last
                // argument, so the incoming changed value is not passed on.
                content.a(scope, composer, 0)
            } else {
                composer.X()
            }
            Unit
        }

        1 -> {
            val text = receiver as String
            val onChange = capture as Function1<Any?, Any?>
            val composer = p1 as j1.f0_2
            p2 as Int
            // The incoming Int is only cast, never used, and the last argument is always
            // j1.p_2.K(1). Kinds 4, 5, 11, 23 and 26 follow the same pattern, while kind 24 passes
            // K(9) and kinds 12 to 21 pass K(7).
            lp.l.f(text, onChange, composer, j1.p_2.K(1))
            Unit
        }

        2 -> {
            val state = receiver as hh.g_2
            val text = capture as xk.o3_2
            val composer = p1 as j1.f0_2
            val changed = p2 as Int
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                // The text call receives !state.g as its second argument, so that value flips
                // whenever state.g flips. The modifier comes from h0.c_2.B applied to z1.n_2.a.
                val modifier = h0.c_2.B(z1.n_2.a, 0.0F, 4, 1)
                xk.l4_2.c(text, !state.g, 7, modifier, null, 0, 0, null, false, false, composer, 3456, 1008)
            } else {
                composer.X()
            }
            Unit
        }

        // Not a composable body: p1 is cast to g.d_2 and p2 to a nullable Int. The branch returns
        // a new bj.y_2 built from them, two callbacks and two values read through factory.a.
        3 -> {
            val factory = receiver as bj.z_2
            val lazyDependency = capture as hn.a_2
            val hostActivityLauncher = p1 as g.d_2
            val requestCode = p2 as Int?
            val firstCallback = hi.l0_2(lazyDependency, 0)
            val secondCallback = hi.l0_2(lazyDependency, 1)
            val providers = factory.a
            // providers.n and providers.o are read through gn.i_2.get() each time this branch
            // runs. The casts to Boolean and Set throw if those providers hand back other types.
            val flag = (providers.n as gn.i_2).get() as Boolean
            val values = (providers.o as gn.i_2).get() as Set<*>
            bj.y_2(firstCallback, secondCallback, hostActivityLauncher, requestCode, flag, values)
        }

        // Kinds 4 and 5 call the same object im.i_2 but take their captures in opposite order:
        // kind 4 passes item then onClick to a, and kind 5 passes onClick then item to e.
        4 -> {
            val item = receiver as em.j_2
            val onClick = capture as xn.a_2
            val composer = p1 as j1.f0_2
            p2 as Int
            im.i_2.a(item, onClick, composer, j1.p_2.K(1))
            Unit
        }

        5 -> {
            val onClick = receiver as xn.a_2
            val item = capture as im.n_2
            val composer = p1 as j1.f0_2
            p2 as Int
            im.i_2.e(onClick, item, composer, j1.p_2.K(1))
            Unit
        }

        // p1 is a slot index into the m1.k slots, and p2 is a value whose runtime type picks the
        // action. p2 is tested with is rather than cast, so any type is accepted without throwing.
        6 -> {
            val dispatcher = receiver as oi.c_2
            val slots = capture as m1.k
            val slotIndex = p1 as Int
            // A j1.f_2 value goes only to the b of dispatcher.f and never touches slots.
            if (p2 is j1.f_2) {
                (dispatcher.f as k1.e_2).b(p2)
            } else if (p2 !is j1.b2_2) {
                // Both handled types are first passed to j1.p_2.H along with slots and slotIndex.
                // After that, y1_2 values go to dispatcher.e, while q1_2 values have their own e()
                // called.
                if (p2 is j1.y1_2) {
                    j1.p_2.H(slots, slotIndex, p2)
                    dispatcher.e(p2)
                } else if (p2 is j1.q1_2) {
                    j1.p_2.H(slots, slotIndex, p2)
                    p2.e()
                }
            }
            Unit
        }

        // holder.a is the item key and holder.c is a cached position for it. The branch renders
        // the item at that position and keeps holder.c up to date when the key moves.
        7 -> {
            val contentFactory = receiver as k0.a0_2
            val holder = capture as k0.z_2
            val key = holder.a
            val composer = p1 as j1.f0_2
            val changed = p2 as Int
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                val itemProvider = contentFactory.b.invoke() as j0.i_2
                var index = holder.c
                // The cached index is only trusted while it still points at the same key.
                if (index >= itemProvider.c() || !itemProvider.d(index).equals(key)) {
                    // On a miss the key is looked up through itemProvider.d.e. holder.c is
                    // overwritten only when a real index comes back, so a key that vanished leaves
                    // the old value for the next call. Example: holder.c is 4, item 4 now has
                    // another key, and the key sits at 6, so both index and holder.c become 6.
                    index = itemProvider.d.e(key)
                    if (index != -1) {
                        holder.c = index
                    }
                }
                // Each path calls composer.e0 with its own constant and then composer.q(false).
                // With index -1, nothing is rendered between those two calls.
                if (index != -1) {
                    composer.e0(-1664741271)
                    k0.n_2.d(itemProvider, contentFactory.a, index, key, composer, 0)
                    composer.q(false)
                } else {
                    composer.e0(-1664505826)
                    composer.q(false)
                }
                // The effect from composer.R() is kept unless composer.i(holder) reports true or
                // R() returned the j1.j_2.a marker. In either of those cases a new he.v_2(10,
                // holder) is made and stored with p0, then registered under key through j1.p_2.d.
                val holderChanged = composer.i(holder)
                var effect = composer.R()
                if (holderChanged || effect === j1.j_2.a) {
                    effect = he.v_2(10, holder)
                    composer.p0(effect)
                }
                j1.p_2.d(key, effect as Function1<Any?, Any?>, composer)
            } else {
                composer.X()
            }
            Unit
        }

        // The pass runs in this order: resolve paddings and constraints, read the stored first
        // visible index and offset, and collect extra indices to keep measured. It then lays out
        // items from the first visible one against the scroll delta, positions them and places
        // sticky headers. Finally it builds a j0.m_2 that is handed to state.g and returned.
        8 -> {
            // Measures the lazy list for the given constraints.
            val itemContentFactory = receiver as k0.a0_2
            val config = capture as j0.l
            val scope = p1 as x2.w1_2
            val constraintsHolder = p2 as x3.a_2
            // The item measure scope wraps the content factory together with this measure scope.
            // It is later handed to the arrangements, to the measured item provider and to the
            // result.
            val itemMeasureScope = k0.e0_2(itemContentFactory, scope)
            val containerConstraints = constraintsHolder.a
            val horizontalArrangement = config.f
            val verticalArrangement = config.e
            val contentPadding = config.c
            val isVertical = config.b
            val state = config.a
            state.t.value
            // lookaheadActive is true when state.b is set or scope.c0() returns true. It later
            // decides where the pending scroll amount is read from.
            val lookaheadActive = state.b || scope.c0()
            b0.p_2.j(containerConstraints, if (isVertical) d0.h2_2.Vertical else d0.h2_2.Horizontal)
            // Padding is resolved for the layout direction. Vertical lists read contentPadding.b
            // and d, horizontal ones go through h0.c_2.m and l, and every value is converted with
            // scope.m0.
            val startPadding = if (isVertical) {
                scope.m0(contentPadding.b(scope.layoutDirection))
            } else {
                scope.m0(h0.c_2.m(contentPadding, scope.layoutDirection))
            }
            val endPadding = if (isVertical) {
                scope.m0(contentPadding.d(scope.layoutDirection))
            } else {
                scope.m0(h0.c_2.l(contentPadding, scope.layoutDirection))
            }
            val topPadding = scope.m0(contentPadding.c())
            // totalVerticalPadding adds the converted contentPadding.a() to topPadding, and
            // totalHorizontalPadding is start plus end. With top 8 and the other vertical value
            // 12, the vertical total is 20.
            val totalVerticalPadding = scope.m0(contentPadding.a()) + topPadding
            val totalHorizontalPadding = startPadding + endPadding
            val totalMainAxisPadding = if (isVertical) totalVerticalPadding else totalHorizontalPadding
            val beforeContentPadding = if (isVertical) topPadding else startPadding
            // The padding before the content on the main axis is top for vertical lists and start
            // for horizontal ones; the rest of that axis total is the after padding. A total of 20
            // with top 8 leaves 12 after.
            val afterContentPadding = totalMainAxisPadding - beforeContentPadding
            // Content constraints are derived by x3.b_2.i from the container constraints and the
            // negated padding totals. Every item measured later uses these, not the container
            // constraints.
            val contentConstraints = x3.b_2.i(-totalHorizontalPadding, -totalVerticalPadding, containerConstraints)
            val itemProvider = config.d.invoke() as j0.i_2
            val itemScope = itemProvider.c
            itemScope.a.p0(x3.a_2.h(contentConstraints))
            itemScope.b.p0(x3.a_2.g(contentConstraints))
            // Spacing comes from the arrangement that matches the orientation. If that arrangement
            // is null, g0.a_2.b receives a message and an androidx.fragment.app.y_2 is thrown, so
            // the pass cannot continue.
            val spacing: Float
            if (isVertical) {
                if (verticalArrangement == null) {
                    g0.a_2.b("null verticalArrangement when isVertical == true")
                    throw androidx.fragment.app.y_2()
                }
                spacing = verticalArrangement.a()
            } else {
                if (horizontalArrangement == null) {
                    g0.a_2.b("null horizontalAlignment when isVertical == false")
                    throw androidx.fragment.app.y_2()
                }
                spacing = horizontalArrangement.a()
            }
            val spaceBetweenItems = scope.m0(spacing)
            val itemsCount = itemProvider.c()
            // Main-axis space excludes padding: a vertical list whose x3.a_2.g value is 800, with
            // 20 of vertical padding, has 780 available.
            val mainAxisAvailableSize = if (isVertical) {
                x3.a_2.g(containerConstraints) - totalVerticalPadding
            } else {
                x3.a_2.h(containerConstraints) - totalHorizontalPadding
            }
            // The long argument packs startPadding in the high 32 bits and topPadding in the low
            // 32 bits: start 16 and top 8 give (16 shl 32) or 8. Masking the low value with
            // 0xffffffff keeps a negative top padding from spilling into the high half.
            val measuredItemProvider = j0.k(
                contentConstraints, config.b, itemProvider, itemMeasureScope, itemsCount, spaceBetweenItems,
                config.j, config.k, beforeContentPadding, afterContentPadding,
                (startPadding.toLong() shl 32) or (topPadding.toLong() and 0xffffffffL), config.a,
            )
            // The scroll position reads happen between x1.r_2.h and x1.r_2.k. The finally block
            // runs k with the captured snapshot, previous value and read observer even if a read
            // throws.
            val snapshot = x1.r_2.e()
            val readObserver = snapshot?.e()
            val previousSnapshot = x1.r_2.h(snapshot)
            var firstVisibleIndex = 0
            var firstVisibleOffset = 0
            try {
                // The stored index is passed through k0.n_2.f together with scrollPosition.d, and
                // the result becomes the first visible index. When the result differs from the
                // stored index, the stored value is overwritten with it.
                val scrollPosition = state.e
                val storedIndex = (scrollPosition.b as j1.f1_2).o0()
                firstVisibleIndex = k0.n_2.f(storedIndex, itemProvider, scrollPosition.d)
                if (storedIndex != firstVisibleIndex) {
                    (scrollPosition.b as j1.f1_2).p0(firstVisibleIndex)
                    val nearestRange = scrollPosition.e as k0.f0_2
                    // The window is recomputed only when the stored index differs from
                    // nearestRange.n, so repeated passes at the same index keep the current range
                    // value.
                    if (storedIndex != nearestRange.n) {
                        nearestRange.n = storedIndex
                        // The window is anchored at a multiple of 30 and reaches 100 before and
                        // 130 past that anchor, never below zero. Stored index 75 gives anchor 60
                        // and the range 0 until 190; index 250 gives anchor 240 and the range 140
                        // until 370.
                        val slotStart = storedIndex / 30 * 30
                        val range = Math.max(slotStart - 100, 0) until slotStart + 130
                        nearestRange.m.value = range
                    }
                }
                // The offset is read after any index rewrite, inside the same try block, so the
                // finally block covers it too.
                firstVisibleOffset = (scrollPosition.c as j1.f1_2).o0()
            } finally {
                x1.r_2.k(snapshot, previousSnapshot, readObserver)
            }
            val pinnedItems = state.s
            val beyondBoundsInfo = state.p
            val beyondBoundsIntervals = beyondBoundsInfo.n as k1.e_2
            val hasBeyondBoundsItems = beyondBoundsIntervals.o != 0
            var visibleItemsInfo: List<j0.n_2> = emptyList()
            val extraItemIndices: List<Int>
            // Extra indices are collected only when beyond-bounds intervals exist or some item is
            // pinned. Otherwise an empty list makes all later extra-item loops do nothing.
            if (!hasBeyondBoundsItems && pinnedItems.m.isEmpty()) {
                extraItemIndices = emptyList()
            } else {
                val indices = ArrayList<Int>()
                extraItemIndices = indices
                val beyondBoundsRange: IntProgression
                // The beyond-bounds range runs from the smallest start to the largest end over
                // every k0.l interval, with the end capped at itemsCount - 1. Intervals 3..8 and
                // 5..12 with 10 items give 3..9.
                if ((beyondBoundsInfo.n as k1.e_2).o != 0) {
                    val startCount = beyondBoundsIntervals.o
                    if (startCount == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val startContent = beyondBoundsIntervals.m
                    var minIndex = (startContent[0] as k0.l).a
                    for (i in 0 until startCount) {
                        val start = (startContent[i] as k0.l).a
                        if (start < minIndex) {
                            minIndex = start
                        }
                    }
                    if (minIndex < 0) {
                        g0.a_2.a("negative minIndex")
                    }
                    val endCount = beyondBoundsIntervals.o
                    if (endCount == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val endContent = beyondBoundsIntervals.m
                    var maxIndex = (endContent[0] as k0.l).b
                    for (i in 0 until endCount) {
                        val end = (endContent[i] as k0.l).b
                        if (end > maxIndex) {
                            maxIndex = end
                        }
                    }
                    val lastIndex = Math.min(maxIndex, itemProvider.c() - 1)
                    beyondBoundsRange = IntRange(minIndex, lastIndex)
                } else {
                    beyondBoundsRange = IntRange.EMPTY
                }
                val pinnedCount = pinnedItems.m.size
                // Each pinned item is resolved to its current index with k0.n_2.f. It is added
                // only if it lies outside the beyond-bounds range and inside 0 until itemsCount,
                // so a pinned index already covered by the range is not listed twice.
                for (i in 0 until pinnedCount) {
                    val pinned = pinnedItems.get(i) as k0.g0_2
                    val pinnedIndex = k0.n_2.f(pinned.c, itemProvider, pinned.a)
                    val rangeStart = beyondBoundsRange.first
                    if ((pinnedIndex > beyondBoundsRange.last || rangeStart > pinnedIndex) &&
                        pinnedIndex >= 0 && pinnedIndex < itemProvider.c()
                    ) {
                        indices.add(pinnedIndex)
                    }
                }
                // The range itself is appended in ascending order after the pinned indices. An
                // empty range adds nothing, because its first value exceeds its last.
                var rangeIndex = beyondBoundsRange.first
                val rangeEnd = beyondBoundsRange.last
                if (rangeIndex <= rangeEnd) {
                    while (true) {
                        indices.add(rangeIndex)
                        if (rangeIndex == rangeEnd) {
                            break
                        }
                        rangeIndex++
                    }
                }
            }
            // When isLookingAhead is false but lookaheadActive is true, the scroll to consume is
            // read from the n value of state.x.o. In every other case state.h is used.
            val scrollToBeConsumed = if (!scope.c0() && lookaheadActive) {
                ((state.x.o as z.j_2).n.value as Number).toFloat()
            } else {
                state.h
            }
            val isVerticalLayout = config.b
            val itemAnimator = state.o
            val isLookingAhead = scope.c0()
            val coroutineScope = config.g
            val placementScopeInvalidator = state.w
            val graphicsContext = config.h
            val stickyItemsPlacement = config.i
            if (beforeContentPadding < 0) {
                g0.a_2.a("invalid beforeContentPadding")
            }
            if (afterContentPadding < 0) {
                g0.a_2.a("invalid afterContentPadding")
            }
            val keyIndexProvider = measuredItemProvider.b
            val result: j0.m_2
            // With at least one item the full layout below runs. The else branch measures nothing
            // and reports an empty result.
            if (itemsCount > 0) {
                var currentFirstItemIndex = firstVisibleIndex
                var currentFirstItemScrollOffset = firstVisibleOffset
                // If items were removed so that the stored index is past the end, layout restarts
                // from the last item at offset 0: index 50 with 10 items becomes index 9.
                if (currentFirstItemIndex >= itemsCount) {
                    currentFirstItemIndex = itemsCount - 1
                    currentFirstItemScrollOffset = 0
                }
                // At the very first item, scrolling back past its start is clipped. Offset 10 with
                // a delta of 25 gives -15, so the delta becomes 10 and the offset 0.
                var scrollDelta = Math.round(scrollToBeConsumed)
                var offsetAfterScroll = currentFirstItemScrollOffset - scrollDelta
                if (currentFirstItemIndex == 0 && offsetAfterScroll < 0) {
                    scrollDelta += offsetAfterScroll
                    offsetAfterScroll = 0
                }
                val visibleItems = ArrayDeque<j0.n_2>()
                var minOffset = -beforeContentPadding
                // startOffset moves the start line before the content padding, and also by the
                // spacing when the spacing is negative. Before padding 8 and spacing -4 give -12.
                val startOffset = minOffset + (if (spaceBetweenItems < 0) spaceBetweenItems else 0)
                var firstItemOffset = offsetAfterScroll + startOffset
                var maxCrossAxis = 0
                val childConstraints = measuredItemProvider.d
                // While the first item starts before startOffset and earlier items exist, earlier
                // items are measured and put at the front. Each one adds its q size back to the
                // offset.
                while (firstItemOffset < 0 && currentFirstItemIndex > 0) {
                    currentFirstItemIndex--
                    val item = measuredItemProvider.a(currentFirstItemIndex, childConstraints)
                    visibleItems.add(0, item)
                    maxCrossAxis = Math.max(maxCrossAxis, item.r)
                    firstItemOffset += item.q
                }
                // If index 0 was reached and the offset is still short of startOffset, the gap is
                // taken out of the scroll delta. The list therefore never moves past its own
                // start.
                if (firstItemOffset < startOffset) {
                    scrollDelta -= startOffset - firstItemOffset
                    firstItemOffset = startOffset
                }
                var firstItemScrollOffset = firstItemOffset - startOffset
                // maxMainAxis is clamped at 0, so a negative available size still behaves as an
                // empty viewport in the loops below.
                val maxOffset = mainAxisAvailableSize + afterContentPadding
                val maxMainAxis = if (maxOffset < 0) 0 else maxOffset
                var currentMainAxisOffset = -firstItemScrollOffset
                var nextItemIndex = currentFirstItemIndex
                var listIndex = 0
                var itemsRemoved = false
                // Items already at the front that start at or past maxMainAxis are dropped, and
                // itemsRemoved is set. The remaining ones are stepped over, advancing
                // nextItemIndex and adding each q to the main-axis offset.
                while (listIndex < visibleItems.size) {
                    if (currentMainAxisOffset >= maxMainAxis) {
                        visibleItems.removeAt(listIndex)
                        itemsRemoved = true
                        continue
                    }
                    nextItemIndex++
                    currentMainAxisOffset += visibleItems.get(listIndex).q
                    listIndex++
                }
                // Items are appended while space remains. The extra conditions keep going while
                // the offset is not yet positive or the list is empty, so at least one item is
                // kept even with a zero-sized viewport.
                while (nextItemIndex < itemsCount &&
                    (currentMainAxisOffset < maxMainAxis || currentMainAxisOffset <= 0 || visibleItems.isEmpty())
                ) {
                    val item = measuredItemProvider.a(nextItemIndex, childConstraints)
                    val itemSize = item.q
                    currentMainAxisOffset += itemSize
                    // An item that ends at or before startOffset, and is not the last item, is
                    // measured but not kept. The first index moves past it and its size comes off
                    // firstItemScrollOffset.
                    if (currentMainAxisOffset <= startOffset && nextItemIndex != itemsCount - 1) {
                        currentFirstItemIndex = nextItemIndex + 1
                        firstItemScrollOffset -= itemSize
                        itemsRemoved = true
                    } else {
                        maxCrossAxis = Math.max(maxCrossAxis, item.r)
                        visibleItems.addLast(item)
                    }
                    nextItemIndex++
                }
                var consumedScroll: Int
                // If the items end before the viewport does, the list is pulled back by the
                // shortfall: 420 filled out of 500 gives toScrollBack 80. Earlier items are then
                // prepended while the first offset is below beforeContentPadding.
                if (currentMainAxisOffset < mainAxisAvailableSize) {
                    val toScrollBack = mainAxisAvailableSize - currentMainAxisOffset
                    currentMainAxisOffset += toScrollBack
                    firstItemScrollOffset -= toScrollBack
                    while (firstItemScrollOffset < beforeContentPadding && currentFirstItemIndex > 0) {
                        currentFirstItemIndex--
                        val item = measuredItemProvider.a(currentFirstItemIndex, childConstraints)
                        visibleItems.add(0, item)
                        maxCrossAxis = Math.max(maxCrossAxis, item.r)
                        firstItemScrollOffset += item.q
                    }
                    // The shortfall counts as consumed scroll. If pulling back ran past the first
                    // item, the overshoot is taken away again and the first offset is clamped to
                    // 0.
                    consumedScroll = scrollDelta + toScrollBack
                    if (firstItemScrollOffset < 0) {
                        consumedScroll += firstItemScrollOffset
                        currentMainAxisOffset += firstItemScrollOffset
                        firstItemScrollOffset = 0
                    }
                } else {
                    consumedScroll = scrollDelta
                }
                // The integer consumption replaces the requested float only when it has the same
                // sign and is no larger than the rounded request. A request of 12.4 with 12
                // consumed yields 12.0 and leaves 0.4; a request of 3 with 10 consumed keeps 3.0.
                val consumedFloat = if (Integer.signum(Math.round(scrollToBeConsumed)) == Integer.signum(consumedScroll) &&
                    Math.abs(Math.round(scrollToBeConsumed)) >= Math.abs(consumedScroll)
                ) {
                    consumedScroll.toFloat()
                } else {
                    scrollToBeConsumed
                }
                val remainingScroll = scrollToBeConsumed - consumedFloat
                // extraOffset is non-zero only while isLookingAhead is true, more was consumed
                // than the delta, and no scroll remains. It is then that excess plus the
                // non-positive remainder.
                val extraOffset = if (isLookingAhead && consumedScroll > scrollDelta && remainingScroll <= 0.0F) {
                    consumedScroll - scrollDelta + remainingScroll
                } else {
                    0.0F
                }
                if (firstItemScrollOffset < 0) {
                    g0.a_2.a("negative currentFirstItemScrollOffset")
                }
                var visibleItemsScrollOffset = -firstItemScrollOffset
                var firstItem = visibleItems.first()
                // With padding before the items, or with negative spacing, items lying entirely
                // within firstItemScrollOffset are skipped when picking firstItem. Offset 30 with
                // sizes 20 and 50 skips the first item and leaves offset 10 on the second; the
                // loop never moves past the last visible item.
                if (beforeContentPadding > 0 || spaceBetweenItems < 0) {
                    val count = visibleItems.size
                    var position = 0
                    while (position < count) {
                        val size = visibleItems.get(position).q
                        if (firstItemScrollOffset == 0 || size > firstItemScrollOffset ||
                            position == visibleItems.lastIndex
                        ) {
                            break
                        }
                        firstItemScrollOffset -= size
                        position++
                        firstItem = visibleItems.get(position)
                    }
                }
                val extraStart = Math.max(0, currentFirstItemIndex)
                var itemsBefore: MutableList<j0.n_2>? = null
                currentFirstItemIndex--
                if (extraStart <= currentFirstItemIndex) {
                    while (true) {
                        if (itemsBefore == null) {
                            itemsBefore = ArrayList()
                        }
                        itemsBefore.add(measuredItemProvider.a(currentFirstItemIndex, childConstraints))
                        if (currentFirstItemIndex == extraStart) {
                            break
                        }
                        currentFirstItemIndex--
                    }
                }
                // Extra indices below extraStart are measured into itemsBefore, walking
                // extraItemIndices from its end.
                for (position in extraItemIndices.size - 1 downTo 0) {
                    val extraIndex = extraItemIndices.get(position)
                    if (extraIndex < extraStart) {
                        if (itemsBefore == null) {
                            itemsBefore = ArrayList()
                        }
                        itemsBefore.add(measuredItemProvider.a(extraIndex, childConstraints))
                    }
                }
                // A missing list is replaced by visibleItemsInfo, which is still the empty list at
                // this point.
                val beforeItems: List<j0.n_2> = itemsBefore ?: visibleItemsInfo
                for (position in 0 until beforeItems.size) {
                    maxCrossAxis = Math.max(maxCrossAxis, beforeItems.get(position).r)
                }
                var lastExtraIndex = Math.min(visibleItems.last().a, itemsCount - 1)
                var afterIndex = visibleItems.last().a + 1
                var itemsAfterVisible: ArrayList<j0.n_2>? = null
                if (afterIndex <= lastExtraIndex) {
                    while (true) {
                        if (itemsAfterVisible == null) {
                            itemsAfterVisible = ArrayList()
                        }
                        itemsAfterVisible.add(measuredItemProvider.a(afterIndex, childConstraints))
                        if (afterIndex == lastExtraIndex) {
                            break
                        }
                        afterIndex++
                    }
                }
                if (itemsAfterVisible != null && itemsAfterVisible.last().a > lastExtraIndex) {
                    lastExtraIndex = itemsAfterVisible.last().a
                }
                var itemsAfter: MutableList<j0.n_2>? = itemsAfterVisible
                // Extra indices above lastExtraIndex are measured and collected after the visible
                // items, in list order.
                for (position in 0 until extraItemIndices.size) {
                    val extraIndex = extraItemIndices.get(position)
                    if (extraIndex > lastExtraIndex) {
                        if (itemsAfter == null) {
                            itemsAfter = ArrayList()
                        }
                        itemsAfter.add(measuredItemProvider.a(extraIndex, childConstraints))
                    }
                }
                val afterItems: List<j0.n_2> = itemsAfter ?: visibleItemsInfo
                for (position in 0 until afterItems.size) {
                    maxCrossAxis = Math.max(maxCrossAxis, afterItems.get(position).r)
                }
                // noExtraItems holds when firstItem is still the first visible item and no extra
                // items were measured. It later decides which list supplies the first and last
                // reported indices.
                val noExtraItems = firstItem == visibleItems.first() && beforeItems.isEmpty() && afterItems.isEmpty()
                // For a vertical list the width comes from the largest cross-axis size and the
                // height from the filled main-axis length. Each goes through x3.b_2.g or f with
                // contentConstraints, and a horizontal list swaps the two inputs.
                var layoutWidth = x3.b_2.g(if (isVerticalLayout) maxCrossAxis else currentMainAxisOffset, contentConstraints)
                var layoutHeight = x3.b_2.f(if (isVerticalLayout) currentMainAxisOffset else maxCrossAxis, contentConstraints)
                val mainAxisLayoutSize = if (isVerticalLayout) layoutHeight else layoutWidth
                // Content shorter than both the layout size and the available space is placed by
                // the arrangement instead of being stacked from the scroll offset.
                val fitsInViewport = currentMainAxisOffset < Math.min(mainAxisLayoutSize, mainAxisAvailableSize)
                if (fitsInViewport && visibleItemsScrollOffset != 0) {
                    g0.a_2.c("non-zero itemsScrollOffset")
                }
                val positionedItems = ArrayList<j0.n_2>(afterItems.size + (beforeItems.size + visibleItems.size))
                // Each visible item's p size goes into sizes, the matching arrangement fills
                // offsets, and each item's d receives its offset and the layout size. Horizontal
                // placement always passes x3.m_2.Ltr.
                if (fitsInViewport) {
                    if (!beforeItems.isEmpty() || !afterItems.isEmpty()) {
                        g0.a_2.a("no extra items")
                    }
                    val count = visibleItems.size
                    val sizes = IntArray(count)
                    for (position in 0 until count) {
                        sizes[position] = visibleItems.get(position).p
                    }
                    val offsets = IntArray(count)
                    if (isVerticalLayout) {
                        if (verticalArrangement == null) {
                            g0.a_2.b("null verticalArrangement when isVertical == true")
                            throw androidx.fragment.app.y_2()
                        }
                        verticalArrangement.c(itemMeasureScope, mainAxisLayoutSize, sizes, offsets)
                    } else {
                        if (horizontalArrangement == null) {
                            g0.a_2.b("null horizontalArrangement when isVertical == false")
                            throw androidx.fragment.app.y_2()
                        }
                        horizontalArrangement.b(itemMeasureScope, mainAxisLayoutSize, sizes, x3.m_2.Ltr, offsets)
                    }
                    // The range 0..count-1 is walked with an explicit step check, so a count of 0
                    // gives last -1 and places nothing.
                    val itemPositions: IntProgression = IntRange(0, count - 1)
                    val lastPosition = itemPositions.last
                    val step = itemPositions.step
                    if (step > 0 && lastPosition >= 0 || step < 0 && lastPosition <= 0) {
                        var position = 0
                        while (true) {
                            val offset = offsets[position]
                            val item = visibleItems.get(position)
                            item.d(offset, layoutWidth, layoutHeight)
                            positionedItems.add(item)
                            if (position == lastPosition) {
                                break
                            }
                            position += step
                        }
                    }
                } else {
                    // Otherwise items are stacked. Items before the visible ones go backwards from
                    // the scroll offset, subtracting their q before placement; visible and after
                    // items go forwards, adding their q after placement.
                    var beforeOffset = visibleItemsScrollOffset
                    for (position in 0 until beforeItems.size) {
                        val item = beforeItems.get(position)
                        beforeOffset -= item.q
                        item.d(beforeOffset, layoutWidth, layoutHeight)
                        positionedItems.add(item)
                    }
                    for (position in 0 until visibleItems.size) {
                        val item = visibleItems.get(position)
                        item.d(visibleItemsScrollOffset, layoutWidth, layoutHeight)
                        positionedItems.add(item)
                        visibleItemsScrollOffset += item.q
                    }
                    for (position in 0 until afterItems.size) {
                        val item = afterItems.get(position)
                        item.d(visibleItemsScrollOffset, layoutWidth, layoutHeight)
                        positionedItems.add(item)
                        visibleItemsScrollOffset += item.q
                    }
                }
                // itemAnimator.c is called only after every positioned item has its offset. It
                // receives the integer consumed scroll, the layout size, the positioned items and
                // the measured item provider.
                itemAnimator.c(
                    consumedFloat.toInt(), layoutWidth, layoutHeight, positionedItems, keyIndexProvider.d,
                    measuredItemProvider, isVerticalLayout, isLookingAhead, lookaheadActive,
                    firstItemScrollOffset, currentMainAxisOffset, coroutineScope, graphicsContext,
                )
                // Outside isLookingAhead, the high 32 bits of itemAnimator.a() feed the width and
                // the low 32 bits the height, and the layout can only grow here. A width of 300
                // with a packed width of 360 becomes 360 before x3.b_2.g applies
                // contentConstraints.
                if (!isLookingAhead) {
                    val minSize = itemAnimator.a()
                    if (!x3.l.b(minSize, 0L)) {
                        val oldMainAxisSize = if (isVerticalLayout) layoutHeight else layoutWidth
                        layoutWidth = x3.b_2.g(Math.max(layoutWidth, (minSize shr 32).toInt()), contentConstraints)
                        layoutHeight = x3.b_2.f(Math.max(layoutHeight, (minSize and 0xffffffffL).toInt()), contentConstraints)
                        val newMainAxisSize = if (isVerticalLayout) layoutHeight else layoutWidth
                        // When the main-axis size changes, every positioned item gets it as t, and
                        // v is recomputed as that item's h plus the new size.
                        if (newMainAxisSize != oldMainAxisSize) {
                            for (position in 0 until positionedItems.size) {
                                val item = positionedItems.get(position)
                                item.t = newMainAxisSize
                                item.v = item.h + newMainAxisSize
                            }
                        }
                    }
                }
                // When no items are visible, both indices default to 0.
                val firstVisibleItemIndex = visibleItems.firstOrNull()?.a ?: 0
                val lastVisibleItemIndex = visibleItems.lastOrNull()?.a ?: 0
                val headerIndexes = w.k.a
                val stickyItems: List<j0.n_2>
                // Sticky headers are computed only when stickyItemsPlacement is non-null,
                // something was positioned and w.k.a holds at least one header index.
                if (stickyItemsPlacement != null && !positionedItems.isEmpty() && headerIndexes.b != 0) {
                    val headerCount = headerIndexes.b
                    val stickingIndexes: w.u_2
                    if (lastVisibleItemIndex - firstVisibleItemIndex >= 0 && headerCount != 0) {
                        val headerRange = 0 until headerCount
                        var headerPosition = headerRange.first
                        val lastHeaderPosition = headerRange.last
                        var stickingIndex: Int
                        if (headerPosition <= lastHeaderPosition) {
                            stickingIndex = -1
                            // The scan keeps the last header index at or below the first visible
                            // item and stops at the first header past it, so it relies on
                            // ascending header order. Headers 0, 10 and 20 with first visible 12
                            // give 10.
                            while (headerIndexes.c(headerPosition) <= firstVisibleItemIndex) {
                                stickingIndex = headerIndexes.c(headerPosition)
                                if (headerPosition == lastHeaderPosition) {
                                    break
                                }
                                headerPosition++
                            }
                        } else {
                            stickingIndex = -1
                        }
                        if (stickingIndex == -1) {
                            stickingIndexes = w.k.a
                        } else {
                            stickingIndexes = w.u_2(1)
                            stickingIndexes.a(stickingIndex)
                        }
                    } else {
                        stickingIndexes = headerIndexes
                    }
                    val stickyResult = ArrayList<j0.n_2>()
                    // headerItems collects the positioned items whose index appears among the
                    // header indices, in placement order.
                    val headerItems = ArrayList<j0.n_2>(positionedItems.size)
                    for (position in 0 until positionedItems.size) {
                        val item = positionedItems.get(position)
                        val itemIndex = item.a
                        val headerContent = headerIndexes.a
                        val headerSize = headerIndexes.b
                        for (headerSlot in 0 until headerSize) {
                            if (headerContent[headerSlot] == itemIndex) {
                                headerItems.add(item)
                                break
                            }
                        }
                    }
                    val stickingContent = stickingIndexes.a
                    val stickingSize = stickingIndexes.b
                    var stickingSlot = 0
                    // For each sticking index, the header is removed from positionedItems if it
                    // was placed there. Otherwise it is measured fresh, and its own offset is
                    // treated as unknown through Int.MIN_VALUE.
                    while (stickingSlot < stickingSize) {
                        val headerIndex = stickingContent[stickingSlot]
                        val positionedCount = positionedItems.size
                        var searchPosition = 0
                        var foundAt = 0
                        while (true) {
                            if (searchPosition >= positionedCount) {
                                foundAt = -1
                                break
                            }
                            val candidate = positionedItems.get(searchPosition)
                            searchPosition++
                            if (candidate.a == headerIndex) {
                                break
                            }
                            foundAt++
                        }
                        val header = if (foundAt == -1) {
                            measuredItemProvider.a(headerIndex, childConstraints)
                        } else {
                            positionedItems.removeAt(foundAt)
                        }
                        val headerMainAxisSize = header.q
                        val headerOffset: Int
                        // A placed header's offset comes from its packed b(0) value: the low 32
                        // bits when header.c is true and the high 32 bits otherwise. The next
                        // header's offset is read the same way.
                        if (foundAt == -1) {
                            headerOffset = Int.MIN_VALUE
                        } else {
                            val offset = header.b(0)
                            headerOffset = (if (header.c) offset and 0xffffffffL else offset shr 32).toInt()
                        }
                        val headerItemCount = headerItems.size
                        var headerPosition = 0
                        // nextHeader is the first entry of headerItems whose index differs from
                        // the sticking header. When no such entry exists, its offset is
                        // Int.MIN_VALUE and it imposes no limit.
                        var nextHeader: j0.n_2?
                        while (true) {
                            if (headerPosition >= headerItemCount) {
                                nextHeader = null
                                break
                            }
                            nextHeader = headerItems.get(headerPosition)
                            if (nextHeader.a != headerIndex) {
                                break
                            }
                            headerPosition++
                        }
                        val nextHeaderOffset: Int
                        if (nextHeader != null) {
                            val offset = nextHeader.b(0)
                            nextHeaderOffset = (if (nextHeader.c) offset and 0xffffffffL else offset shr 32).toInt()
                        } else {
                            nextHeaderOffset = Int.MIN_VALUE
                        }
                        val savedMinOffset: Int
                        // The header sits at the later of minOffset and its own offset, then is
                        // pushed back so that it ends where the next header starts. minOffset 0,
                        // header at -40, next header at 30 and header size 50 give max(0, -40) =
                        // 0, then min(0, -20) = -20.
                        if (headerOffset == Int.MIN_VALUE) {
                            savedMinOffset = minOffset
                        } else {
                            savedMinOffset = minOffset
                            minOffset = Math.max(savedMinOffset, headerOffset)
                        }
                        if (nextHeaderOffset != Int.MIN_VALUE) {
                            minOffset = Math.min(minOffset, nextHeaderOffset - headerMainAxisSize)
                        }
                        // The header is marked through s, placed and collected into stickyResult.
                        // minOffset is then restored, so every header starts from the same line
                        // and the result keeps the unmodified value.
                        header.s = true
                        header.d(minOffset, layoutWidth, layoutHeight)
                        stickyResult.add(header)
                        stickingSlot++
                        minOffset = savedMinOffset
                    }
                    stickyItems = stickyResult
                } else {
                    stickyItems = visibleItemsInfo
                }
                // With no extra items the reported range comes from positionedItems, otherwise
                // only from the visible items. Extra items outside that range are therefore left
                // out of visibleItemsInfo.
                val firstIndexInResult: Int? = if (noExtraItems) {
                    positionedItems.firstOrNull()?.a
                } else {
                    visibleItems.firstOrNull()?.a
                }
                val lastIndexInResult: Int? = if (noExtraItems) {
                    positionedItems.lastOrNull()?.a
                } else {
                    visibleItems.lastOrNull()?.a
                }
                // Forward scrolling is reported as impossible only when every item up to the last
                // was reached and the filled length fits in the available space.
                val canScrollForward = !(nextItemIndex >= itemsCount && currentMainAxisOffset <= mainAxisAvailableSize)
                // The placement block receives the positioned and sticky items. The reported size
                // adds the padding back and is fitted to the container constraints.
                val placementBlock = a1.h4_2(placementScopeInvalidator, positionedItems, stickyItems, isLookingAhead, 2)
                val measureResult = scope.x(
                    x3.b_2.g(layoutWidth + totalHorizontalPadding, containerConstraints),
                    x3.b_2.f(layoutHeight + totalVerticalPadding, containerConstraints),
                    emptyMap(),
                    placementBlock,
                )
                val firstInfoIndex = firstIndexInResult ?: 0
                val lastInfoIndex = lastIndexInResult ?: 0
                // visibleItemsInfo starts from the sticky items, adds positioned items within the
                // reported index range, and is sorted with k0.n_2.b. If nothing was positioned it
                // stays empty.
                if (!positionedItems.isEmpty()) {
                    val infos = stickyItems.toMutableList()
                    for (position in 0 until positionedItems.size) {
                        val item = positionedItems.get(position)
                        val itemIndex = item.a
                        if (firstInfoIndex <= itemIndex && itemIndex <= lastInfoIndex) {
                            infos.add(item)
                        }
                    }
                    infos.sortWith(k0.n_2.b)
                    visibleItemsInfo = infos
                }
                val orientation = if (isVerticalLayout) d0.h2_2.Vertical else d0.h2_2.Horizontal
                result = j0.m_2(
                    firstItem, firstItemScrollOffset, canScrollForward, consumedFloat, measureResult, extraOffset,
                    itemsRemoved, coroutineScope, itemMeasureScope, measuredItemProvider.d, visibleItemsInfo,
                    minOffset, maxOffset, itemsCount, orientation, afterContentPadding, spaceBetweenItems,
                )
            } else {
                // With no items, the layout size starts from x3.a_2.j and i of contentConstraints,
                // and itemAnimator still runs with an empty list. Its packed size can then replace
                // the width and height outright, not only enlarge them.
                var layoutWidth = x3.a_2.j(contentConstraints)
                var layoutHeight = x3.a_2.i(contentConstraints)
                itemAnimator.c(
                    0, layoutWidth, layoutHeight, ArrayList<j0.n_2>(), keyIndexProvider.d, measuredItemProvider,
                    isVerticalLayout, isLookingAhead, lookaheadActive, 0, 0, coroutineScope, graphicsContext,
                )
                if (!isLookingAhead) {
                    val minSize = itemAnimator.a()
                    if (!x3.l.b(minSize, 0L)) {
                        layoutWidth = x3.b_2.g((minSize shr 32).toInt(), contentConstraints)
                        layoutHeight = x3.b_2.f((minSize and 0xffffffffL).toInt(), contentConstraints)
                    }
                }
                val placementBlock = a1.z0_2(15)
                val measureResult = scope.x(
                    x3.b_2.g(layoutWidth + totalHorizontalPadding, containerConstraints),
                    x3.b_2.f(layoutHeight + totalVerticalPadding, containerConstraints),
                    emptyMap(),
                    placementBlock,
                )
                // The empty result still reports the same minimum and maximum offsets a populated
                // pass would compute. It has no first item, zero consumed scroll and
                // canScrollForward false.
                val minOffset = -beforeContentPadding
                val maxOffset = mainAxisAvailableSize + afterContentPadding
                val orientation = if (isVerticalLayout) d0.h2_2.Vertical else d0.h2_2.Horizontal
                result = j0.m_2(
                    null, 0, false, 0.0F, measureResult, 0.0F, false, coroutineScope, itemMeasureScope,
                    measuredItemProvider.d, visibleItemsInfo, minOffset, maxOffset, 0, orientation,
                    afterContentPadding, spaceBetweenItems,
                )
            }
            // On both the populated and the empty path, the result is given to state.g together
            // with scope.c0() and false before being returned.
            state.g(result, scope.c0(), false)
            result
        }

        // Same shape as kind 0; only the scope is cast to k0.u0_2 instead of h0.u_2.
        9 -> {
            val content = receiver as t1.d_2
            val scope = capture as k0.u0_2
            val composer = p1 as j1.f0_2
            val changed = p2 as Int
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                content.a(scope, composer, 0)
            } else {
                composer.X()
            }
            Unit
        }

        10 -> {
            val onClick = receiver as xn.a_2
            val context = capture as Context
            val composer = p1 as j1.f0_2
            val changed = p2 as Int
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                // When the gate passes, a1.m1_2.l receives onClick, a modifier tagged with
                // "wallet_screen_dialog_button_tag", and content built by t1.e_2.e around
                // an.s_2(5, context). That is how the captured Context reaches the inner lambda.
                a1.m1_2.l(
                    onClick, a3.w0_2.v(z1.n_2.a, "wallet_screen_dialog_button_tag"), false, null, null, null, null,
                    t1.e_2.e(-1375463685, an.s_2(5, context), composer), composer, 805306416, 508,
                )
            } else {
                composer.X()
            }
            Unit
        }

        // Same shape as kind 4, but with sf.c_2 items rendered through kh.j_2.d.
        11 -> {
            val item = receiver as sf.c_2
            val onClick = capture as xn.a_2
            val composer = p1 as j1.f0_2
            p2 as Int
            kh.j_2.d(item, onClick, composer, j1.p_2.K(1))
            Unit
        }

        // Kinds 12 through 21 share one shape. Each casts receiver to a different lj type and
        // calls its t with the captured z1.q_2 modifier, the composer and j1.p_2.K(7), ignoring
        // the incoming Int.
        12 -> {
            val content = receiver as lj.e_2
            val modifier = capture as z1.q_2
            val composer = p1 as j1.f0_2
            p2 as Int
            content.t(modifier, composer, j1.p_2.K(7))
            Unit
        }

        13 -> {
            val content = receiver as lj.f_2
            val modifier = capture as z1.q_2
            val composer = p1 as j1.f0_2
            p2 as Int
            content.t(modifier, composer, j1.p_2.K(7))
            Unit
        }

        14 -> {
            val content = receiver as lj.h_2
            val modifier = capture as z1.q_2
            val composer = p1 as j1.f0_2
            p2 as Int
            content.t(modifier, composer, j1.p_2.K(7))
            Unit
        }

        15 -> {
            val content = receiver as lj.i_2
            val modifier = capture as z1.q_2
            val composer = p1 as j1.f0_2
            p2 as Int
            content.t(modifier, composer, j1.p_2.K(7))
            Unit
        }

        16 -> {
            val content = receiver as lj.j_2
            val modifier = capture as z1.q_2
            val composer = p1 as j1.f0_2
            p2 as Int
            content.t(modifier, composer, j1.p_2.K(7))
            Unit
        }

        17 -> {
            val content = receiver as lj.k
            val modifier = capture as z1.q_2
            val composer = p1 as j1.f0_2
            p2 as Int
            content.t(modifier, composer, j1.p_2.K(7))
            Unit
        }

        18 -> {
            val content = receiver as lj.o_2
            val modifier = capture as z1.q_2
            val composer = p1 as j1.f0_2
            p2 as Int
            content.t(modifier, composer, j1.p_2.K(7))
            Unit
        }

        19 -> {
            val content = receiver as lj.p_2
            val modifier = capture as z1.q_2
            val composer = p1 as j1.f0_2
            p2 as Int
            content.t(modifier, composer, j1.p_2.K(7))
            Unit
        }

        20 -> {
            val content = receiver as lj.q_2
            val modifier = capture as z1.q_2
            val composer = p1 as j1.f0_2
            p2 as Int
            content.t(modifier, composer, j1.p_2.K(7))
            Unit
        }

        21 -> {
            val content = receiver as lj.r_2
            val modifier = capture as z1.q_2
            val composer = p1 as j1.f0_2
            p2 as Int
            content.t(modifier, composer, j1.p_2.K(7))
            Unit
        }

        22 -> {
            val viewModel = receiver as lm.r_2
            val dialogState = capture as j1.z0_2
            val composer = p1 as j1.f0_2
            val changed = p2 as Int
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                // The onClick built by lm.c_2(viewModel, dialogState, 0) is kept until
                // composer.i(viewModel) reports true or R() returns the j1.j_2.a marker. Only
                // viewModel is checked, not dialogState.
                val viewModelChanged = composer.i(viewModel)
                var onClick = composer.R()
                if (viewModelChanged || onClick === j1.j_2.a) {
                    onClick = lm.c_2(viewModel, dialogState, 0)
                    composer.p0(onClick)
                }
                // The remembered onClick and lm.a_2.b are passed to g1.y5_2.b, with the other
                // optional arguments left as null or false.
                g1.y5_2.b(onClick as xn.a_2, null, false, null, null, null, null, null, lm.a_2.b, composer, 805306368, 510)
            } else {
                composer.X()
            }
            Unit
        }

        23 -> {
            val item = receiver as nm.c_2
            val onChange = capture as Function1<Any?, Any?>
            val composer = p1 as j1.f0_2
            p2 as Int
            nm.a_2.j(item, onChange, composer, j1.p_2.K(1))
            Unit
        }

        // Passes K(9) rather than the K(1) used by the neighbouring item branches.
        24 -> {
            val item = receiver as em.f_2
            val onClick = capture as xn.a_2
            val composer = p1 as j1.f0_2
            p2 as Int
            nm.a_2.e(item, onClick, composer, j1.p_2.K(9))
            Unit
        }

        // Receives the picked start and end dates as p1 and p2. The view model's bounds pair
        // supplies the lower limit as first and the upper limit as second.
        25 -> {
            val viewModel = receiver as nm.r_2
            val dialogVisible = capture as j1.z0_2
            val start = p1 as LocalDate
            val end = p2 as LocalDate
            // With null bounds nothing is stored, but the dialog is still closed below.
            val bounds = (viewModel.x.m as no.b1).value as Pair<*, *>?
            if (bounds != null) {
                val upper = bounds.second
                val lower = bounds.first
                val selectedRange = viewModel.y
                val lowerDate = lower as LocalDate
                val upperDate = upper as LocalDate
                // Both ends are kept inside the allowed bounds.
                val clampedStart = nm.r_2.p(start, lowerDate, upperDate)
                val clampedEnd = nm.r_2.p(end, lowerDate, upperDate)
                val range = Pair(clampedStart, clampedEnd)
                // The clamped pair is handed to selectedRange.k, with null as its first argument.
                selectedRange.k(null, range)
            }
            // dialogVisible is set to false after any store, and also when bounds are null.
            dialogVisible.value = false
            Unit
        }

        26 -> {
            val date = receiver as LocalDate
            val amount = capture as BigDecimal
            val composer = p1 as j1.f0_2
            p2 as Int
            nm.a_2.a(date, amount, composer, j1.p_2.K(1))
            Unit
        }

        27 -> {
            val activity = receiver as EmbeddedSheetActivity
            val sheetState = capture as j1.k2_2
            val composer = p1 as j1.f0_2
            val changed = p2 as Int
            val shouldExecute = composer.U(changed and 1, (changed and 3) != 2)
            if (shouldExecute) {
                var remembered = composer.R()
                val empty = j1.j_2.a
                // The dismissed state is created as j1.p_2.A(false) when composer.R() returns the
                // j1.j_2.a marker, and it is reused on later calls.
                if (remembered === empty) {
                    remembered = j1.p_2.A(false)
                    composer.p0(remembered)
                }
                val dismissed: j1.k2_2 = remembered as j1.z0_2
                // While dismissed holds false, the sheet content is emitted with the modifier and
                // measure policy set up below. Once it is true, only composer.e0 with a different
                // constant runs, and both paths end in composer.q(false).
                if (!(dismissed.value as Boolean)) {
                    composer.e0(-517675516)
                    val modifier = h0.c_2.D(z1.n_2.a, 0.0F, 0.0F, 0.0F, 20, 7)
                    val measurePolicy = h0.o_2.d(z1.b_2.m, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = z1.a_2.c(composer, modifier)
                    val nodeFactory = z2.h_2.b
                    composer.i0()
                    // composer.S selects between composer.l with the node factory and composer.s0.
                    // The j1.p_2 calls that follow pass the measure policy, local map, key hash
                    // and materialized modifier along with the matching z2.h_2 entries.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.s0()
                    }
                    j1.p_2.I(composer, measurePolicy, z2.h_2.f)
                    j1.p_2.I(composer, localMap, z2.h_2.e)
                    j1.p_2.w(composer, keyHash, z2.h_2.g)
                    j1.p_2.E(composer, z2.h_2.h)
                    j1.p_2.I(composer, materialized, z2.h_2.d)
                    // activity.u receives activity.x() and the current sheetState value cast to
                    // oi.x_2; composer.q(true) closes the block after it.
                    activity.u(activity.x(), sheetState.value as oi.x_2, composer, 0)
                    composer.q(true)
                    // The effect mm.l(activity, dismissed, null, 8) is rebuilt only when
                    // composer.i(activity) reports true or R() returns the marker. It is then
                    // passed to j1.p_2.f together with Unit.
                    val activityChanged = composer.i(activity)
                    var effect = composer.R()
                    if (activityChanged || effect === empty) {
                        effect = mm.l(activity, dismissed, null, 8)
                        composer.p0(effect)
                    }
                    j1.p_2.f(composer, Unit, effect as xn.d_2)
                } else {
                    composer.e0(-522022894)
                }
                composer.q(false)
            } else {
                composer.X()
            }
            Unit
        }

        28 -> {
            val activity = receiver as CvcRecollectionActivity
            val viewState = capture as j1.k2_2
            val composer = p1 as j1.f0_2
            val changed = p2 as Int
            // The cvc, mode and card fields are taken from three separate reads of
            // viewState.value.
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                val cvc = (viewState.value as qj.v_2).a
                val isTestMode = (viewState.value as qj.v_2).b
                val cardDetails = (viewState.value as qj.v_2).c
                val viewModel = activity.O.value as qj.u_2
                // The handler is a bound reference to viewModel.handleViewAction. It is rebuilt
                // only when composer.i(viewModel) reports true or R() returns the marker, so it
                // follows whichever view model activity.O currently holds.
                val viewModelChanged = composer.i(viewModel)
                var onViewAction = composer.R()
                if (viewModelChanged || onViewAction === j1.j_2.a) {
                    val reference = viewModel::handleViewAction
                    composer.p0(reference)
                    onViewAction = reference
                }
                qj.b_2.d(cvc, isTestMode, cardDetails, onViewAction as Function1<Any?, Unit>, composer, 0)
            } else {
                composer.X()
            }
            Unit
        }

        else -> {
            // Every kind outside 0 to 28 lands here and treats receiver as a qj.z_2 interactor, so
            // an unexpected kind fails at this cast instead of being ignored.
            val interactor = receiver as qj.z_2
            val viewState = capture as j1.k2_2
            val composer = p1 as j1.f0_2
            val changed = p2 as Int
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                // The background modifier is built by b0.p_2.f from uk.x_2.l(composer).i.j() and
                // g2.z_2.b, then h0.c_2.y applies uk.x_2.k() to it.
                val background = b0.p_2.f(z1.n_2.a, uk.x_2.l(composer).i.j(), g2.z_2.b)
                val modifier = h0.c_2.y(background, uk.x_2.k())
                val measurePolicy = h0.v_2.a(h0.i_2.c, z1.b_2.y, composer, 0)
                val keyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = z1.a_2.c(composer, modifier)
                val nodeFactory = z2.h_2.b
                composer.i0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.s0()
                }
                j1.p_2.I(composer, measurePolicy, z2.h_2.f)
                j1.p_2.I(composer, localMap, z2.h_2.e)
                j1.p_2.w(composer, keyHash, z2.h_2.g)
                j1.p_2.E(composer, z2.h_2.h)
                j1.p_2.I(composer, materialized, z2.h_2.d)
                // qj.b_2.e is emitted first, then qj.b_2.b with the view state's a, d and c
                // fields. Unlike kind 28, this branch reads field d rather than b.
                qj.b_2.e(0, composer)
                val cvc = (viewState.value as qj.v_2).a
                val enabled = (viewState.value as qj.v_2).d
                val cardDetails = (viewState.value as qj.v_2).c
                // The onCvcChanged reference is rebuilt only when composer.i(interactor) reports
                // true or R() returns the marker.
                val interactorChanged = composer.i(interactor)
                var onCvcChanged = composer.R()
                if (interactorChanged || onCvcChanged === j1.j_2.a) {
                    val reference = interactor::onCvcChanged
                    composer.p0(reference)
                    onCvcChanged = reference
                }
                qj.b_2.b(cvc, enabled, cardDetails, onCvcChanged as Function1<Any?, Unit>, composer, 0)
                composer.q(true)
            } else {
                composer.X()
            }
            Unit
        }
    }
}
