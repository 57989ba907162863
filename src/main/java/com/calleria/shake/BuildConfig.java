package com.calleria.shake;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean(null);
}
