// Stand-in for Coil's NullRequestDataException under its obfuscated name I3.r_2 (a request made
// with no data).
package I3

class r_2 : IllegalStateException("The request's data is null.")
