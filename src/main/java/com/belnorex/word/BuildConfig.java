package com.belnorex.word;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.fenvidor.connect.theme.travel.puzzle.cross";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 2040;
    public static final String VERSION_NAME = "2.0.4";
}
