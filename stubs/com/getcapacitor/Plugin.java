// Stand-in for Capacitor's Plugin: the activity it runs in, and events sent to the web app's
// listeners.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Plugin {
    Activity activity;
    private final Map<String, List<PluginCall>> listeners = new HashMap<>();
    private final Map<String, List<JSObject>> retainedEvents = new HashMap<>();

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    protected void handleOnNewIntent(Intent intent) {
    }

    // With no listener and retainUntilConsumed set, the event waits for the next listener added.
    protected void notifyListeners(String eventName, JSObject data, boolean retainUntilConsumed) {
        List<PluginCall> calls = listeners.get(eventName);
        if (calls == null) {
            if (retainUntilConsumed) {
                retainedEvents.computeIfAbsent(eventName, name -> new ArrayList<>()).add(data);
            }
            return;
        }
        for (PluginCall call : calls) {
            call.resolve(data);
        }
    }

    public void addListener(String eventName, PluginCall call) {
        listeners.computeIfAbsent(eventName, name -> new ArrayList<>()).add(call);
        List<JSObject> retained = retainedEvents.remove(eventName);
        if (retained != null) {
            for (JSObject data : retained) {
                call.resolve(data);
            }
        }
    }
}
