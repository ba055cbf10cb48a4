package app.ui.finance

// The steps of the onboarding flow that a reset can send the user back to.
enum class OnboardingStep { SETUP, VERIFY_CURRENT }
