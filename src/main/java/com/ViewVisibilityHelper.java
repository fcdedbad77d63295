/*
 * Shows or hides two views of an activity in one call.
 */
package com;

import android.app.Activity;

/**
 * Sets the visibility of two views of an activity in one call.
 */
public class ViewVisibilityHelper {
    public static void setVisibilities(Activity activity, int firstId, int firstVisibility, int secondId, int secondVisibility) {
        // A missing id makes findViewById return null, so this throws.
        activity.findViewById(firstId).setVisibility(firstVisibility);
        activity.findViewById(secondId).setVisibility(secondVisibility);
    }
}
