// Stand-in for Coil's request Options (obfuscated o3.n_2), handed to keyers; nothing reads it here.
package o3

class n_2
