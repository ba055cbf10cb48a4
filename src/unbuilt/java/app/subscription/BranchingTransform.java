/*
 * Packs seven small two-argument suspend bodies into one class, chosen by the variant field.
 * create clones the object with the same variant and stores the first argument in L$0. invoke
 * casts that argument to the variant's type and runs invokeSuspend at once, and invokeSuspend does
 * the variant's work without suspending. Six variants test or map a single value, while variant 0
 * instead empties a t5.b_2 holder.
 */
package app.subscription;

import d8.s_2;

import form.FormFieldEntry;

import in.a0_2;

import j1.t1_2;

import no.s0_2;

import app.checkout2.i0_2;
import app.checkout2.q0_2;

public final class BranchingTransform extends on.i_2 implements xn.d_2 {
    public Object L$0;
    /**
     * Values 0 to 5 pick their own branch; create turns any other value into 6, and invokeSuspend
     * treats every value outside 0 to 5 the same way as 6.
     */
    public final int variant;

    @Override
    public final mn.c_2 create(Object obj, mn.c_2 continuation) {
        switch (this.variant) {
            case 0:
                // Every clone passes 2 to the superclass constructor, whatever value this object
                // was built with.
                BranchingTransform branchingTransform = new BranchingTransform(2, 0, continuation);
                branchingTransform.L$0 = obj;
                return branchingTransform;
            case 1:
                BranchingTransform branchingTransform2 = new BranchingTransform(2, 1, continuation);
                branchingTransform2.L$0 = obj;
                return branchingTransform2;
            case 2:
                BranchingTransform branchingTransform3 = new BranchingTransform(2, 2, continuation);
                branchingTransform3.L$0 = obj;
                return branchingTransform3;
            case 3:
                BranchingTransform branchingTransform4 = new BranchingTransform(2, 3, continuation);
                branchingTransform4.L$0 = obj;
                return branchingTransform4;
            case 4:
                BranchingTransform branchingTransform5 = new BranchingTransform(2, 4, continuation);
                branchingTransform5.L$0 = obj;
                return branchingTransform5;
            case 5:
                BranchingTransform branchingTransform6 = new BranchingTransform(2, 5, continuation);
                branchingTransform6.L$0 = obj;
                return branchingTransform6;
            default:
                BranchingTransform branchingTransform7 = new BranchingTransform(2, 6, continuation);
                branchingTransform7.L$0 = obj;
                return branchingTransform7;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument of the wrong type fails here with ClassCastException; the default branch
        // does no cast at all.
        switch (this.variant) {
            case 0:
                BranchingTransform branchingTransform = (BranchingTransform) create((t5.b_2) obj, (mn.c_2) obj2);
                a0_2 unit = a0_2.a;
                // Variant 0 drops what invokeSuspend returns and always answers a0_2.a; the other
                // variants return the body's result.
                branchingTransform.invokeSuspend(unit);
                return unit;
            case 1:
                return ((BranchingTransform) create((String) obj, (mn.c_2) obj2)).invokeSuspend(a0_2.a);
            case 2:
                return ((BranchingTransform) create((FormFieldEntry) obj, (mn.c_2) obj2)).invokeSuspend(a0_2.a);
            case 3:
                return ((BranchingTransform) create((t1_2) obj, (mn.c_2) obj2)).invokeSuspend(a0_2.a);
            case 4:
                return ((BranchingTransform) create((s0_2) obj, (mn.c_2) obj2)).invokeSuspend(a0_2.a);
            case 5:
                return ((BranchingTransform) create((q0_2) obj, (mn.c_2) obj2)).invokeSuspend(a0_2.a);
            default:
                return ((BranchingTransform) create(obj, (mn.c_2) obj2)).invokeSuspend(a0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 1:
                String str = (String) this.L$0;
                boolean z = false;
                nn.a_2 coroutineSingletons = nn.a_2.COROUTINE_SUSPENDED;
                // Each branch first passes the resume value to s_2.G before it reads L$0.
                s_2.G(obj);
                // True only for a non-null string that ho.o_2.m0 rejects; null gives false without
                // calling m0.
                if (str != null && !ho.o_2.m0(str)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                FormFieldEntry formFieldEntry = (FormFieldEntry) this.L$0;
                nn.a_2 coroutineSingletons2 = nn.a_2.COROUTINE_SUSPENDED;
                s_2.G(obj);
                // An incomplete entry maps to null, so only finished values come out.
                return formFieldEntry.isComplete ? formFieldEntry.value : null;
            case 3:
                Object obj2 = this.L$0;
                nn.a_2 coroutineSingletons3 = nn.a_2.COROUTINE_SUSPENDED;
                s_2.G(obj);
                // Reference comparison: true only for the ShutDown constant itself.
                return Boolean.valueOf(obj2 == t1_2.ShutDown);
            case 4:
                Object obj3 = this.L$0;
                nn.a_2 coroutineSingletons4 = nn.a_2.COROUTINE_SUSPENDED;
                s_2.G(obj);
                return Boolean.valueOf(obj3 != s0_2.START);
            case 5:
                Object obj4 = this.L$0;
                nn.a_2 coroutineSingletons5 = nn.a_2.COROUTINE_SUSPENDED;
                s_2.G(obj);
                // true ^ x is plain negation, so anything that is not an i0_2, null included,
                // gives true.
                return Boolean.valueOf(true ^ (obj4 instanceof i0_2));
            case 0:
                t5.b_2 valueSink = (t5.b_2) this.L$0;
                nn.a_2 coroutineSingletons6 = nn.a_2.COROUTINE_SUSPENDED;
                s_2.G(obj);
                // b() runs before field a is cleared, and the result is a0_2.a whatever the holder
                // contained.
                valueSink.b();
                valueSink.a.clear();
                return a0_2.a;
            default:
                Object obj5 = this.L$0;
                nn.a_2 coroutineSingletons7 = nn.a_2.COROUTINE_SUSPENDED;
                s_2.G(obj);
                // A null L$0 gives false here.
                return Boolean.valueOf(obj5 instanceof xh.a0_2);
        }
    }

    public BranchingTransform(int i, int i2, mn.c_2 continuation) {
        super(i, continuation);
        this.variant = i2;
    }
}
