/*
 * A mutable pair of a device type code and a display name, with a plain getter and setter for
 * each.
 */
package com.zenrilin.sh.model;

/**
 * 产品说明列表的一项
 */
public class Product {
    private int devType;
    private String name;

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
