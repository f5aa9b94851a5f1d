/*
 * Supplies fixed application metadata to the Titanium runtime through the ITiAppInfo interface.
 * Every getter returns a hard-coded constant, and no fields hold per-instance state.
 */
package com.aldafen.broadcast;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class ProjectBroadcastAppInfo implements ITiAppInfo {
    private static final String LCAT = "AppInfo";


    public ProjectBroadcastAppInfo(TiApplication app) {
        super();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        // Analytics and fullscreen are both reported as off.
        return false;
    }

    @Override
	public boolean isFullscreen() {
		return false;
	}
	
    @Override
	public String getDeployType() {
		// The deploy type is fixed to production, whatever build produced the app.
		return "production";
	}

    @Override
	public String getBuildType() {
		// An empty string, not null, is returned for the build type.
		return "";
	}

    @Override
	public String getId() {
		return "com.aldafen.broadcast";
	}

    @Override
	public String getName() {
		return "Project Broadcast";
	}

    @Override
	public String getVersion() {
		return "3.4.1";
	}

    @Override
	public String getPublisher() {
		return "not specified";
	}

    @Override
	public String getUrl() {
		return "unspecified";
	}

    @Override
	public String getCopyright() {
		return "not specified";
	}

    @Override
	public String getDescription() {
		return "not specified";
	}

    @Override
	public String getIcon() {
		return "appicon.png";
	}

    @Override
	public String getGUID() {
		return "df06a75b-5f8f-4a84-b1b6-471fecfc3f71";
	}

}
