/*
 * Immutable value holding a beauty on/off flag, four float strengths and eight integer face-shape
 * values, with field-by-field equality, hashing and a readable toString. Instances are built in
 * two ways besides the full constructor. The nine-argument constructor swaps chosen arguments for
 * fixed defaults, and copy keeps chosen fields from an existing instance, each driven by a
 * bitmask. DEFAULT and ENABLED_PRESET are shared instances built through the nine-argument
 * constructor.
 */
package app.beauty;

import formatting.CollectionHashMixer;

import hashing.HashCombiner;

public final class BeautySettings {
    public static final BeautySettingsCompanion Companion = new BeautySettingsCompanion();
    /**
     * Mask 8191 sets every bit the constructor checks, so all arguments are ignored. The result is
     * disabled, with smoothness 0.5, lightening 0.4, redness 0.1, sharpness 0.3 and every integer
     * 0, not the zeros the arguments suggest.
     */
    public static final BeautySettings DEFAULT = new BeautySettings(false, 0.0F, 0.0F, 0.0F, 0.0F, 0, 0, 0, 8191);
    /**
     * Mask 7360 is 0x1CC0. Its bits 0x40, 0x80, 0x400, 0x800 and 0x1000 are never checked by the
     * constructor, so every argument is kept: enabled, 0.55, 0.45, 0.12, 0.3, faceContour 20, chin
     * 10, eyeScale 15.
     */
    public static final BeautySettings ENABLED_PRESET = new BeautySettings(true, 0.55F, 0.45F, 0.12F, 0.3F, 20, 10, 15, 7360);
    public final boolean enabled;
    public final float smoothness;
    public final float lightening;
    public final float redness;
    public final float sharpness;
    public final int faceContour;
    public final int faceLength;
    public final int cheekbone;
    public final int chin;
    public final int eyeScale;
    public final int noseWidth;
    public final int mouthScale;
    public final int forehead;

    // Each set bit of mask replaces the matching argument with its default.
    public BeautySettings(boolean enabled, float smoothness, float lightening, float redness, float sharpness,
            int faceContour, int chin, int eyeScale, int mask) {
        // This constructor always stores 0 for faceLength, cheekbone, noseWidth, mouthScale and
        // forehead, and mask bits 0x40 and 0x80 have no effect. Example: mask 2 with smoothness
        // 0.9 stores 0.5 for smoothness.
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? 0.5F : smoothness, (mask & 4) != 0 ? 0.4F : lightening,
                (mask & 8) != 0 ? 0.1F : redness, (mask & 0x10) != 0 ? 0.3F : sharpness,
                (mask & 0x20) != 0 ? 0 : faceContour, 0, 0, (mask & 0x100) != 0 ? 0 : chin,
                (mask & 0x200) != 0 ? 0 : eyeScale, 0, 0, 0);
    }

    // Each set bit of mask keeps the source's value instead of the argument.
    public static BeautySettings copy(BeautySettings source, boolean enabled, float smoothness, float lightening,
            float redness, float sharpness, int faceContour, int faceLength, int cheekbone, int chin, int eyeScale,
            int noseWidth, int mouthScale, int forehead, int mask) {
        // Bits follow field order, from 0x1 for enabled up to 0x1000 for forehead. Example: mask
        // 0x1FFE keeps every source field except enabled, which takes the argument; mask 0 uses
        // every argument.
        boolean newEnabled = (mask & 1) != 0 ? source.enabled : enabled;
        float newSmoothness = (mask & 2) != 0 ? source.smoothness : smoothness;
        float newLightening = (mask & 4) != 0 ? source.lightening : lightening;
        float newRedness = (mask & 8) != 0 ? source.redness : redness;
        float newSharpness = (mask & 0x10) != 0 ? source.sharpness : sharpness;
        int newFaceContour = (mask & 0x20) != 0 ? source.faceContour : faceContour;
        int newFaceLength = (mask & 0x40) != 0 ? source.faceLength : faceLength;
        int newCheekbone = (mask & 0x80) != 0 ? source.cheekbone : cheekbone;
        int newChin = (mask & 0x100) != 0 ? source.chin : chin;
        int newEyeScale = (mask & 0x200) != 0 ? source.eyeScale : eyeScale;
        int newNoseWidth = (mask & 0x400) != 0 ? source.noseWidth : noseWidth;
        int newMouthScale = (mask & 0x800) != 0 ? source.mouthScale : mouthScale;
        int newForehead = (mask & 0x1000) != 0 ? source.forehead : forehead;
        return new BeautySettings(newEnabled, newSmoothness, newLightening, newRedness, newSharpness, newFaceContour,
                newFaceLength, newCheekbone, newChin, newEyeScale, newNoseWidth, newMouthScale, newForehead);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BeautySettings)) {
            return false;
        }
        BeautySettings other = (BeautySettings) o;
        if (enabled != other.enabled) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // used for the int fields.
        if (Float.compare(smoothness, other.smoothness) != 0) {
            return false;
        }
        if (Float.compare(lightening, other.lightening) != 0) {
            return false;
        }
        if (Float.compare(redness, other.redness) != 0) {
            return false;
        }
        if (Float.compare(sharpness, other.sharpness) != 0) {
            return false;
        }
        if (faceContour != other.faceContour) {
            return false;
        }
        if (faceLength != other.faceLength) {
            return false;
        }
        if (cheekbone != other.cheekbone) {
            return false;
        }
        if (chin != other.chin) {
            return false;
        }
        if (eyeScale != other.eyeScale) {
            return false;
        }
        if (noseWidth != other.noseWidth) {
            return false;
        }
        if (mouthScale != other.mouthScale) {
            return false;
        }
        return forehead == other.forehead;
    }

    @Override
    public final int hashCode() {
        // Starts from enabled's hash times 31, then passes the running value through HashCombiner
        // for each later field in declaration order, and adds forehead's hash at the end.
        // Reordering these steps changes every hash value.
        int result = Boolean.hashCode(enabled) * 31;
        result = HashCombiner.combineFloat(smoothness, result, 31);
        result = HashCombiner.combineFloat(lightening, result, 31);
        result = HashCombiner.combineFloat(redness, result, 31);
        result = HashCombiner.combineFloat(sharpness, result, 31);
        result = HashCombiner.combineInt(faceContour, result, 31);
        result = HashCombiner.combineInt(faceLength, result, 31);
        result = HashCombiner.combineInt(cheekbone, result, 31);
        result = HashCombiner.combineInt(chin, result, 31);
        result = HashCombiner.combineInt(eyeScale, result, 31);
        result = HashCombiner.combineInt(noseWidth, result, 31);
        result = HashCombiner.combineInt(mouthScale, result, 31);
        return Integer.hashCode(forehead) + result;
    }

    @Override
    public final String toString() {
        // The builder, forehead and the closing text are handed to
        // CollectionHashMixer.appendAndClose, which yields the finished string.
        return CollectionHashMixer.appendAndClose(new StringBuilder("BeautySettings(enabled=").append(enabled)
                .append(", smoothness=").append(smoothness).append(", lightening=").append(lightening)
                .append(", redness=").append(redness).append(", sharpness=").append(sharpness)
                .append(", faceContour=").append(faceContour).append(", faceLength=").append(faceLength)
                .append(", cheekbone=").append(cheekbone).append(", chin=").append(chin)
                .append(", eyeScale=").append(eyeScale).append(", noseWidth=").append(noseWidth)
                .append(", mouthScale=").append(mouthScale).append(", forehead="), forehead, ")");
    }

    /**
     * Stores every field exactly as given, with no range check or clamping.
     */
    public BeautySettings(boolean enabled, float smoothness, float lightening, float redness, float sharpness,
            int faceContour, int faceLength, int cheekbone, int chin, int eyeScale, int noseWidth, int mouthScale,
            int forehead) {
        this.enabled = enabled;
        this.smoothness = smoothness;
        this.lightening = lightening;
        this.redness = redness;
        this.sharpness = sharpness;
        this.faceContour = faceContour;
        this.faceLength = faceLength;
        this.cheekbone = cheekbone;
        this.chin = chin;
        this.eyeScale = eyeScale;
        this.noseWidth = noseWidth;
        this.mouthScale = mouthScale;
        this.forehead = forehead;
    }
}
