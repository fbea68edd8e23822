// Stand-in for the Stream SDK's error type under its obfuscated name hf.e_2: io.getstream.result.Error.
package hf

typealias e_2 = io.getstream.result.Error
