// androidx.activity.result's launcher under its obfuscated name (e.j_2), as MainActivity keeps the
// update flow's launcher.
package e

typealias j_2 = androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>
