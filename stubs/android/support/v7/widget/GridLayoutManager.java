// Stand-in for the support library's v7 GridLayoutManager: the span count of the RecyclerView stand-in's rows.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
