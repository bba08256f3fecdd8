/*
 * Kinds of frame a FrameData can be tagged with; TYPE_NULL is the default.
 */
package com.example.valtalia.other;

public enum FrameType {
    TYPE_NULL,
    TYPE_PSET,
    TYPE_IDR,
    TYPE_4X,
    TYPE_2X,
    TYPE_0X
}
