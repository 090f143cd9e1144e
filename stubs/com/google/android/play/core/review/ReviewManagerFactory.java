// Stands in for Play Core's ReviewManagerFactory. There is no Play Store here: a review request completes with a
// ReviewInfo, and its launch completes and is logged with no review shown, as the Play Store does when it shows none.
// Each task is finished when it is made; a listener added to it is called at once.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Done<ReviewInfo>(new ReviewInfo() {
                });
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewManager", "launchReviewFlow " + activity.getClass().getName() + ": no review shown");
                return new Done<Void>(null);
            }
        };
    }

    private static class Done<T> extends Task<T> {
        private final T result;

        Done(T result) {
            this.result = result;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public T getResult() {
            return result;
        }

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            listener.onComplete(this);
            return this;
        }

        @Override
        public Task<T> addOnFailureListener(OnFailureListener listener) {
            return this;
        }
    }
}
