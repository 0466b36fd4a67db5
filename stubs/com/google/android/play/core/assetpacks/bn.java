// Stand-in for Play Core's asset pack state (library code, never built).
package com.google.android.play.core.assetpacks;

public class bn {
}
