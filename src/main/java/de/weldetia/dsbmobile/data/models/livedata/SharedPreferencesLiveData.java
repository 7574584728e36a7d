/*
 * Exposes a single SharedPreferences entry as LiveData, with typed subclasses for String, Integer
 * and Long values. While the LiveData has active observers it holds a listener on the preferences.
 * It re-reads the value through getValueFromPreferences whenever its key changes. On becoming
 * active it first pushes the current value and then starts listening. On becoming inactive it
 * stops listening.
 */
package de.weldetia.dsbmobile.data.models.livedata;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

public abstract class SharedPreferencesLiveData<T> extends LiveData<T> {
	/**
	 * Package-private so the nested typed subclasses can read from it in getValueFromPreferences.
	 */
	SharedPreferences sharedPreferences;
	private String            key;
	private T                 defValue;
	/**
	 * Kept in a field because SharedPreferences does not hold registered listeners strongly, and
	 * the same instance must be passed to unregister. Changes to other keys, or a null changedKey,
	 * are ignored.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener listener =
			(sharedPreferences, changedKey) -> {
				if (key.equals(changedKey)) {
					setValue(getValueFromPreferences(changedKey, defValue));
				}
			};

	SharedPreferencesLiveData(SharedPreferences sharedPreferences, String key, T defValue) {
		this.sharedPreferences = sharedPreferences;
		this.key = key;
		this.defValue = defValue;
	}

	abstract T getValueFromPreferences(String key, T defaultValue);

	@Override
	protected void onActive() {
		super.onActive();
		// Emits the stored value on activation, so observers see changes made while no listener
		// was registered.
		setValue(getValueFromPreferences(key, defValue));
		sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	protected void onInactive() {
		sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
		super.onInactive();
	}

	public static class SharedPreferencesStringLiveData extends SharedPreferencesLiveData<String> {

		/**
		 * Reads the entry with getString, returning defValue when the key is absent.
		 */
		public SharedPreferencesStringLiveData(SharedPreferences sharedPreferences, String key,
										String defValue) {
			super(sharedPreferences, key, defValue);
		}

		@Override
		String getValueFromPreferences(String key, String defaultValue) {
			return sharedPreferences.getString(key, defaultValue);
		}
	}

	public static class SharedPreferencesIntLiveData extends SharedPreferencesLiveData<Integer> {

		/**
		 * defValue is unboxed for getInt, so it must not be null.
		 */
		public SharedPreferencesIntLiveData(SharedPreferences sharedPreferences, String key,
									 Integer defValue) {
			super(sharedPreferences, key, defValue);
		}

		@Override
		Integer getValueFromPreferences(String key, Integer defaultValue) {
			return sharedPreferences.getInt(key, defaultValue);
		}
	}

	public static class SharedPreferencesLongLiveData extends SharedPreferencesLiveData<Long> {

		/**
		 * defValue is unboxed for getLong, so it must not be null.
		 */
		public SharedPreferencesLongLiveData(SharedPreferences sharedPreferences, String key,
									  Long defValue) {
			super(sharedPreferences, key, defValue);
		}

		@Override
		Long getValueFromPreferences(String key, Long defaultValue) {
			return sharedPreferences.getLong(key, defaultValue);
		}
	}
}
