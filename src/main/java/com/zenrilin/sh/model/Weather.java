/*
 * A read-only trio of strings: city, weather text and temperature. HomeFragment joins them into
 * one line.
 */
package com.zenrilin.sh.model;

/**
 * 地区天气
 */
public class Weather {
    private String city;
    private String weather;
    private String temperature;

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
