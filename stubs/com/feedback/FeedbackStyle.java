// Stand-in for the feedback SDK's (UMeng feedback) display style enum; only the value the app uses.
package com.feedback;

public enum FeedbackStyle {
    NotificationBar
}
