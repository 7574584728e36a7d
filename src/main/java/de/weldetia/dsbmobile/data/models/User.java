/*
 * Models an account with three equality checks, each stricter than the last. equalsId compares
 * ids, equalsFull adds username and password, and equals also requires the same guid. hashCode
 * covers the same four fields as equals.
 */
package de.weldetia.dsbmobile.data.models;

import java.util.Objects;

/**
 * A stored account: the school id, an optional username, the password and the session guid that
 * the last login returned. Kept as JSON (Gson) in the settings.
 */
public class User {
    private long id;
    private String username;
    private String password;
    private String guid;

    /**
     * Leaves id at 0 and all strings null, for JSON deserialization to fill.
     */
    public User() {
    }

    /**
     * The guid stays null until setGuid stores the session from a login.
     */
    public User(long id, String username, String password) {
        this.id = id;
        this.username = username;
        this.password = password;
    }

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /** Same account: only the ids are compared. */
    public boolean equalsId(User other) {
        return other != null && id == other.id;
    }

    /** Same account with the same login data (id, username, password). */
    public boolean equalsFull(User other) {
        // Objects.equals treats two null usernames as equal. So id 5, null, "pw" matches id 5,
        // null, "pw".
        return equalsId(other) && Objects.equals(username, other.username)
                && Objects.equals(password, other.password);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User other = (User) o;
        // Two users that differ only in guid pass equalsFull but are not equal.
        return equalsFull(other) && Objects.equals(guid, other.guid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, username, password, guid);
    }
}
