// Stand-in for the Myket billing client's IabResult: a response code and message from the stand-in IabHelper.
package ir.myket.billingclient.util;

/**
 * Outcome of one IabHelper operation. A response of 0 is success; any other value is a failure.
 */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
