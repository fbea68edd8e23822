package app.login

/** The login screen's result collector (OnboardingFlow: kind 0 the push token, 1 the sign-in), under the name its callers build it by. */
internal typealias ResultCollector = OnboardingFlow
