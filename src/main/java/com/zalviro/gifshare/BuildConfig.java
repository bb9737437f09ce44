package com.zalviro.gifshare;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
