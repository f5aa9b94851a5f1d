/*
 * Exposes an empty plugin to the web app under the name Keyboard.
 */
package com.aldafen.broadcast.plugins.Keyboard;

import com.getcapacitor.Plugin;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "Keyboard")
public class KeyboardPlugin extends Plugin {
}
