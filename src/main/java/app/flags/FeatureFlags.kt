package app.flags

/** The feature-flag singleton that ActionDispatcher kind 8 registers; nothing reads it. */
class FeatureFlags
