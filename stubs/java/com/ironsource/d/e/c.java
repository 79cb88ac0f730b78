package com.ironsource.d.e;

// Stand-in for ironSource's error (obfuscated name of IronSourceError)
public class c {
    private final String message;

    public c(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
