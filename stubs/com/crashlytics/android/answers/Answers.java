// Stand-in for the Answers analytics of Crashlytics (com.crashlytics.android), which no registry
// here serves: events go to the Android log under the tag "Answers"; nothing is sent.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    public static final String TAG = "Answers";

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, event.toString());
    }
}
