// Stand-in for the support library's v4 Fragment: a thin adapter over the framework's android.app.Fragment.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
