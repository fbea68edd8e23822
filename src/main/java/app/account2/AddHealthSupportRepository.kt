/*
 * Holds a HealthSupportApi and a HealthApi for SupportRepository and adds no behaviour of its own.
 */
package app.account2

import app.remote.api.HealthApi
import app.remote.api.HealthSupportApi
import repository.SupportRepository

class AddHealthSupportRepository(override val getAddHealthSupportApi: HealthSupportApi,override val createPeldaBexApi: HealthApi): SupportRepository{
}
