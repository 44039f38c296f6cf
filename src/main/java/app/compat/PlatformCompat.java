/*
 * Gathers one-line static helpers that build or call newer Android framework objects, so callers
 * get info flags, line-break builders, boring-layout measurement and construction, editor-bounds
 * builders, back callbacks and a typed bundle read in one place. Each method forwards straight to
 * the framework call and holds no state, so calls may come in any order.
 */
package app.compat;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;

/**
 * Small wrappers around newer platform APIs.
 */
public abstract class PlatformCompat {

    public static PackageManager.ApplicationInfoFlags appInfoFlags() {
        // The returned flags ask only for metadata; callers that need other bits must build their
        // own flags.
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        // A zero mask asks for no optional package information.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic dir) {
        // The true argument turns on fallback line spacing, and null means no metrics object is
        // reused, so a fresh one comes back, or null when the text cannot use a boring layout.
        return BoringLayout.isBoring(text, paint, dir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width,
                                                  Layout.Alignment align, float spacingMult, float spacingAdd,
                                                  BoringLayout.Metrics metrics, boolean includePad,
                                                  boolean createFallbackLineSpacing,
                                                  TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The constructor takes createFallbackLineSpacing last, after the ellipsis arguments,
        // unlike this method's parameter order, so keep the mapping when editing.
        return new BoringLayout(text, paint, width, align, spacingMult, spacingAdd,
                metrics, includePad, ellipsize, ellipsizedWidth, createFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        // Unchecked cast: any object that is not an OnBackInvokedCallback throws
        // ClassCastException here.
        return (OnBackInvokedCallback) callback;
    }

    // Reads the profile picture URI from a Google ID credential bundle.
    public static Object getProfilePictureUri(Bundle extras) {
        // The class-typed overload returns null when the key is absent.
        return extras.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }
}
