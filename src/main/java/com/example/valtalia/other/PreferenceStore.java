package com.example.valtalia.other;

/**
 * The drawer's preference store; OpenGLDrawer declares a field of this type and reads nothing from
 * it yet.
 */
public final class PreferenceStore {
}
