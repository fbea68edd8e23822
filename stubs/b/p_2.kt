// Stand-in for androidx.activity's ComponentActivity under its obfuscated name b.p_2 (also the
// obfuscated LifecycleOwner F_2).
package b

import androidx.activity.ComponentActivity
import androidx.lifecycle.F_2

open class p_2 : ComponentActivity(), F_2
