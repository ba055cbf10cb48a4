/*
 * Shares one Gson instance and the generic List<NextPaymentDto> type for parsing.
 */
package app.decision;

import com.google.gson.Gson;
import com.dalvitra.finanzas.data.remote.dto.NextPaymentDto;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public abstract class RepositoryConstants {
    /**
     * The anonymous TypeToken subclass keeps the element type that erasure would drop.
     */
    public static final Type NEXT_PAYMENTS_TYPE = new TypeToken<List<NextPaymentDto>>() {}.getType();
    public static final Gson GSON = new Gson();
}
