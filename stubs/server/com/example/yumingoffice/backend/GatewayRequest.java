// Replacement for the app's back-end: one call to the gateway.
package com.example.yumingoffice.backend;

import java.util.Map;

/** The parameters of a gateway call and the state they act on. */
public class GatewayRequest {

    public final Map<String, String> params;
    public final Backend backend;

    GatewayRequest(Map<String, String> params, Backend backend) {
        this.params = params;
        this.backend = backend;
    }

    public String param(String name) {
        return params.get(name);
    }

    /** The user whose token the call carries, or null. */
    public Backend.User user() {
        return backend.userOf(param("token"));
    }
}
