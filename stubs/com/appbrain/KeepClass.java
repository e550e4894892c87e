// Stand-in for the ad SDK's marker interface (com.appbrain.KeepClass).
package com.appbrain;

public interface KeepClass {
}
