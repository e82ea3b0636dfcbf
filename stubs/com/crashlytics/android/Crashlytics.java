package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit (not served here); it starts nothing.
 */
public class Crashlytics {
}
