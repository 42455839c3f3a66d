// Stand-in for the support library's v4 ActivityOptionsCompat, over the framework's ActivityOptions.
package android.support.v4.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;

public class ActivityOptionsCompat {
    private final ActivityOptions options;

    private ActivityOptionsCompat(ActivityOptions options) {
        this.options = options;
    }

    /**
     * No API level check in this stub; below API 21 the support library returns empty options
     * instead of calling ActivityOptions.
     */
    @SafeVarargs
    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, Pair<View, String>... sharedElements) {
        android.util.Pair<View, String>[] pairs = new android.util.Pair[sharedElements.length];
        for (int i = 0; i < pairs.length; i++) {
            pairs[i] = android.util.Pair.create(sharedElements[i].first, sharedElements[i].second);
        }
        return new ActivityOptionsCompat(ActivityOptions.makeSceneTransitionAnimation(activity, pairs));
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
