/*
 * Immutable value holding one heart's id, tint, drift, phase and size, with field-by-field
 * equality, a hash built from the same five fields and a readable string form.
 */
package app.live.ui;

import app.compat.ComposeBridge;
import hashing.HashCombiner;

public final class FloatingHeart {

    public final long id;
    public final long tint;
    public final float drift;
    public final float phase;
    public final int size;

    public FloatingHeart(long id, long tint, float drift, float phase, int size) {
        this.id = id;
        this.tint = tint;
        this.drift = drift;
        this.phase = phase;
        this.size = size;
    }

    @Override
    public final boolean equals(Object object) {
        boolean rval;
        if (this == object) {
            rval = true;
        } else if (!(object instanceof FloatingHeart)) {
            rval = false;
        } else {
            FloatingHeart floatingHeart = (FloatingHeart) object;
            if (this.id != floatingHeart.id) {
                rval = false;
            } else if (this.tint != floatingHeart.tint) {
                rval = false;
            } else if (Float.compare(this.drift, floatingHeart.drift) != 0) {
                rval = false;
            } else if (Float.compare(this.phase, floatingHeart.phase) != 0) {
                rval = false;
            } else if (this.size != floatingHeart.size) {
                rval = false;
            } else rval = true;
        }
        return rval;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in a fixed order: the id hash times 31 seeds the chain, tint, drift and
        // phase are combined in turn with 31 passed each time, and the size hash is added last.
        // Every field that equals checks takes part, so equal hearts hash equally.
        return Integer.hashCode(this.size) + HashCombiner.combineFloat(this.phase, HashCombiner.combineFloat(this.drift, HashCombiner.combineLong(Long.hashCode(this.id) * 31, 31, this.tint), 31), 31);
    }

    @Override
    public final String toString() {
        // tint goes through ComposeBridge.colorString instead of being printed as a raw long.
        return "FloatingHeart(id=" + this.id + ", tint=" + ComposeBridge.colorString(this.tint) + ", drift=" + this.drift + ", phase=" + this.phase + ", size=" + this.size + ")";
    }
}
