/*
 * Declares an index array with size and index fields tied to a StreamPlayer; the private
 * constructor leaves them at their defaults.
 */
package com.example.valtalia.network;

public final class PoolHolder
{
    private int[] indices;
    private int size;
    private int index;
    private StreamPlayer owner;

    private PoolHolder(StreamPlayer player)
    {
    }
}
