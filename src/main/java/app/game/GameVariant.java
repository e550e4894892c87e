/*
 * Lists three game variants, each keeping only its minimum version, 235 for all three.
 * GameActivity passes FRUIT_MATCH's value to ProgressManager.
 */
package app.game;

public enum GameVariant {
  MONSTER_MATCH("com.example.match", "../match", 235,
      "/data/match/", "monstermatch/"),
  DOT_MATCH("com.example.dotmatch", "../dotmatch", 235,
      "/data/dotmatch/", "dotmatch/"),
  FRUIT_MATCH("com.example.berrymatch", "../fruitmatch", 235,
      "/data/fruitmatch/", "fruitmatch/");

  public final int minVersion;

  GameVariant(String appStoreDirName, String catapultBaseRelPath, int minVersion,
      String dataDirName, String localDirPrefix) {
    this.minVersion = minVersion;
  }
}
