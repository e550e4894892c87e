/*
 * Fixed-size list of five bundle product identifiers.
 */
package h.c.m.store;

import java.util.Arrays;
import java.util.List;

public final class ProductIds {
    public static final List<String> bundleIds = Arrays.asList(new String[]{"bundle1", "bundle2", "bundle3", "bundle4", "bundle5"});
}
