/*
 * A list entry for a multi-type adapter. The name and selection flag are plain properties, and the
 * item type the adapter asks for comes from a settable field.
 */
package com.zenrilin.sh.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 设备位置（房间）；itemType 1 为位置，2 为添加按钮
 */
public class Scene implements MultiItemEntity {
    private String name;
    private boolean selected;
    /**
     * Defaults to 1, so a new Scene is a location entry until it is set to 2.
     */
    private int itemType = 1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
