// kotlinx.serialization.json's JsonElement under its obfuscated name (Xh.n_2; the package's d_2 is
// Json), as SetupLambda registers its contextual serializer.
package Xh

typealias n_2 = kotlinx.serialization.json.JsonElement
