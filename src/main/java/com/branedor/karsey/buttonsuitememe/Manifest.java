/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.branedor.karsey.buttonsuitememe;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.branedor.karsey.buttonsuitememe.permission.C2D_MESSAGE";
    }
}
