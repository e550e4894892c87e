/*
 * A single shared Random instance for the program's pseudo-random draws.
 */
package app.core2;

import java.util.Random;

public final class Randoms {
  public static final Random RANDOM = new Random();
}
