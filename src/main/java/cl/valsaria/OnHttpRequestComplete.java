/*
 * Callback that HttpClient invokes with the Response of a finished request.
 */
package cl.valsaria;

public interface OnHttpRequestComplete {
    void onComplete(Response status);
}
