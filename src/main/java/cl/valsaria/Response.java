/*
 * Holds the outcome of one HttpClient GET: a success flag with the body, or false with an error
 * message.
 */
package cl.valsaria;

public class Response {
    private boolean success;
    private String result;

    public Response(boolean success, String result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
