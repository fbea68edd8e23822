/*
 * Intent carrying one string, which its toString prints as SelectIamType(value=...).
 */
package app.aboutyou

data class SelectIamTypeIntent(val value: String): BaseIntent() {
    override fun toString(): String = "SelectIamType(value=$value)"
}
