package com.raldefen.fish_ylwq;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
