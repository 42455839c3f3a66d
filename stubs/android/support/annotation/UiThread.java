// Stand-in for the Android support library's annotation UiThread (com.android.support:support-annotations), which no served registry has.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UiThread {
}
