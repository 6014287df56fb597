/*
 * Declares this package's C2D_MESSAGE permission name as a string constant.
 */
package com.soldafen.officeworkout;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.soldafen.officeworkout.permission.C2D_MESSAGE";
    }
}
