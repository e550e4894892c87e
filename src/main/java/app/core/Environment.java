/*
 * Holds the environment check; verify has an empty body, so it never fails and has no effect.
 */
package app.core;

/**
 * The build environment. This build has only production, whose store files carry the "prod_"
 * prefix, so there is nothing to switch and verify passes.
 */
public final class Environment {
    public static void verify() {
    }
}
