/*
 * Holds the app's list of User objects in memory and persists it as a JSON array in Users2.dsb
 * under the app's files directory. Construction first reads the older Users.dsb file, which is
 * deleted once read or on any failure, and falls back to Users2.dsb only when that yields nobody.
 * save then rewrites Users2.dsb, so users found in the old file move to the new one. Changes made
 * by the other methods stay in memory until save is called.
 */
package de.weldetia.dsbmobile.global;

import android.util.Log;

import com.google.gson.Gson;

import de.weldetia.dsbmobile.model.User;
import de.weldetia.dsbmobile.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserManager
{
	private static final String FILENAME = "Users.dsb";
	private static final String FILENAME2 = "Users2.dsb";
	private final ArrayList users;
	private static String TAG = UserManager.class.getSimpleName();

	protected UserManager()
	{
		ArrayList oldUserData;

		oldUserData = readOldUsers();

		users = (oldUserData.size() == 0) ? readUsers() : oldUserData;

		save();
	}

	// Reads users from the legacy serialized file and deletes it afterwards
	private static ArrayList readOldUsers()
	{
		ArrayList users = new ArrayList<>();
		File file;

		file = new File(App.getContext().getFilesDir(), FILENAME);

		boolean isFileExist = file.exists();

		try
		{
			if (isFileExist)
			{
				byte[] bytes;
				Object o;
				bytes = FileUtils.readBytes(file);

				boolean isDeleted = file.delete();
				Log.w(TAG, "File: " + ((isDeleted) ? "deleted" : "not deleted"));

				if (bytes != null)
				{
					// The decoded object is used only if it is an OldUserData; anything else
					// leaves the list empty.
					o = org.a.a.b.b.a(bytes);
					if (o instanceof OldUserData)
					{
						OldUserData old = (OldUserData)o;
						if (old.users != null)
						{
							users.addAll(old.users);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			boolean isDeleted = file.delete();
			Log.w(TAG, "File: " + ((isDeleted) ? "deleted" : "not deleted"));
		}

		return users;
	}

	private static ArrayList readUsers()
	{
		File file;
		ArrayList users = new ArrayList();
		file = new File(App.getContext().getFilesDir(), FILENAME2);

		if (file.exists())
		{
			try
			{
				String data = org.a.a.a.b.b(file);
				Gson gson = new Gson();
				User[] result = gson.fromJson(data, User[].class);
				users = new ArrayList<>(Arrays.asList(result));
			}
			catch (Exception e)
			{
				// Any read or parse failure deletes the file, so the manager starts with no users.
				boolean isDeleted = file.delete();
				Log.e(TAG, "Error: " + e.toString() + " File: " + ((isDeleted) ? "deleted" : "not deleted"));
			}
		}

		return users;
	}

	/**
	 * Clears only the first active user found, which is enough while no more than one is active.
	 */
	private void removeActive()
	{
		for (User user : (ArrayList<User>)users)
		{
			if (user.isActive())
			{
				user.setActive(false);
				break;
			}
		}
	}

	public JSONArray JSON()
	{
		JSONArray arr = new JSONArray();
		for (User user : (ArrayList<User>)users)
		{
			JSONObject jsonObject = user.toJSON();
			// Users whose toJSON failed return null and are left out of the array.
			if (jsonObject != null)
			{
				arr.put(jsonObject);
			}
		}
		return arr;
	}

	public int activePosition()
	{
		for (int i = 0; i < users.size(); i++)
		{
			if (((User)users.get(i)).isActive())
			{
				return i;
			}
		}
		return -1;
	}

	public UserManager addUser(User user)
	{
		// Identifiers are compared ignoring case, so adding "Abc" when "abc" exists changes
		// nothing. A new active user takes over from the previous one, and the list is re-sorted
		// after each add.
		if (!existUser(user))
		{
			if (user.isActive())
			{
				removeActive();
			}
			users.add(user);
			resort();
		}
		return this;
	}

	public boolean existUser(User user)
	{
		for (User u : (ArrayList<User>)users)
		{
			if (u.getIdentifier().equalsIgnoreCase(user.getIdentifier()))
			{
				return true;
			}
		}

		return false;
	}

	public User getActive()
	{
		for (User user : (ArrayList<User>)users)
		{
			if (user.isActive())
			{
				return user;
			}
		}

		return null;
	}

	/**
	 * Returns the internal list itself, so changes the caller makes to it affect this manager.
	 */
	public ArrayList getUsers()
	{
		return users;
	}

	public void removeUser(int pos)
	{
		if (pos < users.size() && pos > -1)
		{
			User u = (User)users.remove(pos);
			// If the removed user was active, the first remaining one becomes active. For example,
			// removing the active user at index 1 of three activates the user now at index 0.
			if (users.size() > 0)
			{
				if (u.isActive())
				{
					((User)users.get(0)).setActive(true);
				}
			}
		}
	}


	public void resort()
	{
		// The order comes from UserComparator, which is given this manager.
		Collections.sort(users, new UserComparator(this));
	}

	public void save()
	{
		try
		{
			Gson gson = new Gson();
			String json = gson.toJson((User[])users.toArray(new User[users.size()]), User[].class);
			FileUtils.writeString(new File(App.getContext().getFilesDir(), FILENAME2), json);
		}
		catch (Exception e)
		{
			// Write errors are only logged; the in-memory list is kept as it is.
			Log.e(TAG, e.toString());
			e.printStackTrace();
		}
	}

	public void setActive(int pos)
	{
		// Positions at or past the end are ignored.
		if (pos < users.size())
		{
			removeActive();
			((User)users.get(pos)).setActive(true);
		}
	}
}
