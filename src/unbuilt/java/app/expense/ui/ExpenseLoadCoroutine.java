/*
 * Coroutine body that requests focus through the held FocusRequester once the form already has a
 * category: kind 0 reads the expense form state and any other kind reads the income form state.
 * invoke clones the lambda through create, binding the scope, and runs invokeSuspend once with
 * Unit, so the body finishes without suspending.
 */
package app.expense.ui;

import focus.FocusRequester;

import lang.Unit;

import composition.MutableState;

import java.time.format.DateTimeFormatter;
import java.util.List;

import scope.CoroutineScope;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import results.CoroutineUtils;

import textutil.StringUtils;

import app.income.IncomeFormKt;
import app.income.IncomeFormState;

import coroutine.SuspendLambda;

import functions.SuspendFunction2;

public final class ExpenseLoadCoroutine
extends SuspendLambda
implements SuspendFunction2 {
    /**
     * Must hold a RegisterExpenseState for kind 0 and an IncomeFormState otherwise, or the cast in
     * invokeSuspend throws a ClassCastException.
     */
    public final MutableState state;
    public Object scope;
    /**
     * The FocusRequester whose requestFocus is called; every clone made in create shares this same
     * reference.
     */
    public final FocusRequester repository;
    public final int kind;

    public ExpenseLoadCoroutine(int kind, FocusRequester focusRequester, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.repository = focusRequester;
        this.state = mutableState;
    }

    public final Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 0: {
                // A fresh instance runs on each call, so the scope stored by one call does not
                // carry over to another; the value invokeSuspend returns is dropped and Unit is
                // returned instead.
                ExpenseLoadCoroutine suspend = (ExpenseLoadCoroutine) this.create(scope, (Continuation)continuation);
                Unit unit = Unit.instance;

                suspend.invokeSuspend(unit);
                return unit;
            }


            default: {
                ExpenseLoadCoroutine suspend = (ExpenseLoadCoroutine) this.create(scope, (Continuation)continuation);
                Unit unit = Unit.instance;
                suspend.invokeSuspend(unit);
                return unit;
            }
        }
    }

    public final Continuation create(Object scope, Continuation completion) {
        switch (kind) {
            case 0: {
                ExpenseLoadCoroutine suspendLambda = new ExpenseLoadCoroutine(0, repository, state, completion);
                suspendLambda.scope = scope;
                return suspendLambda;
            }


            default: {
                // Any non-zero kind is cloned as kind 1, which behaves the same because
                // invokeSuspend distinguishes only 0 from the rest.
                ExpenseLoadCoroutine ExpenseLoadCoroutine2 = new ExpenseLoadCoroutine(1, this.repository, this.state, completion);
                ExpenseLoadCoroutine2.scope = scope;
                return ExpenseLoadCoroutine2;
            }
        }
    }

    public final Object invokeSuspend(Object object) {
        switch (kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope)this.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value the coroutine was resumed with is a failure; on the start
                // made by invoke it is Unit.
                CoroutineUtils.throwOnFailure(object);
                DateTimeFormatter dateFormatter = ExpenseScreensKt.dateFormatter;
                // Focus is requested only when the expense category is not blank.
                if (!StringUtils.isBlank(((RegisterExpenseState)this.state.getValue()).category)) {
                    try {
                        FocusRequester.requestFocus(repository);
                    }
                    catch (Throwable throwable) {
                        CoroutineUtils.createFailure(throwable);
                    }
                }
                Unit unit = Unit.instance;
                return unit;
            }

            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(object);

                List categories = IncomeFormKt.categories;
                // Same check against the income form's category.
                if (!StringUtils.isBlank(((IncomeFormState) this.state.getValue()).category)) {
                    try {
                        FocusRequester.requestFocus(this.repository);
                    } catch (Throwable throwable) {
                        CoroutineUtils.createFailure(throwable);
                    }
                }
                Unit unit2 = Unit.instance;
                return unit2;
        }
    }
}
