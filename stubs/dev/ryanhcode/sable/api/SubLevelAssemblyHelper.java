// Stand-in for the Sable mod's SubLevelAssemblyHelper.
package dev.ryanhcode.sable.api;

public class SubLevelAssemblyHelper {
}
