// Stands in for Play Core's Task (com.google.android.play.core.tasks): the outcome of a Play Store call.
package com.google.android.play.core.tasks;

public abstract class Task<T> {

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    public abstract Task<T> addOnFailureListener(OnFailureListener listener);
}
