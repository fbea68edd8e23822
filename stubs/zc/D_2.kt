// Stand-in for the Stream chat SDK's chat socket state "connected" under its obfuscated name zc.D_2
// (a = what the connection carries: here the ConnectionData of the connected user).
package zc

class D_2(@JvmField val a: Any?)
