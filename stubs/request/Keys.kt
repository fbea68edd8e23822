// Stand-in for Coil's request option that adds a file's modification time to its cache key, under
// the package app/image/fetch's file keyer imports it from (on unless a request says otherwise).
package request

import coil.Extras

val useLastModifiedInKey = Extras.Key(true)
