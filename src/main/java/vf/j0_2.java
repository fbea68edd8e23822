package vf;
import kotlin.coroutines.Continuation;

/**
 * A single operation taking request data and a Continuation and returning an Object.
 */
public interface j0_2 {
    Object a(io.ktor.client.request.HttpRequestData request, Continuation continuation);
}
