package com.bridatix.avenger.age.of.ultron.ironmanbaby;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
