package app.decision;

import com.google.gson.Gson;
import com.dalvitra.finanzas.data.repository.DecisionRepositoryImplKt$nextPaymentsType$1;

import java.lang.reflect.Type;

/**
 * Shared Gson instance and the generic list type used for next payments.
 */
public abstract class RepositoryConstants {
    /**
     * A subclass is needed to capture the generic type, which plain class literals lose.
     */
    public static final Type NEXT_PAYMENTS_TYPE = new DecisionRepositoryImplKt$nextPaymentsType$1().getType();
    public static final Gson GSON = new Gson();
}
