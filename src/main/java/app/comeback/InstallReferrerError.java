/*
 * Lists four error kinds, each with a fixed code from 1 to 4 that c() returns in place of the
 * ordinal.
 */
package app.comeback;

public enum InstallReferrerError implements h.g.e.o_2.a {
    REFERRER_DEP_NOT_PRESENT(1),
    REFERRER_DEP_PRESENT(2),
    PRECONDITION(3),
    PACKAGE_MANAGER_FAILURE(4),;

    public final int value;

    private InstallReferrerError(int value) {
        this.value = value;
    }

    @Override
    public final int c() {
        return this.value;
    }
}
