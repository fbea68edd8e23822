// Firebase Remote Config's containers under their obfuscated package r7: g_2 = ConfigContainer (d =
// its A/B test experiments), i = what a fetch hands on.
package r7

import org.json.JSONArray

class g_2(@JvmField val d: JSONArray = JSONArray())

class i
