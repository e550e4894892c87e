/*
 * Clears the host BaseUi's loading flag when run.
 */
package app.ui;

public class ResetFlagTask implements Runnable {
    public final BaseUi host;

    public ResetFlagTask(BaseUi baseUi) {
        this.host = baseUi;
    }

    @Override
    public void run() {
        host.loading = false;
    }
}
