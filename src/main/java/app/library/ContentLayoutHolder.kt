/*
 * Passes one onboarding repository to the view models that take it.
 */
package app.library

import app.decision.OnboardingRepository
import com.dalvitra.finanzas.data.remote.ApiService

/**
 * Holds the repository of the user's onboarding data (name, income, pay day, fixed expenses) for
 * the view models that hand it on; built from the shared repository or straight from the API.
 */
class ContentLayoutHolder(val repository: OnboardingRepository) {
    /**
     * Each holder made from the API gets its own new repository.
     */
    constructor(api: ApiService) : this(OnboardingRepository(api))
}
