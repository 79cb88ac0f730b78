package com.ironsource.mediationsdk.logger;

// Stand-in for ironSource's error
public class IronSourceError {
    /**
     * No error code here, unlike ironSource's getErrorCode.
     */
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
