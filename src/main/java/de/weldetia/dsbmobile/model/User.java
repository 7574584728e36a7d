/*
 * Plain data object for one account: identifier, password, display name, whether it is the active
 * one, and whether push is enabled. It is written to JSON both by Gson, field by field, and by
 * toJSON. It is also stored through Java serialization inside SettingsConfig's user list, which is
 * why serialVersionUID must stay fixed.
 */
package de.weldetia.dsbmobile.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class User implements Serializable
{
	private static final long serialVersionUID = -2170201236721629619L;
	private static final int VERSION = 1;

	private String identifier;
	private String password;
	private String name;
	private boolean isActive;
	/**
	 * Defaults to true. Gson builds users through the no-argument constructor, so JSON without
	 * this field keeps the value true.
	 */
	private boolean pushEnabled = true;


	/**
	 * These three fields have getters only; nothing shown here assigns them.
	 */
	@Deprecated
	private String mLogin;
	@Deprecated
	private String mPass;
	@Deprecated
	private String mName;

	public User()
	{

	}

	public User(String identifier, String password, String name, boolean isActive)
	{
		this.identifier = identifier;
		this.password = password;
		this.name = name;
		this.isActive = isActive;
	}

	public String getIdentifier()
	{
		return identifier;
	}

	public String getName()
	{
		return name;
	}

	public String getPassword()
	{
		return password;
	}

	public String getmLogin()
	{
		return mLogin;
	}

	public String getmName()
	{
		return mName;
	}

	public String getmPass()
	{
		return mPass;
	}

	public boolean isActive()
	{
		return isActive;
	}

	public boolean isPushEnabled()
	{
		return pushEnabled;
	}

	public void setActive(boolean isActive)
	{
		this.isActive = isActive;
	}

	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public void setPushEnabled(boolean enabled)
	{
		pushEnabled = enabled;
	}

	/**
	 * Returns null when a put throws JSONException, and UserManager.JSON skips such users.
	 */
	public JSONObject toJSON()
	{
		JSONObject jsonObject;
		try
		{
			jsonObject = new JSONObject();
			jsonObject.put("name", name);
			jsonObject.put("id", identifier);
			jsonObject.put("active", isActive);
			jsonObject.put("password", password);
			jsonObject.put("pushEnabled", pushEnabled);
		}
		catch (JSONException e)
		{
			jsonObject = null;
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public String toString()
	{
		return "User{" +
				"identifier='" + identifier + '\'' +
				", password='" + password + '\'' +
				", name='" + name + '\'' +
				'}';
	}
}
