/*
 * Koin factory that wraps the Amplitude client resolved from the scope in an AmplitudeValidator;
 * the second argument is ignored.
 */
package app.di

import com.amplitude.android.Amplitude as AmplitudeClient
import app.analytics.AmplitudeValidator
import org.koin.core.scope.Scope

internal class CacheSingleFactory : Function2<Scope, Ri.a_2, AmplitudeValidator> {
    override fun invoke(
        it: Scope,
        p2: Ri.a_2
    ): AmplitudeValidator {
        return AmplitudeValidator(it.get() as AmplitudeClient)
    }
}
