package com.jalvatro.fishmania;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
