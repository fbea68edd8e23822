package app.actions

/** A user action that a screen hands to its callbacks. */
interface Action
