package com.garnolia.fm.whats.yo.wa;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        /**
         * Custom permission name built on this app's package name.
         */
        public static final String C2D_MESSAGE = "com.garnolia.fm.whats.yo.wa.permission.C2D_MESSAGE";
    }
}
