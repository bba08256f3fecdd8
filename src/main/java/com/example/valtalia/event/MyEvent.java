/*
 * Simple event holder pairing a name string, given at construction, with a Bundle set later and a
 * public int result.
 */
package com.example.valtalia.event;

import android.os.Bundle;

public class MyEvent
{
    public int result;
    private String event;
    private Bundle bundle;

    public MyEvent(String s)
    {
        this.event = s;
    }

    public Bundle get_bundle()
    {
        return this.bundle;
    }

    public String get_string()
    {
        return this.event;
    }

    public void set_bundle(Bundle bundle)
    {
        this.bundle = bundle;
    }
}
