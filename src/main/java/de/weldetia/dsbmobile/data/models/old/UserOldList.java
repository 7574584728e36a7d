/*
 * Serializable holder for a list of UserOld records.
 */
package de.weldetia.dsbmobile.data.models.old;

import java.io.Serializable;
import java.util.ArrayList;

@Deprecated
public class UserOldList implements Serializable {

	private static final long serialVersionUID = -6096148008152593703L;
	/**
	 * Public and never initialized here, so it stays null until assigned or deserialized.
	 */
	public ArrayList<UserOld> users;
}
