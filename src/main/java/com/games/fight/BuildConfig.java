package com.games.fight;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
