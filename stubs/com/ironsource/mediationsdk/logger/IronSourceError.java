/* Stand-in for the ironSource SDK's error. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final String mErrorMessage;

    /**
     * Message only here; the SDK's error also carries an error code.
     */
    public IronSourceError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
