// Accompanist's PermissionState under the name the attachment download callback casts to.
package permission

import com.google.accompanist.permissions.ExperimentalPermissionsApi

@OptIn(ExperimentalPermissionsApi::class)
typealias PermissionHandle = com.google.accompanist.permissions.PermissionState
