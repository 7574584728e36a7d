/*
 * Holds app settings, the user list and the last update times of timetables, documents and news,
 * restored through Java serialization. Most setters set isChanged, and getters return the fields
 * as they stand. The three date fields can also be read and set as text in the class's day-first
 * pattern. The user-list methods work like UserManager's, but they clear every active user, not
 * just the first.
 */
package de.weldetia.dsbmobile.model.configs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import de.weldetia.dsbmobile.model.User;
import de.weldetia.dsbmobile.model.enums.SortType;

import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Only the users list and the last-update dates matter when reading. saveConfig does nothing,
 * and getStartTabName always returns null.
 */
@Deprecated
@SuppressLint("SimpleDateFormat")
public class SettingsConfig implements Serializable
{
	private static final long serialVersionUID = 6123246107790613267L;

	private static SettingsConfig instance = null;

	private static final String fileName = "config.xml";

	/**
	 * This is a 24-hour pattern with the day first. The string setters below must follow it, or
	 * parse throws ParseException.
	 */
	private SimpleDateFormat dateForamt = new SimpleDateFormat("dd.MM.yyyy - HH:mm:ss");

	private String webSite;
	private String mail;
	private String phone;
	private SortType tablesSort = SortType.Title_Ascending;
	private SortType documentsSort = SortType.Title_Ascending;
	private SortType newsSort = SortType.Date_Ascending;
	private int fontSizeInPercent = 0;
	private String backgroundImagePath;
	private boolean isPreview = true;
	private boolean isAnimation = true;
	private boolean isChanged = true;
	private boolean isAutoLogin = true;
	private Date lastUpdateTimetables = new Date();
	private Date lastUpdateDocuments = new Date();
	private Date lastUpdateNews = new Date();
	private int startTab = 0;
	private boolean isForceExit = false;
	private String storeUrl;
	/**
	 * The list is a raw list of User; the casts below assume every element is a User.
	 */
	private ArrayList users = new ArrayList<>();

	/**
	 * Only users and the three last-update dates are restored. Field initializers do not run during
	 * deserialization, so the date format, the empty users list and the dates are set here first,
	 * and every other field is left at null, 0 or false.
	 */
	private void readObject(java.io.ObjectInputStream stream) // custom deserialize
	{
		dateForamt = new SimpleDateFormat("dd.MM.yyyy - HH:mm:ss");
		users = new ArrayList<>();
		lastUpdateTimetables = new Date();
		lastUpdateDocuments = new Date();
		lastUpdateNews = new Date();
		try
		{
			ObjectInputStream.GetField fields = stream.readFields();
			// Each default applies when the stream carries no field of that name.
			users = (ArrayList)fields.get("users", new ArrayList());
			lastUpdateTimetables = (Date)fields.get("lastUpdateTimetables", lastUpdateTimetables);
			lastUpdateDocuments = (Date)fields.get("lastUpdateDocuments", lastUpdateDocuments);
			lastUpdateNews = (Date)fields.get("lastUpdateNews", lastUpdateNews);
			stream.close();
		}
		catch (Exception e)
		{
			// Errors are only logged; what was not read keeps the values set above.
			Log.e("SettingsConfig", e.toString());
		}
	}

	public User getActiveUser()
	{
		// Returns the first active user, or null when none is active or the list is empty.
		for (User user : (ArrayList<User>)users)
		{
			if (user.isActive())
			{
				return user;
			}
		}
		return null;
	}

	public String getBackgroundImagePath()
	{
		return backgroundImagePath;
	}

	public SortType getDocumentsSort()
	{
		return documentsSort;
	}

	public int getFontSizeInPercent()
	{
		return fontSizeInPercent;
	}

	public Date getLastDocumentsDate()
	{
		return lastUpdateDocuments;
	}

	public Date getLastNewsDate()
	{
		return lastUpdateNews;
	}

	public Date getLastTimetablesDate()
	{
		return lastUpdateTimetables;
	}

	/**
	 * Text forms of the three dates, formatted with the pattern above.
	 */
	public String getLastUpdateDocuments()
	{
		return dateForamt.format(lastUpdateDocuments);
	}

	public String getLastUpdateNews()
	{
		return dateForamt.format(lastUpdateNews);
	}

	public String getLastUpdateTimetables()
	{
		return dateForamt.format(lastUpdateTimetables);
	}

	public String getMail()
	{
		return mail;
	}

	public SortType getNewsSort()
	{
		return newsSort;
	}

	public String getPhone()
	{
		return phone;
	}

	public int getStartTab()
	{
		return startTab;
	}

	public String getStartTabName(Context context)
	{
		return null;
	}

	public String getStoreUrl()
	{
		return storeUrl;
	}

	public SortType getTablesSort()
	{
		return tablesSort;
	}


	public ArrayList getUsers()
	{
		return users;
	}

	public String getWebSite()
	{
		return webSite;
	}


	public boolean isAnimation()
	{
		return isAnimation;
	}

	public boolean isAutoLogin()
	{
		return isAutoLogin;
	}

	public boolean isForceExit()
	{
		return isForceExit;
	}

	public boolean isPreview()
	{
		return isPreview;
	}

	public void saveConfig(Context context)
	{

	}

	private void removeActive()
	{
		// Unlike UserManager, this clears every user's flag, so any number of active users is
		// reduced to none.
		for (User user : (ArrayList<User>)users)
		{
			user.setActive(false);
		}
	}

	/**
	 * There is no duplicate check, and the user is appended without sorting. The isActive argument
	 * only decides whether the others are cleared; the added user's own flag is left as it came
	 * in.
	 */
	public void addUser(User user, boolean isActive)
	{
		isChanged = true;
		if (isActive)
		{
			removeActive();
		}
		users.add(user);
	}

	public void setActiveUser(User user)
	{
		isChanged = true;
		// If user is not in the list, no listed user is active afterwards.
		for (User u : (ArrayList<User>)users)
		{
			u.setActive(false);
		}
		user.setActive(true);
	}

	public void deleteUser(int pos)
	{
		isChanged = true;
		// pos must be inside the list, or ArrayList.get throws IndexOutOfBoundsException. If the
		// removed user was active and others remain, the first of them becomes active.
		boolean isActive = ((User)users.get(pos)).isActive();
		users.remove(pos);
		if ((isActive) && (users.size() > 0))
		{
			((User)users.get(0)).setActive(true);
		}
	}

	public void setAnimation(boolean isAnimation)
	{
		isChanged = true;
		this.isAnimation = isAnimation;
	}

	public void setAutoLogin(boolean isAutoLogin)
	{
		isChanged = true;
		this.isAutoLogin = isAutoLogin;
	}

	public void setBackgroundImagePath(String backgroundImagePath)
	{
		isChanged = true;
		this.backgroundImagePath = backgroundImagePath;
	}

	public void setChanged()
	{
		isChanged = true;
	}

	/**
	 * The sort setters and setForceExit do not set isChanged.
	 */
	public void setDocumentsSort(SortType sort)
	{
		documentsSort = sort;
	}

	public void setFontSizeInPercent(int fontSizeInPercent)
	{
		isChanged = true;
		this.fontSizeInPercent = fontSizeInPercent;
	}

	public void setForceExit(boolean isForceExit)
	{
		this.isForceExit = isForceExit;
	}

	/**
	 * The Date overloads store the given object itself, so later changes to that Date show here.
	 */
	public void setLastUpdateDocuments(Date lastUpdateDate)
	{
		isChanged = true;
		lastUpdateDocuments = lastUpdateDate;
	}

	public void setLastUpdateDocuments(String date)
			throws ParseException
	{
		// isChanged is set before parsing, so it stays set even when parse throws and the date
		// keeps its old value.
		isChanged = true;
		lastUpdateDocuments = this.dateForamt.parse(date);
	}

	public void setLastUpdateNews(Date lastUpdateDate)
	{
		isChanged = true;
		lastUpdateNews = lastUpdateDate;
	}

	public void setLastUpdateNews(String date)
			throws ParseException
	{
		isChanged = true;
		lastUpdateNews = dateForamt.parse(date);
	}

	public void setLastUpdateTimetables(Date lastUpdateDate)
	{
		isChanged = true;
		lastUpdateTimetables = lastUpdateDate;
	}

	public void setLastUpdateTimetables(String date)
			throws ParseException
	{
		isChanged = true;
		lastUpdateTimetables = dateForamt.parse(date);
	}

	public void setMail(String mail)
	{
		isChanged = true;
		this.mail = mail;
	}

	public void setNewsSort(SortType sort)
	{
		newsSort = sort;
	}

	public void setPhone(String phone)
	{
		isChanged = true;
		this.phone = phone;
	}

	public void setPreview(boolean isPreview)
	{
		isChanged = true;
		this.isPreview = isPreview;
	}

	public void setStartTab(int startTab)
	{
		isChanged = true;
		this.startTab = startTab;
	}

	public void setStoreUrl(String storeUrl)
	{
		isChanged = true;
		this.storeUrl = storeUrl;
	}

	public void setTablesSort(SortType sort)
	{
		tablesSort = sort;
	}

	public void setWebSite(String webSite)
	{
		isChanged = true;
		this.webSite = webSite;
	}
}
