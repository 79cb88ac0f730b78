package com.adjust.sdk;

// Stand-in for Adjust's log level (obfuscated name of LogLevel)
public enum ah {
    VERBOSE
}
