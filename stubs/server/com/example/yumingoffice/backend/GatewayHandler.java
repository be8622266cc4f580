// Replacement for the app's back-end: the handler of one gateway method.
package com.example.yumingoffice.backend;

/** Answers one gateway method; the answer is turned into JSON (see {@link Answers}). */
public interface GatewayHandler {
    Object handle(GatewayRequest request);
}
