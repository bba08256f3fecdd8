/*
 * Profile id and name pair kept and copied by ProfileHolder.
 */
package com.example.valtalia.model;

public final class Profile {
    public String profileName;
    public int profileId;
    private ProfileHolder holder;

    public Profile(ProfileHolder owner) {
    }
}
