package app.library

import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.DecisionResponseDto

/** Today's decision ("Disponible hoy") as the server computes it. */
class ContentLayoutHolder(private val api: ApiService) {

    suspend fun load(): DecisionResponseDto = api.getDecision()
}
