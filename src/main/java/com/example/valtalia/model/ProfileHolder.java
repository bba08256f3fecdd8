/*
 * Keeps one shared Profile created with the class. The id and name are written and copied under
 * the holder's lock so they stay paired, and copyProfile returns a new object.
 */
package com.example.valtalia.model;

public final class ProfileHolder {
    private static ProfileHolder instance = new ProfileHolder();

    private Profile profile = new Profile(this);

    private static ProfileHolder getInstance() {
        return instance;
    }

    private void setProfile(int profileId, String profileName) {
        synchronized (this) {
            profile.profileId = profileId;
            profile.profileName = profileName;
        }
    }

    private Profile copyProfile() {
        Profile copy = new Profile(this);
        synchronized (this) {
            copy.profileId = profile.profileId;
            copy.profileName = profile.profileName;
        }
        return copy;
    }
}
