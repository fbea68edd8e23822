// Stand-in for Coil's Uri, under the name app/network uses: the type its network fetcher serves.
package core

class Uri2(val value: String)
