package stack

/**
 * The last change made to an [ElementStack].
 */
enum class StackState { Idle, Pop }
