package com.google.android.play.core.e;

// Stand-in for Play core's task (obfuscated name of Task): always complete and successful
public class e<T> {
    private final T result;

    public e(T result) {
        this.result = result;
    }

    public e<T> a(a_2<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean b() {
        return true;
    }

    public T c() {
        return result;
    }
}
