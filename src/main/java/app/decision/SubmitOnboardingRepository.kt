package app.decision

/** The DI component's name (binding 37) for the onboarding submit repository. */
typealias SubmitOnboardingRepository = OnboardingRepository
