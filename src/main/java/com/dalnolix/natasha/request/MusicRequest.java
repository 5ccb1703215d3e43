package com.dalnolix.natasha.request;

/**
 * Body of the music style query; the app sets no fields.
 */
public class MusicRequest {
}
