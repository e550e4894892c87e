/*
 * Three settings whose declaration order fixes their ordinals: FROM_DASHBOARD 0, ON 1, OFF 2.
 */
package app.interstitial;

/**
 * How user-comeback interstitials are configured; stored by ordinal under "usrcmbtr_conf".
 */
public enum ComebackMode {
    FROM_DASHBOARD,
    ON,
    OFF
}
