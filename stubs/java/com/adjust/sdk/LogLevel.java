package com.adjust.sdk;

// Stand-in for Adjust's log level
public enum LogLevel {
    /**
     * Adjust has further levels; only this one exists here.
     */
    VERBOSE
}
