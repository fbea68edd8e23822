// Stand-in for the Stream chat SDK's Firebase push device generator under its obfuscated name
// ub.a_2: devices are registered under the Firebase token and this provider name.
package ub

import io.getstream.chat.android.client.PushDeviceGenerator

class a_2(val providerName: String? = null) : PushDeviceGenerator
