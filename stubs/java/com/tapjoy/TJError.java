package com.tapjoy;

// Stand-in for Tapjoy's request error
public class TJError {
    /**
     * Tapjoy's error also has a code.
     */
    public String message;
}
