// Ktor's HttpTimeout configuration under its obfuscated name (vf.a0_2); its members' names are in
// stubs/app/remote/api/KtorNames.kt.
package vf

typealias a0_2 = io.ktor.client.plugins.HttpTimeoutConfig
