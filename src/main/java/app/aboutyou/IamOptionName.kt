package app.aboutyou

/**
 * The "I am" options that SelectIamTypeIntent toggles; Ally has an intent of its own.
 */
enum class IamOptionName { NEURODIVERGENT, CHRONICALLY_ILL, DISABLED }
