/*
 * Holds the app's custom push-message permission name as a string constant under a nested
 * permission class.
 */
package com.torvelio.yizhu;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.torvelio.yizhu.permission.JPUSH_MESSAGE";
    }
}
