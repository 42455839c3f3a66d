// Stand-in for the support library's v4 FragmentActivity; Glide needs the type to pick its overloads.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
