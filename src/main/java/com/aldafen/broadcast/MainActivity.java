/*
 * Entry activity of the Capacitor web app; it adds the keyboard and native-utility plugins to the
 * bridge.
 */
package com.aldafen.broadcast;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;
import com.aldafen.broadcast.plugins.Keyboard.KeyboardPlugin;
import com.aldafen.broadcast.plugins.PbNativeUtil.PbNativeUtilPlugin;

public class MainActivity extends BridgeActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration comes before super.onCreate, where the bridge is built, so both plugins are
    // present from startup.
    this.registerPlugin(KeyboardPlugin.class);
    this.registerPlugin(PbNativeUtilPlugin.class);
    super.onCreate(savedInstanceState);
  }
}
