/*
 * Supplies a value by kind: kind 0 makes a new Bundle on every call, and any other kind returns
 * Unit.
 */
package app.host

import android.os.Bundle

class BundleProvider private constructor(val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> Bundle()      // internal Bundle supplier
        else -> Unit       // internal Unit supplier
    }

    companion object {
        val bundleSupplier = BundleProvider(0)
        val unitSupplier = BundleProvider(1)
    }
}
