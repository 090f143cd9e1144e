// Stands in for Play Core's ReviewInfo: the grant a review request hands to launchReviewFlow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
