package app.account2

import request.ActionRequest

/** The block and unblock request, under the name that the block coroutines build it by. */
typealias UserIdRequest = ActionRequest
