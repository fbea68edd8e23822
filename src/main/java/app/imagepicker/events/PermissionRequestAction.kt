/*
 * Turns a numeric kind into one call of permissionLauncher.a, so one class can act as the click
 * action for several permission requests. Kinds 0, 2, 4, 6 and any unlisted value pass the camera
 * permission. Kinds 1, 3, 5 and 7 pass the image-reading permission for the running Android
 * version. Kind 8 passes Unit, and kind 9 passes the notification permission.
 */
package app.imagepicker.events

import android.Manifest
import android.os.Build
import c.j_2

class PermissionRequestAction(
    val permissionLauncher: j_2<Any?>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> permissionLauncher.a(Manifest.permission.CAMERA)

            1 -> permissionLauncher.a(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                },
            )

            2 -> permissionLauncher.a(Manifest.permission.CAMERA)

            3 -> permissionLauncher.a(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                },
            )

            4 -> permissionLauncher.a(Manifest.permission.CAMERA)

            5 -> permissionLauncher.a(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                },
            )

            6 -> permissionLauncher.a(Manifest.permission.CAMERA)

            7 -> permissionLauncher.a(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                },
            )

            8 -> permissionLauncher.a(Unit)

            9 -> permissionLauncher.a(Manifest.permission.POST_NOTIFICATIONS)

            else -> permissionLauncher.a(Manifest.permission.CAMERA)
        }
    }
}
