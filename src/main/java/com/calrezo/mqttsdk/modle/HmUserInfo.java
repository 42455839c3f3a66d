/*
 * Plain mutable holder for profile fields. Numeric fields start at 0 and strings at null, and
 * setters store values as given without checks.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 云端的用户资料；0 或空表示不修改
 */
public class HmUserInfo {
    /**
     * userId also starts at 0, so nothing here separates an unset id from a real zero.
     */
    private int userId;
    private String nickName;
    private int age;
    private int sex;
    private String country;
    /**
     * provice keeps that spelling in both accessors.
     */
    private String provice;
    private String city;
    /**
     * avatar is a plain string, and no format is enforced.
     */
    private String avatar;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
