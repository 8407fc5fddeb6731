package android.app.wallpaper;

/**
 * An SDK 36 class named in Robolectric 4.18.1's ShadowWallpaperManager signatures but missing from
 * the SDK 35 android-all jar these tests run on (Gradle projects get it from the android.jar stubs).
 * Without it WallpaperManager fails to load under Robolectric with NoClassDefFoundError.
 */
public final class WallpaperDescription {
}
