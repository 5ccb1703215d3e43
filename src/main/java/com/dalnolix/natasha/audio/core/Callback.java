/*
 * Single-method callback through which a byte buffer is handed over when one becomes available.
 */
package com.dalnolix.natasha.audio.core;

public interface Callback
{
    void onBufferAvailable(byte[] buffer);
}
