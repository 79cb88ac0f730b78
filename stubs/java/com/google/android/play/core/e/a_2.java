package com.google.android.play.core.e;

// Stand-in for Play core's task listener (obfuscated name of OnCompleteListener)
public interface a_2<T> {
    void onComplete(e<T> task);
}
