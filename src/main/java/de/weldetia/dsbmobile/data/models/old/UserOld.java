/*
 * Serializable user record with an identifier, password, display name, active flag and push
 * setting. Three further string fields are exposed only through getters. toJSON turns the main
 * fields into a JSONObject, and toString prints identifier, password and name.
 */
package de.weldetia.dsbmobile.data.models.old;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class UserOld implements Serializable {

	private static final int VERSION = 1;
	/**
	 * Fixed so that serialized instances remain readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = -2170201236721629619L;
	private String identifier;
	private String password;
	private String name;
	private boolean isActive;
	private boolean pushEnabled = true;

	@Deprecated
	private String mName, mLogin, mPass;

	public UserOld() {

	}

	public UserOld(
			String identifier, String password, String name, boolean isActive) {
		this.identifier = identifier;
		this.password = password;
		this.name = name;
		this.isActive = isActive;
	}

	public boolean isPushEnabled() {
		return pushEnabled;
	}

	public void setPushEnabled(boolean pushEnabled) {
		this.pushEnabled = pushEnabled;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean active) {
		isActive = active;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getmName() {
		return mName;
	}

	public String getmLogin() {
		return mLogin;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	@Override
	public String toString() {
		return "OldUser{" + "identifier='" + identifier + '\'' + ", password='" + password + '\'' +
				", name='" + name + '\'' + '}';
	}

	public String getmPass() {
		return mPass;
	}

	/**
	 * Writes name, id, active, password and pushEnabled under those keys. It returns null instead
	 * of throwing if JSONObject rejects a put.
	 */
	public JSONObject toJSON() {
		try {
			JSONObject u = new JSONObject();
			u.put("name", name);
			u.put("id", identifier);
			u.put("active", isActive);
			u.put("password", password);
			u.put("pushEnabled", pushEnabled);
			return u;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

	}
}
