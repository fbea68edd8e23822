// androidx.activity.result.contract's StartIntentSenderForResult under its obfuscated name (f.t_2).
package f

typealias t_2 = androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
