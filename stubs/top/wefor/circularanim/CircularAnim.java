// Stand-in for CircularAnim 0.3.5 (an animation, not rebuilt): hide and show set the view's visibility at once, and a
// full-activity animation ends at once.
package top.wefor.circularanim;

import android.app.Activity;
import android.view.View;

/**
 * Sets visibility or calls the end listener at once, whereas the CircularAnim library first
 * animates a circular reveal.
 */
public class CircularAnim {

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public static VisibleBuilder show(View view) {
        return new VisibleBuilder(view, View.VISIBLE);
    }

    public static VisibleBuilder hide(View view) {
        return new VisibleBuilder(view, View.INVISIBLE);
    }

    public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
        return new FullActivityBuilder();
    }

    public static class VisibleBuilder {
        private final View view;
        private final int visibility;

        VisibleBuilder(View view, int visibility) {
            this.view = view;
            this.visibility = visibility;
        }

        /**
         * The radius is ignored.
         */
        public VisibleBuilder endRadius(float endRadius) {
            return this;
        }

        public void go() {
            view.setVisibility(visibility);
        }
    }

    public static class FullActivityBuilder {

        public FullActivityBuilder colorOrImageRes(int colorOrImageRes) {
            return this;
        }

        public void go(OnAnimationEndListener listener) {
            listener.onAnimationEnd();
        }
    }
}
