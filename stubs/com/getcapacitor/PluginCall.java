// Stand-in for Capacitor's PluginCall: one call from the web app, answered through resolve.
package com.getcapacitor;

import java.util.function.Consumer;

public class PluginCall {
    private final Consumer<JSObject> onResolve;

    public PluginCall(Consumer<JSObject> onResolve) {
        this.onResolve = onResolve;
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject data) {
        onResolve.accept(data);
    }
}
