// Obfuscated names of kotlinx.coroutines' job and dispatcher types, for the Kotlin files that use them
// (app.filter.ActionFactory's scope and context-key kinds): s0_2 Job, A_2 CoroutineDispatcher,
// i0_2 ExecutorCoroutineDispatcher, E0 MainCoroutineDispatcher; O0_2 is the supervisor job that
// SupervisorJob(parent) makes (its class is internal to kotlinx, so this one hands every call to it).
package Gh

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

typealias s0_2 = kotlinx.coroutines.Job
typealias A_2 = kotlinx.coroutines.CoroutineDispatcher
typealias i0_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
typealias E0 = kotlinx.coroutines.MainCoroutineDispatcher

class O0_2(parent: kotlinx.coroutines.Job?) : CompletableJob by SupervisorJob(parent)
