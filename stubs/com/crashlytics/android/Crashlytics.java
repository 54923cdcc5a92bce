// Stand-in for the Crashlytics kit, which no registry serves: a kit handed to Fabric.with, with no reporting behind it.
package com.crashlytics.android;

/**
 * Empty, unlike the real kit, which reports crashes.
 */
public class Crashlytics {
}
