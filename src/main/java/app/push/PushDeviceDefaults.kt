/*
 * Declares a class with no members, state or behaviour.
 */
package app.push

class PushDeviceDefaults
