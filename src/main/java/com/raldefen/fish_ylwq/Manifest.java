/*
 * Holds one custom permission name as a string constant for the app.
 */
package com.raldefen.fish_ylwq;

public final class Manifest {
    public static final class permission {
        public static final String GetuiService="getui.permission.GetuiService";
    }
}
