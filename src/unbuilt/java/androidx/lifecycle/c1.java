package androidx.lifecycle;

import reflection.ModelClass;
import creation.CreationExtras;

// Factory that always creates a new f1_2.
public final class c1 implements m1_2 {

    @Override
    public final j1_2 create(ModelClass aClass, CreationExtras extras) {
        // Ignores both the class and the extras, and returns a fresh instance on every call.
        return new f1_2();
    }
}
