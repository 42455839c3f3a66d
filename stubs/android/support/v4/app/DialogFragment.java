// Stand-in for the support library's v4 DialogFragment: a thin adapter over the framework's android.app.DialogFragment.
package android.support.v4.app;

public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        super.show(manager.manager, tag);
    }
}
