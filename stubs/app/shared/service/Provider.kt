// Stand-in for Coil's decoder service-loader target, under the name app/shared/util's InitTask
// loads its implementations by (none are registered here).
package app.shared.service

interface Provider
