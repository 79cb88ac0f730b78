package com.google.android.play.core.tasks;

// Stand-in for Play core's task listener
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
