package app.account2

import app.remote.api.EmailUpdateApi
import repository.UserEmailRepository

/**
 * The e-mail change repository: holds the API that app/email's request blocks call
 * (send the code to the new address, then confirm it).
 */
class WrappedServiceFive(
    val emailUpdateApi: EmailUpdateApi
) : UserEmailRepository
