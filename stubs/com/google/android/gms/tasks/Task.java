// Stand-in for Play services' Task (gms.tasks): the completed review-flow task TypedDelegate.onComplete receives.
package com.google.android.gms.tasks;

/**
 * Empty and concrete here; Play services' Task is abstract.
 */
public class Task {
}
