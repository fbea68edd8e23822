/*
 * Shares one ClientError carrying the INTERNAL_ERROR code for failures on the client side.
 */
package client.request;

import errors.ClientError;

import errors.ErrorCode;

public abstract class ClientErrors {

    public static final ClientError internalClientError =
        new ClientError(ErrorCode.INTERNAL_ERROR, "Client failure");
}
