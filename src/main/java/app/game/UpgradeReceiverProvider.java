/*
 * Supplies the upgrade info of an OnUpgradeBroadcastReceiver.
 */
package app.game;

import com.zalnonex.match.OnUpgradeBroadcastReceiver;

public interface UpgradeReceiverProvider {
  OnUpgradeBroadcastReceiver.UpgradeInfo getUpgradeReceiver();
}
