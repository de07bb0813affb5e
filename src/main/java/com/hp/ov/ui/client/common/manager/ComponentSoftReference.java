package com.hp.ov.ui.client.common.manager;

import java.lang.ref.SoftReference;

/**
 * A soft reference whose equality is based on the identity of its referent, so a new wrapper can
 * be used to look up an existing one.
 */
class ComponentSoftReference extends SoftReference {

    public ComponentSoftReference(Object object) {
        super(object);
    }

    @Override
    public boolean equals(Object object) {
        // A cleared reference equals only null.
        if (get() == null) {
            return (object == null);
        } else if (object instanceof SoftReference) {
            // Two references are equal when they hold the same referent object, compared with ==.
            return (get() == ((SoftReference) object).get());
        } else {
            return (get() == object);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: the referent's identity, so a new wrapper finds an existing key.
        return System.identityHashCode(get());
    }

}
