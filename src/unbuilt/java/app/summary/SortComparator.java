/*
 * Orders values for many unrelated lists through one comparator: the constructor fixes kind, and
 * compare switches on it to a single rule over amounts, dates, map keys, view depth, positions or
 * parsed numbers. Most branches call CompareUtils.compare, and those that pass (o1, o) give the
 * reverse of passing (o, o1). A few branches subtract ints or call compareTo directly. Both
 * arguments must be of the class the branch casts to, or compare throws ClassCastException.
 */
package app.summary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewCompatUtils;
import app.util.ViewStateCache;

import cards.CardBrand;

import com.google.android.gms.common.api.Scope;
import com.dalvitra.finanzas.data.local.entity.ExpenseEntity;

import comparison.CompareUtils;

import core.ValuePair;

import app.budget.DateProvider;
import app.budget.Expense;

import items.IndexedItem;

import parsing.ParseUtils;

import prefetch.PrefetchTask;

import app.tasks.OrderedNode;
import app.tasks.OrderedRecord;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shared comparator whose ordering is chosen by {@link #kind}.
 */
public final class SortComparator implements Comparator {
    /**
     * Singleton for kind 9, which orders Scope values by their n field in ascending order.
     */
    public static final SortComparator scopeOrder = new SortComparator(9);
    /**
     * Kinds above 22 and negative kinds use the default branch, which has the same code as kind
     * 22.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o1) {
        int kind = this.kind;
        // result starts at 1 and is reused only by kinds 7 and 11; fallback is the value an
        // unparsable second string counts as in kind 22 and the default branch.
        int result = 1;
        int fallback = 0;
        switch (kind) {
            case 0:
                // Kinds 0 to 5 pass (o1, o), which reverses CompareUtils order: 0 compares
                // ValuePair.second, 1 amount, 2 weight, 3 and 5 the entry value, and 4 date.
                return CompareUtils.compare((BigDecimal) ((ValuePair) o1).second, (BigDecimal) ((ValuePair) o).second);
            case 1:
                return CompareUtils.compare(((ExpenseEntity) o1).amount, ((ExpenseEntity) o).amount);
            case 2:
                return CompareUtils.compare(((RankedItem) o1).weight, ((RankedItem) o).weight);
            case 3:
                return CompareUtils.compare((BigDecimal) ((Map.Entry) o1).getValue(), (BigDecimal) ((Map.Entry) o).getValue());
            case 4:
                return CompareUtils.compare(((ExpenseEntity) o1).date, ((ExpenseEntity) o).date);
            case 5:
                return CompareUtils.compare((BigDecimal) ((Map.Entry) o1).getValue(), (BigDecimal) ((Map.Entry) o).getValue());
            case 6:
                {
                    // Index subtraction: index 2 against index 5 gives -3, so the lower index
                    // sorts first.
                    IndexedItem item = (IndexedItem) o;
                    IndexedItem otherItem = (IndexedItem) o1;
                    return item.index - otherItem.index;
                }
            case 7:
                {
                    // Tasks with a view come first, then immediate ones, then by velocity and distance
                    PrefetchTask task = (PrefetchTask) o;
                    PrefetchTask otherTask = (PrefetchTask) o1;
                    RecyclerView view = task.recyclerView;
                    // When only one task has a null recyclerView, a task without one returns 1 and
                    // sorts later, while a task with one falls through to -1.
                    if ((view == null ? 1 : 0) != (otherTask.recyclerView == null ? 1 : 0)) {
                        if (view == null) {
                            return result;
                        }
                    } else {
                        boolean immediate = task.immediate;
                        if (immediate == otherTask.immediate) {
                            // Same immediacy: velocity 5 against 2 gives 2 - 5 = -3, so the faster
                            // task goes first; a tie falls to distance, where the smaller distance
                            // goes first.
                            result = otherTask.velocity - task.velocity;
                            if (result != 0) {
                                return result;
                            }
                            result = task.distance - otherTask.distance;
                            if (result != 0) {
                                return result;
                            }
                            return 0;
                        }
                        // Different immediacy: a non-immediate task returns 1 and an immediate one
                        // returns -1.
                        if (!immediate) {
                            return result;
                        }
                    }
                    return -1;
                }
            case 8:
                {
                    Map.Entry entry = (Map.Entry) o;
                    Map.Entry otherEntry = (Map.Entry) o1;
                    Object key = entry.getKey();
                    Object otherKey = otherEntry.getKey();
                    Comparable comparable = (Comparable) key;
                    Comparable otherComparable = (Comparable) otherKey;
                    // Keys must be mutually Comparable; a null key in o throws
                    // NullPointerException here.
                    return comparable.compareTo(otherComparable);
                }
            case 9:
                {
                    Scope scope = (Scope) o1;
                    // Ascending by n, the same order as kind 10.
                    return ((Scope) o).n.compareTo(scope.n);
                }
            case 10:
                {
                    Scope scope = (Scope) o;
                    Scope otherScope = (Scope) o1;
                    return scope.n.compareTo(otherScope.n);
                }
            case 11:
                {
                    // Higher z first
                    View view = (View) o;
                    View otherView = (View) o1;
                    WeakHashMap entries = ViewStateCache.entries;
                    float z = ViewCompatUtils.getZ(view);
                    float otherZ = ViewCompatUtils.getZ(otherView);
                    // A NaN z fails both tests, so it counts as equal to any other value.
                    if (z > otherZ) {
                        result = -1;
                    } else if (!(z < otherZ)) {
                        result = 0;
                    }
                    return result;
                }
            case 12:
                // Kinds 12 to 15 and 20 pass (o, o1) and keep CompareUtils order; kinds 16 to 18
                // pass (o1, o) and reverse it.
                return CompareUtils.compare((Integer) ((Map.Entry) o).getKey(), (Integer) ((Map.Entry) o1).getKey());
            case 13:
                return CompareUtils.compare((Integer) ((Map.Entry) o).getKey(), (Integer) ((Map.Entry) o1).getKey());
            case 14:
                return CompareUtils.compare(((OrderedRecord) o).position, ((OrderedRecord) o1).position);
            case 15:
                return CompareUtils.compare(((OrderedNode) o).position, ((OrderedNode) o1).position);
            case 16:
                return CompareUtils.compare(((Expense) o1).date, ((Expense) o).date);
            case 17:
                return CompareUtils.compare((LocalDate) ((Map.Entry) o1).getKey(), (LocalDate) ((Map.Entry) o).getKey());
            case 18:
                return CompareUtils.compare(((DateProvider) o1).getDate(), ((DateProvider) o).getDate());
            case 19:
                {
                    View view = (View) o;
                    View otherView = (View) o1;
                    // Ascending by top: tops 40 and 10 give 30, so the lower-placed view sorts
                    // later.
                    return view.getTop() - otherView.getTop();
                }
            case 20:
                return CompareUtils.compare(((CardBrand) o).order, ((CardBrand) o1).order);
            case 21:
                // Natural order; both values must be Comparable.
                return ((Comparable) o).compareTo((Comparable) o1);
            case 22:
                {
                    // Numeric text, unparsable values count as 0
                    Integer parsed = ParseUtils.toIntOrNull((String) ((ValuePair) o).first);
                    // For example, "12" against "abc" compares 12 with 0.
                    Integer value = parsed != null ? parsed.intValue() : 0;
                    Integer otherParsed = ParseUtils.toIntOrNull((String) ((ValuePair) o1).first);
                    return CompareUtils.compare(value, otherParsed != null ? otherParsed.intValue() : fallback);
                }
            default:
                {
                    // Same rule as kind 22.
                    Integer parsed = ParseUtils.toIntOrNull((String) ((ValuePair) o).first);
                    Integer value = parsed != null ? parsed.intValue() : 0;
                    Integer otherParsed = ParseUtils.toIntOrNull((String) ((ValuePair) o1).first);
                    return CompareUtils.compare(value, otherParsed != null ? otherParsed.intValue() : fallback);
                }
        }
    }
}
