// Stand-in for a Landscapist image plugin that compiled-form lambdas add with its defaults
// (constructor arguments as the compiled form passes them: two ints and a nullable value).
package plugins

import app.factory.Resource

class DefaultImagePlugin(val first: Int, val second: Int, val value: Any?) : Resource
