/*
 * Shows scenes in two layouts chosen by each Scene's item type: type 1 is a named, selectable
 * scene and type 2 is the add entry. Only type 1 rows are filled here, while type 2 rows keep
 * their layout as inflated.
 */
package com.zenrilin.sh.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrilin.sh.R;
import com.zenrilin.sh.model.Scene;

import java.util.List;

public class SceneAdapter extends BaseMultiItemQuickAdapter<Scene, BaseViewHolder> {

    public SceneAdapter(List<Scene> data) {
        super(data);
        addItemType(1, R.layout.rv_item_scene);
        addItemType(2, R.layout.rv_item_scene_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, Scene item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_name, item.getName());
                View view = helper.getView(R.id.root);
                // Sets the selected state both ways because holders are reused, and a stale true
                // would otherwise stay on another scene.
                if (item.isSelected()) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
                break;
        }
    }
}
