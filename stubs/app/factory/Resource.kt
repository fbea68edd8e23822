// Stand-in for Landscapist's ImagePlugin, under the name app/factory gives it: what an image
// composable is given to draw around or instead of its image (app/factory's ResourceFactory is its
// loading-state plugin).
package app.factory

interface Resource
