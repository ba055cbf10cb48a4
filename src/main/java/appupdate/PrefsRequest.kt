/*
 * Runs the onboarding submit and then stores completion, as one suspend call.
 */
package appupdate

import app.budget.OnboardingInput
import app.decision.OnboardingRepository as SubmitOnboardingRepository
import app.polling.repository.OnboardingRepository
import javax.inject.Inject

/**
 * The onboarding view model's submit pair: sends the onboarding to the backend, then marks
 * onboarding done so the next start goes to home. A failed request leaves the flag unset.
 */
class PrefsRequest @Inject constructor(
    private val repository: SubmitOnboardingRepository,
    private val onboardingStore: OnboardingRepository,
) {
    suspend fun submit(input: OnboardingInput) {
        // Any exception here propagates to the caller unchanged; nothing catches or retries it,
        // and setOnboardingCompleted is not reached.
        repository.submitOnboarding(input)
        onboardingStore.setOnboardingCompleted()
    }
}
