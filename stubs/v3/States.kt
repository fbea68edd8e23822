// Stand-ins for Coil's AsyncImagePainter states under their obfuscated package v3: j_2 the state,
// f_2 empty, i loading, h_2 success (a = its painter), g_2 error (a = its painter, b = the error
// result, whose c is what failed).
package v3

abstract class j_2

class f_2 : j_2()

class i(@JvmField val a: u0.c_2?) : j_2()

class h_2(@JvmField val a: u0.c_2?) : j_2()

class ErrorResult(@JvmField val c: Any?)

class g_2(@JvmField val a: u0.c_2?, @JvmField val b: ErrorResult) : j_2()
