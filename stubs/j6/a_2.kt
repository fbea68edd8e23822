// Play Core's InstallException under its obfuscated name j6.a_2: an update request's failure with
// its error code (-9: the Play Store's service is not available).
package j6

class a_2(val errorCode: Int) : Exception("Install Error($errorCode)")
