/*
 * Tags queued media so the dispatcher can branch on kind and cast: 0 is audio, 1 is image.
 */
package com.example.valtalia.network;

public interface MediaItem {
   int kind();
}
