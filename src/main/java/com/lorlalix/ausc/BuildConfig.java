package com.lorlalix.ausc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
