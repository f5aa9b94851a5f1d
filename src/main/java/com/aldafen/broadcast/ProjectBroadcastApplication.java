/*
 * Starts the Titanium application and wires in three native add-on modules before any script runs.
 * onCreate installs the app info, asset decryption and asset cache, runs the base startup, and
 * registers each module's bootstrap class with a new V8 runtime. It then initializes the Kroll
 * runtime, calls each module's static onAppCreate hook where one is invoked here, and records
 * descriptive module info. Any failure in these steps is rethrown as a RuntimeException, so
 * startup stops instead of continuing with a module missing.
 */
package com.aldafen.broadcast;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class ProjectBroadcastApplication extends TiApplication {
    private static final String TAG = "ProjectBroadcastApplication";

    @Override
    public void onCreate() {
        // appInfo is assigned before super.onCreate so the base startup can read this app's
        // metadata.
        appInfo = new ProjectBroadcastAppInfo(this);
        // Asset decryption and the asset cache are set up before the base startup, which may load
        // assets.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		KrollAssetCache.init(this);

        super.onCreate();
        // A fresh V8 runtime receives the module bootstraps; it is handed to KrollRuntime.init
        // only after all of them are added.
        V8Runtime runtime = new V8Runtime();
		try {
			// Each module id is mapped to its bootstrap class, which is loaded by name; a missing
			// class throws here.
			runtime.addExternalModule("firebase.cloudmessaging",
			(Class) Class.forName("firebase.cloudmessaging.TiModuleBootstrap"));
		} catch (Throwable e$) {
			Log.e(TAG, "Failed to add external module: " + "firebase.cloudmessaging.TiModuleBootstrap");
			// RuntimeExceptions are rethrown unchanged, while checked exceptions and Errors are
			// wrapped, so the caller always sees an unchecked exception.
			if (e$ instanceof RuntimeException) {
				throw (RuntimeException) e$;
			} else {
				throw new RuntimeException(e$);
			}
		}
		try {
			runtime.addExternalModule("fh.imagefactory",
			(Class) Class.forName("fh.imagefactory.ImagefactoryBootstrap"));
		} catch (Throwable e$) {
			Log.e(TAG, "Failed to add external module: " + "fh.imagefactory.ImagefactoryBootstrap");
			if (e$ instanceof RuntimeException) {
				throw (RuntimeException) e$;
			} else {
				throw new RuntimeException(e$);
			}
		}
		try {
			runtime.addExternalModule("ti.playservices",
			(Class) Class.forName("ti.playservices.TiModuleBootstrap"));
		} catch (Throwable e$) {
			Log.e(TAG, "Failed to add external module: " + "ti.playservices.TiModuleBootstrap");
			if (e$ instanceof RuntimeException) {
				throw (RuntimeException) e$;
			} else {
				throw new RuntimeException(e$);
			}
		}
		// Runtime init must follow module registration so the runtime starts with all three
		// modules known.
		KrollRuntime.init(this, runtime);
		postAppInfo();
		postOnCreate();

        {
		    try {
		        // onAppCreate is looked up as a public method taking a TiApplication and invoked
		        // with a null target, so it must be static.
		        Class<?> clazz = Class.forName("firebase.cloudmessaging.CloudMessagingModule");
		        Method method = clazz.getMethod("onAppCreate", TiApplication.class);
		        method.invoke(null, this);
		    } catch (Throwable t) {  // handle Error as well as Exception
		        Throwable e = t;
		        String message = "Error invoking: " + "firebase.cloudmessaging.CloudMessagingModule" + "." + "onAppCreate" + "()";
		        Log.e(TAG, message);
		        // Reflection wraps whatever the hook throws in InvocationTargetException;
		        // unwrapping surfaces the hook's own exception.
		        if (e instanceof InvocationTargetException && e.getCause() != null) {
		            e = e.getCause();
		        }
		        if (e instanceof RuntimeException) {
		            throw (RuntimeException)e;
		        } else {
		            throw new RuntimeException(e);
		        }
		    }
		}
		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo("titanium-firebase-cloud-messaging",
			"firebase.cloudmessaging",
			"61e63a26-50eb-4ec9-9199-aff987a96a67",
			"3.3.0",
			"titanium-firebase-cloud-messaging",
			"Alex Sample",
			"Apache 2",
			"Copyright (c) 2018-present by Alex Sample"));
        {
		    try {
		        // The same reflective startup hook is run for the image module, with identical
		        // error handling.
		        Class<?> clazz = Class.forName("fh.imagefactory.ImagefactoryModule");
		        Method method = clazz.getMethod("onAppCreate", TiApplication.class);
		        method.invoke(null, this);
		    } catch (Throwable t) {  // handle Error as well as Exception
		        Throwable e = t;
		        String message = "Error invoking: " + "fh.imagefactory.ImagefactoryModule" + "." + "onAppCreate" + "()";
		        Log.e(TAG, message);
		        if (e instanceof InvocationTargetException && e.getCause() != null) {
		            e = e.getCause();
		        }
		        if (e instanceof RuntimeException) {
		            throw (RuntimeException)e;
		        } else {
		            throw new RuntimeException(e);
		        }
		    }
		}
		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo("fhimagefactory",
			"fh.imagefactory",
			"eea6f1c5-368d-4684-978a-22209612e983",
			"3.0.1",
			"fhimagefactory",
			"Jordan Doe",
			"Specify your license",
			"Example Studio"));
		// The play services module is registered with info only; no onAppCreate hook is called for
		// it.
		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo("playservices",
			"ti.playservices",
			"32184149-411f-436b-92a8-c6ddb98a5fb6",
			"17.5.0",
			"Titanium Google Play Services module.",
			"",
			"Apache Public License v2",
			"Copyright (c) 2017-2020 by Axway Appcelerator"));
    }

    /**
     * This empty override performs no checks on custom modules at root activity start.
     */
    @Override
    public void verifyCustomModules(TiRootActivity rootActivity) {
    }

}
