package com.zenrelia.tleandrix.GrapplingHook;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
