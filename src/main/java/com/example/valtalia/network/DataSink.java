/*
 * Receives chunks of captured bytes as a buffer plus the count of valid leading bytes.
 */
package com.example.valtalia.network;

public interface DataSink
{
    int consume(byte[] data, int length);
}
