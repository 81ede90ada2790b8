package com.prilalia.server;

/**
 * One part of the backend stand-in: registers its endpoints on the server
 * ({@code backend.post(path, access, handler)}). Each part of the app adds its own class and
 * lists it in {@link Parts#ALL}.
 */
public interface Part {
    void register(Backend backend);
}
