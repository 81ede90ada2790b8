package com.prilalia.server;

import java.util.List;

/** Every part of the backend stand-in; add yours here (one line each). */
final class Parts {
    static final List<Part> ALL = List.of(
            new StartPart(),
            new TabsPart());

    private Parts() {
    }
}
