/*
 * Reads and writes small pieces of user and device state in private SharedPreferences files. Each
 * save and get pair shares one file name and key: session, mobile, gateway topic, voice setting,
 * device token and clause agreement. Every save uses commit, so the write has reached disk before
 * the method returns.
 */
package com.zenrilin.sh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrilin.sh.model.User;

public class UserUtils {

	public static void saveSession(Context context, String session) {
		SharedPreferences sp = context.getSharedPreferences("user_session",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("session", session);
		editor.commit();
	}

	/**
	 * Returns null until saveSession has run.
	 */
	public static String getSession(Context context) {
		SharedPreferences sp = context.getSharedPreferences("user_session",
				Context.MODE_PRIVATE);
		return sp.getString("session", null);
	}

	/**
	 * Only the mobile number is written, and removing "password" in the same edit deletes any
	 * earlier value with the one commit.
	 */
	public static void saveUserInfo(Context context, User user) {
		SharedPreferences sp = context.getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("mobile", user.getMobile());
		// the password is never kept on the phone; one saved before is removed
		editor.remove("password");
		editor.commit();
	}

	/**
	 * Returns null until saveGateWay has run; MqttReciverThread builds its topic from this value.
	 */
	public static String getGateWay(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"deivce_gateWay", Context.MODE_PRIVATE);
		return sp.getString("topic", null);
	}

	public static void saveGateWay(Context context, String topic) {
		SharedPreferences sp = context.getSharedPreferences(
				"deivce_gateWay", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("topic", topic);
		editor.commit();
	}

	/**
	 * clear drops every key in the gateway file, not just "topic", so getGateWay returns null
	 * afterwards.
	 */
	public static void clearGateWay(Context context){
		SharedPreferences sp = context
				.getSharedPreferences("deivce_gateWay", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * A new User is built on each call, and keys that were never saved come back as null.
	 */
	public static User getUserInfo(Context context) {
		SharedPreferences sp = context.getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		User user = new User();
		user.setMobile(sp.getString("mobile", null));
		user.setPassword(sp.getString("password", null));

		return user;
	}

	public static void saveVoiceStatus(Context context, int type) {
		SharedPreferences sp = context.getSharedPreferences(
				"user_voice_config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("voice_status", type);
		editor.commit();
	}

	public static int getVoiceStatus(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"user_voice_config", Context.MODE_PRIVATE);
		// Returns 0 when no status has been saved.
		return sp.getInt("voice_status", 0);
	}

	public static void saveDeviceToken(Context context, String deviceToken) {
		SharedPreferences sp = context.getSharedPreferences(
				"device_config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("device_token", deviceToken);
		editor.commit();
	}

	public static String getDeviceToken(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"device_config", Context.MODE_PRIVATE);
		return sp.getString("device_token", null);
	}

	public static void agreeClause(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"agreement", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("agree", true);
		editor.commit();
	}
    public static boolean getAgreeClause(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "agreement", Context.MODE_PRIVATE);
        // Stays false until agreeClause has been called once; nothing in this class resets it.
        return sp.getBoolean("agree", false);
    }
}
